// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad) BaseViewHolder: called members only.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
