// Hand-written view binding for layout/popup_record.xml, shaped like a generated one.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.welmetra.talking.R;

/**
 * Binds the record popup layout. Its root FrameLayout is the only view it keeps, so no child
 * lookup is needed.
 */
public final class RecordPopupBinding implements ViewBinding {
    public final FrameLayout root;

    public RecordPopupBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static RecordPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecordPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the inflated layout itself. When attachToParent
        // is true, that view is added to parent by hand.
        View view = inflater.inflate(R.layout.popup_record, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static RecordPopupBinding bind(View view) {
        // The cast throws ClassCastException if the given view is not a FrameLayout.
        return new RecordPopupBinding((FrameLayout) view);
    }
}
