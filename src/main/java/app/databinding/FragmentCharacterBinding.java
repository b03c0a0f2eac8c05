// Hand-written view binding for layout/fragment_character.xml, shaped like a generated one.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds the character list layout and exposes only its RecyclerView.
 */
public final class FragmentCharacterBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentCharacterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML layout params of the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCharacterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added manually when asked; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_character, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentCharacterBinding bind(@NonNull View rootView) {
        // find throws if recycler_view is absent, so a returned binding always has it.
        RecyclerView recyclerView = find(rootView, R.id.recycler_view);
        // The cast requires the layout root to be a ConstraintLayout.
        return new FragmentCharacterBinding((ConstraintLayout) rootView, recyclerView);
    }

    /**
     * T is inferred from the assignment target without any check, so an id on a view of another
     * type fails with ClassCastException at the caller's assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
