// Hand-written view binding for layout/activity_download.xml, shaped like a generated one.
package z6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Holds the views of the download layout looked up by id. bind requires both the thumbnail image
 * and the seek bar, so a layout lacking either fails when it is bound rather than later, when the
 * view is first used.
 */
public final class DownloadBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final AppCompatSeekBar progress;

    public DownloadBinding(ConstraintLayout root, ImageView image, AppCompatSeekBar progress) {
        this.root = root;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // inflated layout root rather than the parent that inflate returns when it attaches;
        // attachToParent true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static DownloadBinding bind(View view) {
        ImageView image = ViewBindings.findChildViewById(view, R.id.pet_thumb);
        if (image == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.pet_thumb));
        AppCompatSeekBar progress = ViewBindings.findChildViewById(view, R.id.sb_progress);
        if (progress == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.sb_progress));
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new DownloadBinding((ConstraintLayout) view, image, progress);
    }
}
