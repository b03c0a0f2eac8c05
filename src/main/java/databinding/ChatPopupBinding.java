// Hand-written view binding for layout/chat_popup.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds the chat popup's four views, two buttons, an image and an interval text, under a
 * ConstraintLayout root. inflate always inflates unattached, adds the view to the parent only when
 * asked, and passes it to bind, which looks up each id through find and builds the binding.
 */
public final class ChatPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnUnlimit;

    @NonNull
    public final Button btnSecondary;

    /**
     * Declared as ImageView and looked up by iv_primary.
     */
    @NonNull
    public final ImageView btnPrimary;

    @NonNull
    public final TextView intervalText;

    public ChatPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUnlimit, @NonNull Button btnSecondary, @NonNull ImageView btnPrimary, @NonNull TextView intervalText) {
        this.rootView = rootView;
        this.btnUnlimit = btnUnlimit;
        this.btnSecondary = btnSecondary;
        this.btnPrimary = btnPrimary;
        this.intervalText = intervalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_popup, parent, false);
        // With attachToParent true, parent must be non-null for addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ChatPopupBinding bind(@NonNull View rootView) {
        Button btnUnlimit = find(rootView, R.id.btn_unlimit);
        Button btnSecondary = find(rootView, R.id.btn_secondary);
        ImageView btnPrimary = find(rootView, R.id.iv_primary);
        TextView intervalText = find(rootView, R.id.tv_interval);
        return new ChatPopupBinding((ConstraintLayout) rootView, btnUnlimit, btnSecondary, btnPrimary, intervalText);
    }

    /**
     * Shared lookup. T comes from the assignment target, so a view of the wrong class fails with
     * ClassCastException at the caller, while a missing id throws NullPointerException naming the
     * resource.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
