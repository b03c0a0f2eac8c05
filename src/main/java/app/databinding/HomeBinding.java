// Hand-written view binding for layout/fragment_home.xml, shaped like a generated one.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;
import com.welmetra.talking.widget.RecyclerViewAtViewPager2;

/**
 * Binds the home layout, whose root is a FrameLayout. It holds three card containers, an ad-style
 * frame, two lists and a start text view.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound to the id cl_art_card, not to an id matching the field name.
     */
    @NonNull
    public final ConstraintLayout clStudio;

    @NonNull
    public final ConstraintLayout clBuddy;

    @NonNull
    public final ConstraintLayout clChat;

    @NonNull
    public final FrameLayout flNative;

    /**
     * Looked up as RecyclerViewAtViewPager2 through find's unchecked generic, so the view at
     * rv_history must be of that class.
     */
    @NonNull
    public final RecyclerViewAtViewPager2 rvHistory;

    @NonNull
    public final RecyclerView rvRecommend;

    /**
     * Bound to the id tv_start.
     */
    @NonNull
    public final TextView tvDefaultChat;

    public HomeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clStudio, @NonNull ConstraintLayout clBuddy, @NonNull ConstraintLayout clChat, @NonNull FrameLayout flNative, @NonNull RecyclerViewAtViewPager2 rvHistory, @NonNull RecyclerView rvRecommend, @NonNull TextView tvDefaultChat) {
        this.rootView = rootView;
        this.clStudio = clStudio;
        this.clBuddy = clBuddy;
        this.clChat = clChat;
        this.flNative = flNative;
        this.rvHistory = rvHistory;
        this.rvRecommend = rvRecommend;
        this.tvDefaultChat = tvDefaultChat;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the layout root itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // The lookups run in this order, so the first absent id is the one named in the exception.
        ConstraintLayout clStudio = find(rootView, R.id.cl_art_card);
        ConstraintLayout clBuddy = find(rootView, R.id.cl_buddy);
        ConstraintLayout clChat = find(rootView, R.id.cl_chat);
        FrameLayout flNative = find(rootView, R.id.fl_native);
        RecyclerViewAtViewPager2 rvHistory = find(rootView, R.id.rv_history);
        RecyclerView rvRecommend = find(rootView, R.id.rv_recommend);
        TextView tvDefaultChat = find(rootView, R.id.tv_start);
        // The root must be a FrameLayout or this cast throws.
        return new HomeBinding((FrameLayout) rootView, clStudio, clBuddy, clChat, flNative, rvHistory, rvRecommend, tvDefaultChat);
    }

    /**
     * Throws a NullPointerException naming the missing id. A view of the wrong type fails later
     * with ClassCastException at the assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
