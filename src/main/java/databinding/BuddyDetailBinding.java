// Hand-written view binding for layout/activity_buddy_detail.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmetra.talking.widget.pet.PetLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Inflates or wraps the pet detail screen's layout and holds typed references to its 24 child
 * views plus the root. inflate always inflates unattached, adds the view to the parent only when
 * asked, and hands it to bind. bind looks up each view by id, throws on the first one missing, and
 * passes them all to the constructor in one fixed order. The root must be a LinearLayout because
 * bind casts it. Every field is final, so a binding stays tied to the view tree it was built from.
 */
public final class BuddyDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same object each time.
     */
    public final LinearLayout root;
    public final ImageView ivBack;
    public final ImageView ivPet;
    public final TextView tvName1;
    public final TextView tvName2;
    public final TextView tvName3;
    public final TextView tvDescription;
    public final Button btnSpecial;
    /**
     * Typed as the app's PetLayout and looked up by rl_content.
     */
    public final PetLayout rlContent;
    public final TextView tvMore;
    /**
     * Container bound from ll_animation; the ten fields after it form two groups of frame, image,
     * lock image and two text views, one group for each suffix, 1 and 2.
     */
    public final LinearLayout llAnimation;
    /**
     * Looked up by fl_amin1; the field name copies that id's spelling.
     */
    public final FrameLayout flAmin1;
    public final ImageView ivAnim1;
    public final ImageView ivAnim1Lock;
    public final TextView tvAnim1;
    public final TextView tvAnim1Pl;
    /**
     * Second slot's frame, looked up by fl_amin2 with the same spelling as its id.
     */
    public final FrameLayout flAmin2;
    public final ImageView ivAnim2;
    public final ImageView ivAnim2Lock;
    public final TextView tvAnim2;
    public final TextView tvAnim2Pl;
    public final Button btnAdopt;
    public final Button btnHide;
    public final Button btnStatus;
    /**
     * Looked up by fl_native and, like every view here, required by bind.
     */
    public final FrameLayout flNative;

    /**
     * Stores each argument unchecked; bind is where missing views are caught, and its call passes
     * them in exactly this order.
     */
    public BuddyDetailBinding(LinearLayout root, ImageView ivBack, ImageView ivPet, TextView tvName1, TextView tvName2, TextView tvName3, TextView tvDescription, Button btnSpecial, PetLayout rlContent, TextView tvMore, LinearLayout llAnimation, FrameLayout flAmin1, ImageView ivAnim1, ImageView ivAnim1Lock, TextView tvAnim1, TextView tvAnim1Pl, FrameLayout flAmin2, ImageView ivAnim2, ImageView ivAnim2Lock, TextView tvAnim2, TextView tvAnim2Pl, Button btnAdopt, Button btnHide, Button btnStatus, FrameLayout flNative) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivPet = ivPet;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvDescription = tvDescription;
        this.btnSpecial = btnSpecial;
        this.rlContent = rlContent;
        this.tvMore = tvMore;
        this.llAnimation = llAnimation;
        this.flAmin1 = flAmin1;
        this.ivAnim1 = ivAnim1;
        this.ivAnim1Lock = ivAnim1Lock;
        this.tvAnim1 = tvAnim1;
        this.tvAnim1Pl = tvAnim1Pl;
        this.flAmin2 = flAmin2;
        this.ivAnim2 = ivAnim2;
        this.ivAnim2Lock = ivAnim2Lock;
        this.tvAnim2 = tvAnim2;
        this.tvAnim2Pl = tvAnim2Pl;
        this.btnAdopt = btnAdopt;
        this.btnHide = btnHide;
        this.btnStatus = btnStatus;
        this.flNative = flNative;
    }

    /**
     * Meets the ViewBinding contract, typed as LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent the view comes back detached, and the layout's root params are not resolved
     * against any parent.
     */
    public static BuddyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches: the parent only supplies layout params. When attachToParent is
     * true, the view is added afterwards with addView, which requires parent to be non-null.
     */
    public static BuddyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning the parent in place of the inflated view, so
        // bind always receives the layout's own root.
        View view = inflater.inflate(R.layout.activity_buddy_detail, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Looks views up in field order with ViewBindings.findChildViewById, which searches below the
     * given view. The first missing id throws NullPointerException naming its resource, so no
     * binding is ever built with a null field.
     */
    public static BuddyDetailBinding bind(View view) {
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_back));
        ImageView ivPet = ViewBindings.findChildViewById(view, R.id.iv_pet);
        if (ivPet == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_pet));
        TextView tvName1 = ViewBindings.findChildViewById(view, R.id.tv_name1);
        if (tvName1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name1));
        TextView tvName2 = ViewBindings.findChildViewById(view, R.id.tv_name2);
        if (tvName2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name2));
        TextView tvName3 = ViewBindings.findChildViewById(view, R.id.tv_name3);
        if (tvName3 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name3));
        TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description);
        if (tvDescription == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_description));
        // A view found under an id but of another class fails at the assignment with
        // ClassCastException, before the null check runs.
        Button btnSpecial = ViewBindings.findChildViewById(view, R.id.btn_special);
        if (btnSpecial == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_special));
        // So rl_content must be a PetLayout, or a subclass of it, in the layout.
        PetLayout rlContent = ViewBindings.findChildViewById(view, R.id.rl_content);
        if (rlContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rl_content));
        TextView tvMore = ViewBindings.findChildViewById(view, R.id.tv_more);
        if (tvMore == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_more));
        LinearLayout llAnimation = ViewBindings.findChildViewById(view, R.id.ll_animation);
        if (llAnimation == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_animation));
        FrameLayout flAmin1 = ViewBindings.findChildViewById(view, R.id.fl_amin1);
        if (flAmin1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_amin1));
        ImageView ivAnim1 = ViewBindings.findChildViewById(view, R.id.iv_anim1);
        if (ivAnim1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_anim1));
        ImageView ivAnim1Lock = ViewBindings.findChildViewById(view, R.id.iv_anim1_lock);
        if (ivAnim1Lock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_anim1_lock));
        TextView tvAnim1 = ViewBindings.findChildViewById(view, R.id.tv_anim1);
        if (tvAnim1 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_anim1));
        TextView tvAnim1Pl = ViewBindings.findChildViewById(view, R.id.tv_anim1_pl);
        if (tvAnim1Pl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_anim1_pl));
        FrameLayout flAmin2 = ViewBindings.findChildViewById(view, R.id.fl_amin2);
        if (flAmin2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_amin2));
        ImageView ivAnim2 = ViewBindings.findChildViewById(view, R.id.iv_anim2);
        if (ivAnim2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_anim2));
        ImageView ivAnim2Lock = ViewBindings.findChildViewById(view, R.id.iv_anim2_lock);
        if (ivAnim2Lock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_anim2_lock));
        TextView tvAnim2 = ViewBindings.findChildViewById(view, R.id.tv_anim2);
        if (tvAnim2 == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_anim2));
        TextView tvAnim2Pl = ViewBindings.findChildViewById(view, R.id.tv_anim2_pl);
        if (tvAnim2Pl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_anim2_pl));
        // These three buttons are found after every other view, so a layout missing both an
        // earlier view and one of these reports the earlier id.
        Button btnAdopt = ViewBindings.findChildViewById(view, R.id.btn_adopt);
        if (btnAdopt == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_adopt));
        Button btnHide = ViewBindings.findChildViewById(view, R.id.btn_hide);
        if (btnHide == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_hide));
        Button btnStatus = ViewBindings.findChildViewById(view, R.id.btn_status);
        if (btnStatus == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_status));
        FrameLayout flNative = ViewBindings.findChildViewById(view, R.id.fl_native);
        if (flNative == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_native));
        // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
        // The arguments follow the constructor's order, and swapping two views of one type would
        // still compile but put them in the wrong fields.
        return new BuddyDetailBinding((LinearLayout) view, ivBack, ivPet, tvName1, tvName2, tvName3, tvDescription, btnSpecial, rlContent, tvMore, llAnimation, flAmin1, ivAnim1, ivAnim1Lock, tvAnim1, tvAnim1Pl, flAmin2, ivAnim2, ivAnim2Lock, tvAnim2, tvAnim2Pl, btnAdopt, btnHide, btnStatus, flNative);
    }
}
