// Hand-written view binding for layout/item_session.xml, shaped like a generated one.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds one chat session row: avatar, name, question, answer and time.
 */
public final class ItemSessionBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, while itemRoot exposes the same object publicly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: the constructor assigns it the root itself.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView questionText;

    public ItemSessionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView answerText, @NonNull TextView timeText, @NonNull TextView questionText) {
        this.rootView = rootView;
        // itemRoot and rootView are always the same instance.
        this.itemRoot = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.answerText = answerText;
        this.timeText = timeText;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually when asked; a null parent with attachToParent
        // true throws.
        View root = inflater.inflate(R.layout.item_session, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSessionBinding bind(@NonNull View rootView) {
        // Lookups run in this order, so the first absent id is the one reported.
        ImageView avatar = find(rootView, R.id.avatar);
        TextView nameText = find(rootView, R.id.name_text);
        TextView answerText = find(rootView, R.id.answer_text);
        TextView timeText = find(rootView, R.id.time_text);
        TextView questionText = find(rootView, R.id.question_text);
        // The cast requires the row root to be a ConstraintLayout.
        return new ItemSessionBinding((ConstraintLayout) rootView, avatar, nameText, answerText, timeText, questionText);
    }

    /**
     * Throws a NullPointerException with the resource name when the id is absent. The returned
     * type is unchecked until the caller assigns it.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
