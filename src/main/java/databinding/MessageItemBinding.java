// Hand-written view binding for layout/message_item.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;
import com.welmetra.talking.widget.LoadingText;

/**
 * Wraps a ConstraintLayout-rooted item layout with an avatar image and a LoadingText. Lookups go
 * through the generic find helper instead of repeated null checks.
 */
public final class MessageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same ConstraintLayout object as rootView, since bind passes the root for both
     * arguments. Changes made through bubble therefore apply to the root view.
     */
    @NonNull
    public final ConstraintLayout bubble;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LoadingText text;

    public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bubble, @NonNull ImageView avatar, @NonNull LoadingText text) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.avatar = avatar;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so inflate returns the item root, which bind needs, and the parent
     * only supplies layout params. A true attachToParent with a null parent throws at addView.
     */
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        ImageView avatar = find(rootView, R.id.iv_avatar);
        LoadingText text = find(rootView, R.id.tv_message);
        return new MessageItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, avatar, text);
    }

    /**
     * The type T is inferred from the caller's assignment target. A view of another class under
     * the ID therefore fails with ClassCastException at the call site, and an absent one fails
     * with NullPointerException here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
