// Hand-written view binding for layout/fragment_alle_dor.xml, shaped like a generated one.
package com.welmetra.talking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;
import com.welmetra.talking.widget.LabelsView;

/**
 * Holds the sixteen child views of the fragment_alle_dor layout plus its FrameLayout root. bind
 * looks each one up once, and each is exposed as a final field.
 */
public final class FragmentAlleDorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etPrompt;

    @NonNull
    public final TextView btnStyle;

    @NonNull
    public final TextView btnHelp;

    @NonNull
    public final TextView btnPrompt;

    @NonNull
    public final RecyclerView rvStyles;

    @NonNull
    public final LabelsView labelsView;

    @NonNull
    public final TextView btnCreate;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final FrameLayout flSearchBlock;

    /**
     * Takes views that were already found, and bind's call must pass them in this exact order.
     * Several arguments share the TextView type, so swapping two would still compile but would
     * wire the wrong views.
     */
    public FragmentAlleDorBinding(@NonNull FrameLayout rootView, @NonNull EditText etPrompt, @NonNull TextView btnStyle, @NonNull TextView btnHelp, @NonNull TextView btnPrompt, @NonNull RecyclerView rvStyles, @NonNull LabelsView labelsView, @NonNull TextView btnCreate, @NonNull TextView tvResult, @NonNull ProgressBar pbLoad, @NonNull ConstraintLayout clImage, @NonNull ImageView ivResult, @NonNull TextView tvProgress, @NonNull TextView btnSave, @NonNull TextView btnShare, @NonNull FrameLayout flBanner, @NonNull FrameLayout flSearchBlock) {
        this.rootView = rootView;
        this.etPrompt = etPrompt;
        this.btnStyle = btnStyle;
        this.btnHelp = btnHelp;
        this.btnPrompt = btnPrompt;
        this.rvStyles = rvStyles;
        this.labelsView = labelsView;
        this.btnCreate = btnCreate;
        this.tvResult = tvResult;
        this.pbLoad = pbLoad;
        this.clImage = clImage;
        this.ivResult = ivResult;
        this.tvProgress = tvProgress;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.flBanner = flBanner;
        this.flSearchBlock = flSearchBlock;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the inflated layout's root, which is the view to hand to the host as this
        // layout's content.
        return rootView;
    }

    @NonNull
    public static FragmentAlleDorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlleDorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root that bind expects. Inflating
        // against parent still gives that root its layout params, and when attachToParent is true
        // the root is added to parent by hand.
        View root = inflater.inflate(R.layout.fragment_alle_dor, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentAlleDorBinding bind(@NonNull View rootView) {
        // Each lookup goes through find, so the first missing id throws and the later ones are
        // never looked up. A view of the wrong class fails with ClassCastException at the
        // assignment.
        EditText etPrompt = find(rootView, R.id.et_prompt);
        TextView btnStyle = find(rootView, R.id.btn_style);
        TextView btnHelp = find(rootView, R.id.btn_help);
        TextView btnPrompt = find(rootView, R.id.btn_prompt);
        RecyclerView rvStyles = find(rootView, R.id.rv_styles);
        LabelsView labelsView = find(rootView, R.id.labels_view);
        TextView btnCreate = find(rootView, R.id.btn_create);
        TextView tvResult = find(rootView, R.id.tv_result);
        ProgressBar pbLoad = find(rootView, R.id.pb_load);
        ConstraintLayout clImage = find(rootView, R.id.cl_image);
        ImageView ivResult = find(rootView, R.id.iv_result);
        TextView tvProgress = find(rootView, R.id.tv_progress);
        TextView btnSave = find(rootView, R.id.btn_save);
        TextView btnShare = find(rootView, R.id.btn_share);
        FrameLayout flBanner = find(rootView, R.id.fl_banner);
        FrameLayout flSearchBlock = find(rootView, R.id.fl_search_block);
        // The root is cast to FrameLayout, so bind needs the layout's own root, not a wrapper
        // around it.
        return new FragmentAlleDorBinding((FrameLayout) rootView, etPrompt, btnStyle, btnHelp, btnPrompt, rvStyles, labelsView, btnCreate, tvResult, pbLoad, clImage, ivResult, tvProgress, btnSave, btnShare, flBanner, flSearchBlock);
    }

    private static <T extends View> T find(View rootView, int id) {
        // Looks the id up below rootView; a null result means the layout has no view with that id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message gives the id's full resource name, for example one ending in
            // id/et_prompt, so the missing view can be traced in the layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
