/*
 * Holds the views of the in-app purchase screen's layout so callers reach them as fields instead
 * of looking each one up. Either inflate overload inflates the layout and hands its root to bind,
 * which finds each child by id once and passes them to the constructor. getRoot returns that same
 * root, which is the view to put on screen.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmetra.talking.R;

public final class IapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View headerView;
    @NonNull
    public final LinearLayout purchaseButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView priceText;

    public IapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull View headerView,
                      @NonNull LinearLayout purchaseButton, @NonNull RecyclerView recyclerView,
                      @NonNull View dividerView, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerView = headerView;
        this.purchaseButton = purchaseButton;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs. Attaching to the parent is then done by hand.
        View root = inflater.inflate(R.layout.activity_iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IapBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so bind only accepts a view of that type. Ids map
        // to fields in constructor order; for example, iv_action becomes closeButton and
        // tv_price_desc becomes priceText.
        return new IapBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.iv_action),
                rootView.findViewById(R.id.iv_top), rootView.findViewById(R.id.ll_purchase),
                rootView.findViewById(R.id.rv_sku), rootView.findViewById(R.id.view_line),
                rootView.findViewById(R.id.tv_price_desc));
    }
}
