// Hand-written view binding for layout/item_buddy.xml, shaped like a generated one.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welmetra.talking.widget.FitBottomImageView;
import com.welmetra.talking.widget.StrokeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds one buddy list item. Every view is checked inline, and all fields are public, root
 * included.
 */
public final class ItemBuddyBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Taken from the id img_pet_icon.
     */
    public final ImageView ivIcon;
    /**
     * Read from iv_buddy as a FitBottomImageView, so the layout must declare that class there.
     */
    public final FitBottomImageView ivBuddy;
    public final ImageView ivHot;
    public final ImageView ivLock;
    /**
     * view1 to view3 are plain Views from item_view1 to item_view3; the binding uses no more
     * specific type for them.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    /**
     * Read from tv_name as a StrokeTextView.
     */
    public final StrokeTextView tvName;

    public ItemBuddyBinding(ConstraintLayout root, ImageView ivIcon, FitBottomImageView ivBuddy, ImageView ivHot, ImageView ivLock, View view1, View view2, View view3, StrokeTextView tvName) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.ivBuddy = ivBuddy;
        this.ivHot = ivHot;
        this.ivLock = ivLock;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemBuddyBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static ItemBuddyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually when asked; attachToParent true with a null
        // parent throws.
        View view = inflater.inflate(R.layout.item_buddy, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ItemBuddyBinding bind(View view) {
        // The checks run in field order, and the first missing id is the one reported.
        ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.img_pet_icon);
        if (ivIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.img_pet_icon));
        FitBottomImageView ivBuddy = ViewBindings.findChildViewById(view, R.id.iv_buddy);
        if (ivBuddy == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_buddy));
        ImageView ivHot = ViewBindings.findChildViewById(view, R.id.iv_hot);
        if (ivHot == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_hot));
        ImageView ivLock = ViewBindings.findChildViewById(view, R.id.iv_lock);
        if (ivLock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_lock));
        // pb_loading must be present, but the binding has no field for it, so callers cannot reach
        // the progress bar through this class.
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pb_loading);
        if (pbLoading == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pb_loading));
        View view1 = ViewBindings.findChildViewById(view, R.id.item_view1);
        if (view1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.item_view1));
        View view2 = ViewBindings.findChildViewById(view, R.id.item_view2);
        if (view2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.item_view2));
        View view3 = ViewBindings.findChildViewById(view, R.id.item_view3);
        if (view3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.item_view3));
        StrokeTextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name));
        // Requires the item root to be a ConstraintLayout.
        return new ItemBuddyBinding((ConstraintLayout) view, ivIcon, ivBuddy, ivHot, ivLock, view1, view2, view3, tvName);
    }
}
