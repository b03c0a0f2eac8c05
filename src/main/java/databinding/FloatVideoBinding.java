// Hand-written view binding for layout/float_video.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

/**
 * Wraps a FrameLayout-rooted layout that holds a VideoView, an ImageView and a Button. All three
 * are required, and all fields are final and set once by the constructor.
 */
public final class FloatVideoBinding implements ViewBinding {
    public final FrameLayout root;
    public final VideoView video;
    public final ImageView close;
    public final Button button;

    public FloatVideoBinding(FrameLayout root, VideoView video, ImageView close, Button button) {
        this.root = root;
        this.video = video;
        this.close = close;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FloatVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation, because attachToRoot is false
     * there. The manual addView means bind always receives the inflated root; attachToParent true
     * needs a non-null parent.
     */
    public static FloatVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.float_video, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static FloatVideoBinding bind(View view) {
        // Lookups run in the order video, close, button, so the first missing view is the one
        // named in the exception and later ones are not checked.
        VideoView video = ViewBindings.findChildViewById(view, R.id.video);
        if (video == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.video));
        // The IDs differ from the field names: close is found under R.id.iv_video_close and button
        // under R.id.btn_video_chat. Renaming a layout ID means editing these lookups.
        ImageView close = ViewBindings.findChildViewById(view, R.id.iv_video_close);
        if (close == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_video_close));
        Button button = ViewBindings.findChildViewById(view, R.id.btn_video_chat);
        if (button == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btn_video_chat));
        // The unchecked root cast throws ClassCastException if the layout's top element is no
        // longer a FrameLayout.
        return new FloatVideoBinding((FrameLayout) view, video, close, button);
    }
}
