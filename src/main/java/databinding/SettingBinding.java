// Hand-written view binding for layout/activity_setting.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a ConstraintLayout-rooted layout with a back image and four text rows. All five children
 * are required.
 */
public final class SettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvFeedback;
    public final TextView tvPopup;
    public final TextView tvPrivacy;
    /**
     * Found under R.id.tv_subscription, so this field's name does not match its layout ID.
     */
    public final TextView tvIap;

    /**
     * The four TextView arguments follow one another, so a swap among them compiles and binds the
     * wrong row. The order must match the call at the end of bind.
     */
    public SettingBinding(ConstraintLayout root, ImageView ivBack, TextView tvFeedback, TextView tvPopup, TextView tvPrivacy, TextView tvIap) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvFeedback = tvFeedback;
        this.tvPopup = tvPopup;
        this.tvPrivacy = tvPrivacy;
        this.tvIap = tvIap;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params while inflating. Attaching is a separate addView,
     * which throws NullPointerException if attachToParent is true and the parent is null.
     */
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Lookups run from iv_back to tv_subscription. The first missing ID throws with its resource
     * name, so only one missing view is reported per call.
     */
    public static SettingBinding bind(View view) {
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_back));
        // The three TextView lookups that follow rely on the layout using TextView or a subclass
        // under each ID; any other class throws ClassCastException at the assignment.
        TextView tvFeedback = ViewBindings.findChildViewById(view, R.id.tv_feedback);
        if (tvFeedback == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_feedback));
        TextView tvPopup = ViewBindings.findChildViewById(view, R.id.tv_popup);
        if (tvPopup == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_popup));
        TextView tvPrivacy = ViewBindings.findChildViewById(view, R.id.tv_privacy);
        if (tvPrivacy == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_privacy));
        // The layout ID is tv_subscription, so search for that ID, not the field name tvIap, when
        // editing the layout.
        TextView tvIap = ViewBindings.findChildViewById(view, R.id.tv_subscription);
        if (tvIap == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_subscription));
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new SettingBinding((ConstraintLayout) view, ivBack, tvFeedback, tvPopup, tvPrivacy, tvIap);
    }
}
