// Hand-written view binding for layout/activity_permission.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a ConstraintLayout-rooted layout with two buttons, two images, two linear layouts and a
 * title. All seven children are required.
 */
public final class PermissionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnAllowOverlay;
    public final Button btnAllowVoice;
    public final ImageView ivBack;
    /**
     * Found under R.id.iv_logo, not under an ID matching this field's name.
     */
    public final ImageView ivIllustration;
    public final LinearLayout llDisplay;
    public final LinearLayout llVoice;
    /**
     * Found under R.id.tv_guide_title, not under an ID matching this field's name.
     */
    public final TextView tvTitle;

    /**
     * The arguments come in same-type pairs: the two Buttons, the two ImageViews and the two
     * LinearLayouts. Swapping either member of a pair compiles but binds the wrong view, so keep
     * this order matched to bind's return statement.
     */
    public PermissionBinding(ConstraintLayout root, Button btnAllowOverlay, Button btnAllowVoice, ImageView ivBack, ImageView ivIllustration, LinearLayout llDisplay, LinearLayout llVoice, TextView tvTitle) {
        this.root = root;
        this.btnAllowOverlay = btnAllowOverlay;
        this.btnAllowVoice = btnAllowVoice;
        this.ivBack = ivBack;
        this.ivIllustration = ivIllustration;
        this.llDisplay = llDisplay;
        this.llVoice = llVoice;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes layout params only; attachment is a separate addView, so the returned
     * binding always wraps the inflated root. attachToParent true with a null parent throws
     * NullPointerException.
     */
    public static PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks seven IDs in order, from btn_allow_overlay to tv_guide_title. It stops at the first
     * missing one with a NullPointerException that carries its resource name.
     */
    public static PermissionBinding bind(View view) {
        Button btnAllowOverlay = ViewBindings.findChildViewById(view, R.id.btn_allow_overlay);
        if (btnAllowOverlay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_allow_overlay));
        Button btnAllowVoice = ViewBindings.findChildViewById(view, R.id.btn_allow_voice);
        if (btnAllowVoice == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_allow_voice));
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_back));
        // The ID differs from the variable name. Renaming iv_logo in the layout breaks this lookup
        // at runtime, and nothing flags it at compile time.
        ImageView ivIllustration = ViewBindings.findChildViewById(view, R.id.iv_logo);
        if (ivIllustration == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_logo));
        // llDisplay and llVoice are matched by ID only. If either ID holds something other than a
        // LinearLayout, the assignment throws ClassCastException.
        LinearLayout llDisplay = ViewBindings.findChildViewById(view, R.id.ll_display);
        if (llDisplay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_display));
        LinearLayout llVoice = ViewBindings.findChildViewById(view, R.id.ll_voice);
        if (llVoice == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_voice));
        // tv_guide_title feeds the field tvTitle. The field name does not match the layout ID, so
        // search by the ID when editing the layout.
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_guide_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_guide_title));
        // Throws ClassCastException if the root element is not a ConstraintLayout.
        return new PermissionBinding((ConstraintLayout) view, btnAllowOverlay, btnAllowVoice, ivBack, ivIllustration, llDisplay, llVoice, tvTitle);
    }
}
