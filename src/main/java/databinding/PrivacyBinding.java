// Hand-written view binding for layout/activity_privacy.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a ConstraintLayout-rooted layout that has one required WebView child.
 */
public final class PrivacyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public PrivacyBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is fine when attachToParent is false; with true, addView on a null parent
     * throws NullPointerException. Inflation itself never attaches, so bind always gets the new
     * root.
     */
    public static PrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The WebView must sit below the root; an ID on the root itself is not searched. The exception
     * message gives the resource name of web_view.
     */
    public static PrivacyBinding bind(View view) {
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.web_view));
        // ClassCastException here means the layout's root is no longer a ConstraintLayout.
        return new PrivacyBinding((ConstraintLayout) view, webView);
    }
}
