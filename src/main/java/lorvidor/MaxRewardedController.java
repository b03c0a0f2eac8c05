/*
 * Wraps one AppLovin MAX rewarded ad for a single ad unit. load fetches through the instance that
 * MaxRewardedAd.getInstance returns. show checks config, gate and foreground state, then hands off
 * to a show action, optionally behind a loading dialog. Listener callbacks write back into this
 * object's rewarded, revenue and callback fields, so only the most recent show and load callers
 * are notified. Every step is logged as an analytics event via trackEvent.
 */
package lorvidor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.welmetra.talking.common.base.ViewBindingActivity;

import adapi.RewardedAd;
import app.util2.Analytics;
import app.ad.LoadResultCallback;
import app.ad.ResultCallback;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.AdSdk;
import app.ads3.ConfigValues;

public final class MaxRewardedController implements RewardedAd {

    public final String adUnitId;
    public final int layoutId;
    public final int adType;

    public MaxRewardedAd rewardedAd;
    public double revenue;
    /**
     * Set by the listener when the user earns the reward and reported when the ad closes; it is
     * reset before each fresh fetch.
     */
    public boolean rewarded = false;

    /**
     * Holds the most recent loading dialog; each show that builds a dialog replaces this
     * reference.
     */
    public Dialog loadingDialog;
    public MaxRewardedController(String adUnitId, int layoutId, int adType) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
    }

    public RewardedAd.RewardedShowCallback showCallback;
    public RewardedAd.RewardedLoadCallback loadCallback;

    @Override
    public void show(ViewBindingActivity activity, String placement, Boolean defaultValue, @NonNull ResultCallback resultCallback) {

        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = null;
        builder.scene = null;
        builder.sceneAlias = placement;
        builder.code = 0;
        builder.adId = this.adUnitId;
        trackEvent("adSingleRequest", builder);

        // Stored before the block check, so a refused show still replaces the previous callback.
        showCallback = resultCallback;

        // Refused when the placement config is off, the gate is closed, or the app is in the
        // background.
        final boolean isBlocked = !ConfigValues.getBoolean(placement, defaultValue)
                || !AdGate.canShow(this.adUnitId)
                || AdSdk.activityTracker.isInBackground();
        if (isBlocked) {
            if (showCallback != null) showCallback.invokeCallback(false);
            return;
        }

        final MaxRewardedAd ad = this.rewardedAd;
        // When the ad is not ready, a reload starts with a null callback, replacing any pending
        // loadCallback, and this show reports false at once without waiting.
        if (ad == null || !ad.isReady()) {
            load(activity, null);
            resultCallback.invokeCallback(false);
            return;
        }

        final RewardedShowAction showAction = new RewardedShowAction(
                0, this, placement
        );
        // Example: a timeout of 2000 with isShowLoad true shows the dialog and posts the deferred
        // runnable after 2000 ms; a timeout of 0 or isShowLoad false runs the show action
        // immediately.
        long loadingTimeout = ConfigValues.getAdLoadingTimeout();
        if (loadingTimeout > 0 && ConfigValues.isShowLoad()) {

            // Dialog failures are only printed, so the delayed runnable is still posted.
            try {
                loadingDialog = new Dialog(activity);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                loadingDialog.setContentView(layoutId);
                loadingDialog.setCanceledOnTouchOutside(false);

            } catch (Exception e) {
                e.printStackTrace();
            }
            new Handler().postDelayed(new androidx.lifecycle.DispatchRunnable(1, this, showAction), loadingTimeout);
        } else {
            showAction.run();
        }
    }

    @Override
    public void load(Activity activity, LoadResultCallback callback) {
        // The callback is replaced before the gate check, so even a refused load overwrites it.
        this.loadCallback = callback;
        if (!AdGate.canShow(this.adUnitId) || MaxSdkHolder.sdk == null) {
            if (loadCallback != null) ((LoadResultCallback) loadCallback).onResult(false);
            return;
        }

        AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
        builder.adSource = null;
        builder.scene = null;
        builder.sceneAlias = null;
        builder.code = 0;
        builder.adId = this.adUnitId;
        builder.startTime = System.currentTimeMillis() / 1000;
        trackEvent("adLoad", builder);

        long startTime = System.currentTimeMillis();
        // Clears the last ad's revenue until onAdLoaded sets a new value.
        this.revenue = 0;
        // Listeners are attached only when the instance is first obtained, so they keep the first
        // load's start time and activity. Example: a first load at 0 s, a reload at 100 s and a
        // fill at 103 s make adFill report loadTime 103.
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, MaxSdkHolder.sdk, activity);
            rewardedAd.setListener(new MaxRewardedListener(this, startTime, activity));
            rewardedAd.setRevenueListener(new MaxRevenueListener(this));
        }

        // An ad that is already ready is reported at once without a fetch, and rewarded keeps its
        // value.
        if (rewardedAd.isReady()) {
            if (loadCallback != null) ((LoadResultCallback) loadCallback).onResult(true);
        } else {
            rewarded = false;
            rewardedAd.loadAd();
        }
    }

    public void trackEvent(String event, AdEventParams.EventParamsBuilder builder) {
        final int type = androidx.activity.result.AdTypes.typeIndex(adType);
        builder.mediationSource = "Max";
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(type);
        builder.adType = androidx.activity.result.AdTypes.adType(type);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public double getRevenue() {
        return revenue;
    }
}
