// Hand-written view binding for layout/example_item.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds the single text view of example_item under a ConstraintLayout root. inflate inflates
 * unattached, adds the view to the parent only when asked, and hands it to bind, which fetches
 * tv_text through find.
 */
public final class ExampleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    public ExampleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExampleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens on the next line through
        // addView.
        View root = inflater.inflate(R.layout.example_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ExampleItemBinding bind(@NonNull View rootView) {
        // The field named text is bound from the id tv_text; find throws NullPointerException
        // naming the id if it is absent.
        TextView text = find(rootView, R.id.tv_text);
        // The cast requires the layout's top view to be a ConstraintLayout.
        return new ExampleItemBinding((ConstraintLayout) rootView, text);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
