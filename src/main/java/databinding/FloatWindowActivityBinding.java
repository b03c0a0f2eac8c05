// Hand-written view binding for layout/float_window_activity.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a FrameLayout-rooted layout with a required close image and a required inner container.
 * Both are looked up under IDs that match their field names.
 */
public final class FloatWindowActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imgClose;
    public final FrameLayout flContainer;

    /**
     * Both children are FrameLayout-compatible only for flContainer; the argument order root,
     * imgClose, flContainer must match bind's call.
     */
    public FloatWindowActivityBinding(FrameLayout root, ImageView imgClose, FrameLayout flContainer) {
        this.root = root;
        this.imgClose = imgClose;
        this.flContainer = flContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FloatWindowActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the new root even when attaching, because inflation itself never
     * attaches. A true attachToParent with a null parent fails at addView.
     */
    public static FloatWindowActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.float_window_activity, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static FloatWindowActivityBinding bind(View view) {
        // imgClose is checked first, so when both views are missing the exception names
        // R.id.imgClose. Only descendants of the root are searched.
        ImageView imgClose = ViewBindings.findChildViewById(view, R.id.imgClose);
        if (imgClose == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.imgClose));
        FrameLayout flContainer = ViewBindings.findChildViewById(view, R.id.flContainer);
        if (flContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.flContainer));
        // Throws ClassCastException here if the layout's top element is not a FrameLayout.
        return new FloatWindowActivityBinding((FrameLayout) view, imgClose, flContainer);
    }
}
