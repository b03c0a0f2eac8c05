// Hand-written view binding for layout/activity_buddy_list.xml, shaped like a generated one.
package z6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Holds the ConstraintLayout root of activity_buddy_list and eight child views; binding also needs
 * three more views, icon, tv_content and tv_title, that no field keeps.
 */
public final class BuddyListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnRetry;
    public final ConstraintLayout clState;
    /**
     * Typed as plain View, so the empty_view id may sit on a view of any class.
     */
    public final View emptyView;
    public final FrameLayout flNative;
    public final ImageView ivBack;
    public final ConstraintLayout layout2;
    public final ProgressBar pbLoading;
    /**
     * Bound from R.id.rv_pet rather than an id named after the field.
     */
    public final RecyclerView recyclerView;

    /**
     * Takes the views in the same order as the fields, root first; calling it directly skips every
     * check that bind makes.
     */
    public BuddyListBinding(ConstraintLayout root, Button btnRetry, ConstraintLayout clState, View emptyView, FrameLayout flNative, ImageView ivBack, ConstraintLayout layout2, ProgressBar pbLoading, RecyclerView recyclerView) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.clState = clState;
        this.emptyView = emptyView;
        this.flNative = flNative;
        this.ivBack = ivBack;
        this.layout2 = layout2;
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BuddyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches during inflation; with attachToParent true the view is added afterwards,
     * which throws NullPointerException when parent is null.
     */
    public static BuddyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_buddy_list, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks eleven ids in a fixed order and throws a NullPointerException at the first one not
     * found, naming its resource; with icon and tv_title both absent, the message names icon,
     * since it is checked first. Each typed local takes the generic lookup's result, so a view of
     * the wrong class under an id fails here with ClassCastException.
     */
    public static BuddyListBinding bind(View view) {
        Button btnRetry = ViewBindings.findChildViewById(view, R.id.btn_retry);
        if (btnRetry == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_retry));
        ConstraintLayout clState = ViewBindings.findChildViewById(view, R.id.cl_state);
        if (clState == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_state));
        View emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.empty_view));
        FrameLayout flNative = ViewBindings.findChildViewById(view, R.id.fl_native);
        if (flNative == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_native));
        // Required even though the result is not passed on: a layout without icon fails to bind.
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon));
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_back));
        ConstraintLayout layout2 = ViewBindings.findChildViewById(view, R.id.layout2);
        if (layout2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.layout2));
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pb_loading);
        if (pbLoading == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pb_loading));
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_pet);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rv_pet));
        // tv_content and tv_title are likewise required and then dropped.
        TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_content));
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_title));
        // The root cast comes last, after every child was found; a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new BuddyListBinding((ConstraintLayout) view, btnRetry, clState, emptyView, flNative, ivBack, layout2, pbLoading, recyclerView);
    }
}
