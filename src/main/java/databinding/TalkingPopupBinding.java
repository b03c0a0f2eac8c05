// Hand-written view binding for layout/talking_popup.xml, shaped like a generated one.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetra.talking.R;

public final class TalkingPopupBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout first;
    public final LinearLayout second;
    public final LinearLayout third;
    public final LinearLayout fourth;
    public final TextView text;

    public TalkingPopupBinding(LinearLayout root, LinearLayout first, LinearLayout second, LinearLayout third, LinearLayout fourth, TextView text) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TalkingPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TalkingPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.talking_popup, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static TalkingPopupBinding bind(View view) {
        LinearLayout first = ViewBindings.findChildViewById(view, R.id.ll_popup_home);
        if (first == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_home));
        LinearLayout second = ViewBindings.findChildViewById(view, R.id.ll_popup_sleep);
        if (second == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_sleep));
        LinearLayout third = ViewBindings.findChildViewById(view, R.id.ll_popup_chat);
        if (third == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_chat));
        LinearLayout fourth = ViewBindings.findChildViewById(view, R.id.ll_popup_micro);
        if (fourth == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_micro));
        TextView text = ViewBindings.findChildViewById(view, R.id.tv_popup_text);
        if (text == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_popup_text));
        return new TalkingPopupBinding((LinearLayout) view, first, second, third, fourth, text);
    }
}
