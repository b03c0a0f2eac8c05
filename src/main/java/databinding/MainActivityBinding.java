// Hand-written view binding for layout/activity_main.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.welmetra.talking.R;

/**
 * Wraps a ConstraintLayout-rooted layout holding a ViewPager2, six ConstraintLayouts, four
 * ImageViews and a LinearLayout. All twelve children are required.
 */
public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Found under R.id.view_pager, the first ID bind checks.
     */
    public final ViewPager2 viewPager;
    /**
     * clMain, clArt and clChar are found under cl_main, cl_art and cl_char. The three Select
     * fields are found under the matching IDs that end in _select.
     */
    public final ConstraintLayout clMain;
    public final ConstraintLayout clArt;
    public final ConstraintLayout clChar;
    public final ConstraintLayout clMainSelect;
    public final ConstraintLayout clArtSelect;
    public final ConstraintLayout clCharSelect;
    /**
     * ivMain, ivArt, ivChar and ivMenu are found under iv_main, iv_art, iv_char and iv_menu.
     */
    public final ImageView ivMain;
    public final ImageView ivArt;
    public final ImageView ivChar;
    public final ImageView ivMenu;
    /**
     * Found under R.id.ll_iap, the last ID bind checks.
     */
    public final LinearLayout llIap;

    /**
     * The thirteen arguments are positional. Six ConstraintLayouts sit next to each other, then
     * four ImageViews, so a swapped pair compiles and binds the wrong view to a field; keep this
     * order in step with bind's final call.
     */
    public MainActivityBinding(ConstraintLayout root, ViewPager2 viewPager, ConstraintLayout clMain, ConstraintLayout clArt, ConstraintLayout clChar, ConstraintLayout clMainSelect, ConstraintLayout clArtSelect, ConstraintLayout clCharSelect, ImageView ivMain, ImageView ivArt, ImageView ivChar, ImageView ivMenu, LinearLayout llIap) {
        this.root = root;
        this.viewPager = viewPager;
        this.clMain = clMain;
        this.clArt = clArt;
        this.clChar = clChar;
        this.clMainSelect = clMainSelect;
        this.clArtSelect = clArtSelect;
        this.clCharSelect = clCharSelect;
        this.ivMain = ivMain;
        this.ivArt = ivArt;
        this.ivChar = ivChar;
        this.ivMenu = ivMenu;
        this.llIap = llIap;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the inflated root is what bind receives even when
     * attachToParent is true. Attaching is then done with addView, which needs a non-null parent.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Validates twelve IDs one after another before building the binding. The first missing ID
     * ends the method with a NullPointerException naming that resource, so later IDs are not
     * checked in that call.
     */
    public static MainActivityBinding bind(View view) {
        // findChildViewById searches below the root only, so an ID placed on the root element
        // itself would not be found here.
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
        if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.view_pager));
        ConstraintLayout clMain = ViewBindings.findChildViewById(view, R.id.cl_main);
        if (clMain == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_main));
        ConstraintLayout clArt = ViewBindings.findChildViewById(view, R.id.cl_art);
        if (clArt == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_art));
        ConstraintLayout clChar = ViewBindings.findChildViewById(view, R.id.cl_char);
        if (clChar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_char));
        // Each Select view is looked up separately from its plain counterpart. Both cl_main and
        // cl_main_select, for example, must exist in the layout.
        ConstraintLayout clMainSelect = ViewBindings.findChildViewById(view, R.id.cl_main_select);
        if (clMainSelect == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_main_select));
        ConstraintLayout clArtSelect = ViewBindings.findChildViewById(view, R.id.cl_art_select);
        if (clArtSelect == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_art_select));
        ConstraintLayout clCharSelect = ViewBindings.findChildViewById(view, R.id.cl_char_select);
        if (clCharSelect == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cl_char_select));
        // If the layout uses a different class under one of these IDs, the assignment to ImageView
        // throws ClassCastException rather than NullPointerException.
        ImageView ivMain = ViewBindings.findChildViewById(view, R.id.iv_main);
        if (ivMain == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_main));
        ImageView ivArt = ViewBindings.findChildViewById(view, R.id.iv_art);
        if (ivArt == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_art));
        ImageView ivChar = ViewBindings.findChildViewById(view, R.id.iv_char);
        if (ivChar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_char));
        ImageView ivMenu = ViewBindings.findChildViewById(view, R.id.iv_menu);
        if (ivMenu == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_menu));
        LinearLayout llIap = ViewBindings.findChildViewById(view, R.id.ll_iap);
        if (llIap == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_iap));
        // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's
        // top element changes type.
        return new MainActivityBinding((ConstraintLayout) view, viewPager, clMain, clArt, clChar, clMainSelect, clArtSelect, clCharSelect, ivMain, ivArt, ivChar, ivMenu, llIap);
    }
}
