// Hand-written view binding for layout/activity_guide.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a LinearLayout-rooted layout with an image, two texts and a button. bind fills every field
 * or throws, so no field is ever null after construction.
 */
public final class GuideBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final Button btnNext;

    /**
     * tvTitle and tvSubtitle share a type, so swapping these two arguments compiles without error
     * and silently crosses the two text views.
     */
    public GuideBinding(LinearLayout root, ImageView ivImage, TextView tvTitle, TextView tvSubtitle, Button btnNext) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.btnNext = btnNext;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, only shapes the root's layout params during inflation. Attaching
     * happens afterwards through addView, so a null parent with attachToParent true throws
     * NullPointerException.
     */
    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks run in the order iv_image, tv_title, tv_subtitle, btn_next. The first absent ID stops
     * the method with a NullPointerException naming that resource.
     */
    public static GuideBinding bind(View view) {
        ImageView ivImage = ViewBindings.findChildViewById(view, R.id.iv_image);
        if (ivImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_image));
        // Each variable's declared type fixes the generic return type of findChildViewById. If the
        // layout puts a different class under tv_title, the assignment throws ClassCastException.
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_title));
        TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
        if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_subtitle));
        Button btnNext = ViewBindings.findChildViewById(view, R.id.btn_next);
        if (btnNext == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_next));
        // The root must be a LinearLayout or this cast throws.
        return new GuideBinding((LinearLayout) view, ivImage, tvTitle, tvSubtitle, btnNext);
    }
}
