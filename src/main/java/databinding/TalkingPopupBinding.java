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

/**
 * Holds the LinearLayout root of talking_popup plus four LinearLayouts and one TextView found
 * beneath it.
 */
public final class TalkingPopupBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llPopupHome;
    public final LinearLayout llPopupSleep;
    public final LinearLayout llPopupChat;
    public final LinearLayout llPopupMicro;
    /**
     * Bound from R.id.tv_popup_text, so this field's name does not match its id.
     */
    public final TextView text;

    public TalkingPopupBinding(LinearLayout root, LinearLayout llPopupHome, LinearLayout llPopupSleep, LinearLayout llPopupChat, LinearLayout llPopupMicro, TextView text) {
        this.root = root;
        this.llPopupHome = llPopupHome;
        this.llPopupSleep = llPopupSleep;
        this.llPopupChat = llPopupChat;
        this.llPopupMicro = llPopupMicro;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TalkingPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches here; attachToParent true adds the view afterwards and then needs a
     * non-null parent.
     */
    public static TalkingPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.talking_popup, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up home, sleep, chat, micro and the text view in that order among the root's
     * descendants, stopping at the first one not found with a NullPointerException whose message
     * carries that id's resource name; for example, an absent sleep view fails before chat is
     * searched, and the root view itself is never matched by these ids.
     */
    public static TalkingPopupBinding bind(View view) {
        LinearLayout llPopupHome = ViewBindings.findChildViewById(view, R.id.ll_popup_home);
        if (llPopupHome == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_home));
        LinearLayout llPopupSleep = ViewBindings.findChildViewById(view, R.id.ll_popup_sleep);
        if (llPopupSleep == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_sleep));
        LinearLayout llPopupChat = ViewBindings.findChildViewById(view, R.id.ll_popup_chat);
        if (llPopupChat == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_chat));
        LinearLayout llPopupMicro = ViewBindings.findChildViewById(view, R.id.ll_popup_micro);
        if (llPopupMicro == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_popup_micro));
        TextView text = ViewBindings.findChildViewById(view, R.id.tv_popup_text);
        if (text == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_popup_text));
        // The root is cast only after all five lookups pass, so an absent child is reported even
        // when the root is not a LinearLayout.
        return new TalkingPopupBinding((LinearLayout) view, llPopupHome, llPopupSleep, llPopupChat, llPopupMicro, text);
    }
}
