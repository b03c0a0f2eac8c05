// Hand-written view binding for layout/item_recommend.xml, shaped like a generated one.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds one recommendation row with a title and body text.
 */
public final class RecommendItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from tv_content; it is looked up before tv_title in bind.
     */
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public RecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when asked; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_recommend, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RecommendItemBinding bind(@NonNull View rootView) {
        // If tv_content is missing, the exception names it before tv_title is even looked up.
        TextView tvContent = find(rootView, R.id.tv_content);
        TextView tvTitle = find(rootView, R.id.tv_title);
        // The root must be a ConstraintLayout.
        return new RecommendItemBinding((ConstraintLayout) rootView, tvContent, tvTitle);
    }

    /**
     * The same lookup rule as the other bindings: a null result throws, and T is trusted without a
     * check.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
