// Hand-written view binding for layout/activity_transfer.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.welmetra.talking.R;

/**
 * Holds only the FrameLayout root of activity_transfer; no child views are looked up, so binding
 * succeeds for any FrameLayout.
 */
public final class TransferBinding implements ViewBinding {
    public final FrameLayout root;

    public TransferBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static TransferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false lets parent supply layout params without attaching; the
     * manual addView then attaches it, which needs a non-null parent.
     */
    public static TransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_transfer, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static TransferBinding bind(View view) {
        return new TransferBinding((FrameLayout) view);
    }
}
