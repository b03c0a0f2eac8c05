// Hand-written view binding for layout/dialog_buddy_delete.xml, shaped like a generated one (the pet detail confirm dialogs).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds the dialog layout and keeps the two buttons. It requires the title and content text views
 * to exist but does not keep them.
 */
public final class BuddyDetailDialogBinding implements ViewBinding {
    /**
     * A public field holding the same object that getRoot returns.
     */
    public final ConstraintLayout root;
    public final Button confirmButton;
    public final Button closeButton;

    public BuddyDetailDialogBinding(ConstraintLayout root, Button confirmButton, Button closeButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BuddyDetailDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static BuddyDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so bind receives the layout's
        // own root. A null parent with attachToParent true throws.
        View view = inflater.inflate(R.layout.dialog_buddy_delete, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static BuddyDetailDialogBinding bind(View view) {
        // The ids are checked in this order, and the first one missing throws with its resource
        // name.
        Button confirmButton = ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_confirm));
        Button closeButton = ViewBindings.findChildViewById(view, R.id.button_close);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_close));
        // tv_content and tv_title are required even though no field keeps them, so a layout
        // without them fails to bind.
        TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_content));
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_title));
        // This assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new BuddyDetailDialogBinding((ConstraintLayout) view, confirmButton, closeButton);
    }
}
