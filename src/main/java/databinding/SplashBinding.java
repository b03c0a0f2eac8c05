// Hand-written view binding for layout/activity_splash.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.welmetra.talking.R;

/**
 * The root of activity_splash is its only bound view; bind casts the given view to FrameLayout and
 * throws ClassCastException for any other type.
 */
public final class SplashBinding implements ViewBinding {
    public final FrameLayout root;

    public SplashBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added by hand when attachToParent is true, so a
     * null parent with true throws NullPointerException at addView.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SplashBinding bind(View view) {
        return new SplashBinding((FrameLayout) view);
    }
}
