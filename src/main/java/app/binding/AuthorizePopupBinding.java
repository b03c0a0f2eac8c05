// Hand-written view binding for layout/popup_authorize.xml, shaped like a generated one.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

public final class AuthorizePopupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button confirm;
    public final Button close;

    public AuthorizePopupBinding(ConstraintLayout root, Button confirm, Button close) {
        this.root = root;
        this.confirm = confirm;
        this.close = close;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    public static AuthorizePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AuthorizePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root rather than the parent. If
        // attachToParent is true, parent must not be null, or addView throws.
        View view = inflater.inflate(R.layout.popup_authorize, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static AuthorizePopupBinding bind(View view) {
        // Both buttons are required. The first one missing throws NullPointerException naming its
        // resource, so a layout edit that drops or renames either ID fails when binding.
        Button confirm = ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (confirm == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_confirm));
        Button close = ViewBindings.findChildViewById(view, R.id.btn_close);
        if (close == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_close));
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new AuthorizePopupBinding((ConstraintLayout) view, confirm, close);
    }
}
