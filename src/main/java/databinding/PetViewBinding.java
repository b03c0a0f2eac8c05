// Hand-written view binding for layout/dialog_pet_view.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a ConstraintLayout-rooted layout with a button, two FrameLayouts, an image and a text. The
 * stored children must all exist for bind to succeed.
 */
public final class PetViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnUnlock;
    /**
     * Found under R.id.fl_pet_container; icon is found under R.id.icon and is a FrameLayout, not
     * an image.
     */
    public final FrameLayout petContainer;
    public final FrameLayout icon;
    public final ImageView ivAction;
    public final TextView tvContent;

    /**
     * petContainer and icon are both FrameLayouts and sit next to each other, so swapping them
     * compiles without error. Keep this order matched to the call at the end of bind.
     */
    public PetViewBinding(ConstraintLayout root, Button btnUnlock, FrameLayout petContainer, FrameLayout icon, ImageView ivAction, TextView tvContent) {
        this.root = root;
        this.btnUnlock = btnUnlock;
        this.petContainer = petContainer;
        this.icon = icon;
        this.ivAction = ivAction;
        this.tvContent = tvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PetViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the new root comes back, then attaches by hand if asked. The parent
     * must be non-null when attachToParent is true.
     */
    public static PetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_pet_view, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static PetViewBinding bind(View view) {
        ImageView bg = ViewBindings.findChildViewById(view, R.id.bg_pet_view);
        if (bg == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bg_pet_view));
        // Each lookup is followed by a null check, so the first missing ID in source order is the
        // one reported.
        Button btnUnlock = ViewBindings.findChildViewById(view, R.id.btn_unlock);
        if (btnUnlock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_unlock));
        FrameLayout petContainer = ViewBindings.findChildViewById(view, R.id.fl_pet_container);
        if (petContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_pet_container));
        // If the layout uses a different class under R.id.icon, this assignment to FrameLayout
        // throws ClassCastException.
        FrameLayout icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon));
        ImageView ivAction = ViewBindings.findChildViewById(view, R.id.iv_action);
        if (ivAction == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_action));
        TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_content));
        // The root cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new PetViewBinding((ConstraintLayout) view, btnUnlock, petContainer, icon, ivAction, tvContent);
    }
}
