// Hand-written view binding for layout/float_top_activity.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps one inflated layout whose root is a FrameLayout. Instances come from bind, which either
 * finds every required child or throws, so a partly filled binding is never returned.
 */
public final class FloatTopActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout flContainer;

    public FloatTopActivityBinding(FrameLayout root, FrameLayout flContainer) {
        this.root = root;
        this.flContainer = flContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FloatTopActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the call returns the new root rather than the parent,
     * while a non-null parent still supplies layout params. Attaching is then done by hand;
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static FloatTopActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.float_top_activity, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The search covers the root's children, not the root itself. A missing flContainer throws
     * with the resource name in the message, and a root that is not a FrameLayout throws
     * ClassCastException at the cast.
     */
    public static FloatTopActivityBinding bind(View view) {
        FrameLayout flContainer = ViewBindings.findChildViewById(view, R.id.flContainer);
        if (flContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.flContainer));
        return new FloatTopActivityBinding((FrameLayout) view, flContainer);
    }
}
