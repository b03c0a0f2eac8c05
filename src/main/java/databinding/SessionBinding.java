// Hand-written view binding for layout/activity_session.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a LinearLayout-rooted layout with sixteen required children. The root is private and
 * reachable only through getRoot.
 */
public final class SessionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final LinearLayout llAi;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final LinearLayout examplesContainer;

    @NonNull
    public final ImageView ivExample;

    @NonNull
    public final TextView tvExample;

    @NonNull
    public final RecyclerView rvExamples;

    @NonNull
    public final RecyclerView rvMessages;

    @NonNull
    public final ImageView btnMode;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvClick;

    @NonNull
    public final ImageView btnToggle;

    /**
     * Declared as a TextView despite the btn prefix, so the layout element under btn_send must be
     * a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnSend;

    /**
     * Typed as plain View, so any widget under btn_voice is accepted without a cast failure.
     */
    @NonNull
    public final View btnVoice;

    @NonNull
    public final FrameLayout flInput;

    @NonNull
    public final FrameLayout flBanner;

    /**
     * All seventeen arguments are positional, and several types repeat, such as ImageView,
     * TextView, RecyclerView and FrameLayout. A swap between same-typed arguments compiles and
     * binds the wrong view, so keep this order in step with bind.
     */
    public SessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull LinearLayout llAi, @NonNull TextView tvReward, @NonNull LinearLayout examplesContainer, @NonNull ImageView ivExample, @NonNull TextView tvExample, @NonNull RecyclerView rvExamples, @NonNull RecyclerView rvMessages, @NonNull ImageView btnMode, @NonNull EditText etInput, @NonNull TextView tvClick, @NonNull ImageView btnToggle, @NonNull TextView btnSend, @NonNull View btnVoice, @NonNull FrameLayout flInput, @NonNull FrameLayout flBanner) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.llAi = llAi;
        this.tvReward = tvReward;
        this.examplesContainer = examplesContainer;
        this.ivExample = ivExample;
        this.tvExample = tvExample;
        this.rvExamples = rvExamples;
        this.rvMessages = rvMessages;
        this.btnMode = btnMode;
        this.etInput = etInput;
        this.tvClick = tvClick;
        this.btnToggle = btnToggle;
        this.btnSend = btnSend;
        this.btnVoice = btnVoice;
        this.flInput = flInput;
        this.flBanner = flBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached so the root, not the parent, reaches bind. A true attachToParent
     * then needs a non-null parent for addView.
     */
    @NonNull
    public static SessionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_session, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Resolves sixteen IDs in a fixed order through find. The first absent ID aborts with a
     * NullPointerException naming it, and later IDs are not checked.
     */
    @NonNull
    public static SessionBinding bind(@NonNull View rootView) {
        ImageView btnClose = find(rootView, R.id.btn_close);
        LinearLayout llAi = find(rootView, R.id.ll_ai);
        TextView tvReward = find(rootView, R.id.tv_reward);
        LinearLayout examplesContainer = find(rootView, R.id.examples_container);
        ImageView ivExample = find(rootView, R.id.iv_example);
        TextView tvExample = find(rootView, R.id.tv_example);
        // rvExamples and rvMessages share a type and are told apart only by rv_examples and
        // rv_messages.
        RecyclerView rvExamples = find(rootView, R.id.rv_examples);
        RecyclerView rvMessages = find(rootView, R.id.rv_messages);
        ImageView btnMode = find(rootView, R.id.btn_mode);
        EditText etInput = find(rootView, R.id.et_input);
        TextView tvClick = find(rootView, R.id.tv_click);
        ImageView btnToggle = find(rootView, R.id.btn_toggle);
        TextView btnSend = find(rootView, R.id.btn_send);
        View btnVoice = find(rootView, R.id.btn_voice);
        FrameLayout flInput = find(rootView, R.id.fl_input);
        FrameLayout flBanner = find(rootView, R.id.fl_banner);
        // The root cast throws ClassCastException if the layout's top element is not a
        // LinearLayout.
        return new SessionBinding((LinearLayout) rootView, btnClose, llAi, tvReward, examplesContainer, ivExample, tvExample, rvExamples, rvMessages, btnMode, etInput, tvClick, btnToggle, btnSend, btnVoice, flInput, flBanner);
    }

    /**
     * T is inferred from each assignment in bind. A view of the wrong class therefore throws
     * ClassCastException at that assignment, while an absent view throws NullPointerException here
     * with the resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
