// Hand-written view binding for layout/item_character.xml, shaped like a generated one.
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
 * Binds one character list item: a cover image, two text lines and a tappable text view.
 */
public final class ItemCharacterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from the id iv_cover.
     */
    @NonNull
    public final ImageView image;

    /**
     * Taken from the id tv_desc.
     */
    @NonNull
    public final TextView form;

    @NonNull
    public final TextView name;

    /**
     * Taken from the id tv_talk.
     */
    @NonNull
    public final TextView clickTarget;

    public ItemCharacterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView form, @NonNull TextView name, @NonNull TextView clickTarget) {
        this.rootView = rootView;
        this.image = image;
        this.form = form;
        this.name = name;
        this.clickTarget = clickTarget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added when asked; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_character, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCharacterBinding bind(@NonNull View rootView) {
        // The first id in this sequence that is missing stops the bind with its resource name.
        ImageView image = find(rootView, R.id.iv_cover);
        TextView form = find(rootView, R.id.tv_desc);
        TextView name = find(rootView, R.id.tv_name);
        TextView clickTarget = find(rootView, R.id.tv_talk);
        // The root must be a ConstraintLayout.
        return new ItemCharacterBinding((ConstraintLayout) rootView, image, form, name, clickTarget);
    }

    /**
     * Unchecked generic lookup: a type mismatch surfaces as ClassCastException at the caller's
     * assignment, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
