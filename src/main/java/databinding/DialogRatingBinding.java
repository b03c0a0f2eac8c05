// Hand-written view binding for layout/dialog_rating.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;
import com.welmetra.talking.widget.RatingView;

/**
 * Binds the rating dialog's RatingView and its two buttons under a LinearLayout root. inflate
 * always inflates unattached, adds the view to the parent only when asked, and hands it to bind.
 * bind resolves each id and throws NullPointerException naming the first one missing.
 */
public final class DialogRatingBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A custom view; the lookup for rating_view is typed to it, so the layout must use that class
     * or a subclass.
     */
    public final RatingView ratingView;
    public final Button btnRate;
    public final Button btnLater;

    public DialogRatingBinding(LinearLayout root, RatingView ratingView, Button btnRate, Button btnLater) {
        this.root = root;
        this.ratingView = ratingView;
        this.btnRate = btnRate;
        this.btnLater = btnLater;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params during inflation; with attachToParent true it must be
     * non-null for addView.
     */
    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static DialogRatingBinding bind(View view) {
        RatingView ratingView = ViewBindings.findChildViewById(view, R.id.rating_view);
        if (ratingView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rating_view));
        Button btnRate = ViewBindings.findChildViewById(view, R.id.btn_rate);
        if (btnRate == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_rate));
        Button btnLater = ViewBindings.findChildViewById(view, R.id.btn_later);
        if (btnLater == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_later));
        // The root cast requires the top view of dialog_rating to be a LinearLayout.
        return new DialogRatingBinding((LinearLayout) view, ratingView, btnRate, btnLater);
    }
}
