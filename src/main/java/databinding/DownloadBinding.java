// Hand-written view binding for layout/dialog_download.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Binds the download dialog's two buttons under a ConstraintLayout root. inflate always inflates
 * unattached, adds the view to the parent only when asked, and passes it to bind. bind requires
 * five views by id but keeps only the two buttons.
 */
public final class DownloadBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Bound from the id btn_confirm rather than from an id matching the field name.
     */
    public final Button btnPrimary;
    public final Button btnSecondary;

    public DownloadBinding(ConstraintLayout root, Button btnPrimary, Button btnSecondary) {
        this.root = root;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null for the addView call.
     */
    public static DownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The order of lookups decides which missing id is reported: the buttons first, then icon,
     * content and title. Those last three must exist or bind throws, but the binding keeps no
     * reference to them, so callers reach them through getRoot().
     */
    public static DownloadBinding bind(View view) {
        Button btnPrimary = ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (btnPrimary == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_confirm));
        Button btnSecondary = ViewBindings.findChildViewById(view, R.id.btn_secondary);
        if (btnSecondary == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_secondary));
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon));
        TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_content));
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_title));
        // The root cast requires the top view of dialog_download to be a ConstraintLayout.
        return new DownloadBinding((ConstraintLayout) view, btnPrimary, btnSecondary);
    }
}
