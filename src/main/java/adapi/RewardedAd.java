/*
 * Declares the rewarded ad contract on top of AdAdapter. Load takes a LoadResultCallback, and show
 * takes a scene with a config default. It also declares the small callback and show-step
 * interfaces that the adapters implement.
 */
package adapi;

import android.app.Activity;

import adapter.AdAdapter;
import app.ad.LoadResultCallback;
import app.ad.ResultCallback;
import com.welmetra.talking.common.base.ViewBindingActivity;

public interface RewardedAd extends AdAdapter {
    void show(ViewBindingActivity owner, String scene, Boolean defaultValue, ResultCallback resultCallback);

    void load(Activity activity, LoadResultCallback callback);

    interface RewardedShowCallback {
        void invokeCallback(boolean result);
    }

    interface RewardedLoadCallback {
    }

    interface ShowAction {
        void perform();
    }
}
