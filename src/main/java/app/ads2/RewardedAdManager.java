/*
 * Wraps one AdMob rewarded ad unit. load() requests an ad, and RewardedLoadCallback writes the
 * result back into rewardedAd, loading and revenue. show() attaches per-show callbacks and hands
 * the ad to RewardedShowAction, either at once or after a loading dialog and a delay. The helper
 * classes read and write this manager's public fields directly, so the ad, the flags, revenue, the
 * dialog and both listeners are state shared among them.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.welmetra.talking.common.base.ViewBindingActivity;

import adapi.RewardedAd;
import app.ad.LoadResultCallback;
import app.ad.ResultCallback;
import app.ads3.AdEventParams;
import app.ads3.AdGate;
import app.ads3.AdSdk;
import app.ads3.ConfigValues;
import app.util2.Analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedAdManager implements RewardedAd {
    public final String adUnitId;
    public final int layoutId;
    public final int adFormat;

    public RewardedAd.RewardedLoadCallback loadListener;
    public RewardedAd.RewardedShowCallback showListener;

    // status
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Set by ListenerAdapter when the user earns the reward and passed to showListener on
     * dismissal; reset by each load() that starts a request.
     */
    public boolean rewardEarned = false;
    /**
     * Set once a request is issued and cleared by RewardedLoadCallback on fill or failure; load()
     * refuses to start while it is set.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public double revenue;
    public Dialog dialog;

    public RewardedAdManager(String adUnitId, int layoutId, int adFormat) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adFormat = adFormat;
    }

    @Override
    public final void show(ViewBindingActivity owner, String scene, Boolean defaultValue, @NonNull ResultCallback resultCallback) {
        // 先上报 adSingleRequest
        AdEventParams.EventParamsBuilder reqBuilder = new AdEventParams.EventParamsBuilder();
        reqBuilder.adSource = getAdSourceName();
        reqBuilder.scene = null;
        reqBuilder.sceneAlias = scene;
        reqBuilder.code = 0;
        reqBuilder.adId = adUnitId;
        reportEvent("adSingleRequest", reqBuilder);

        // Stored before the gate check so the failure path below and the show callbacks all reach
        // the same listener.
        showListener = resultCallback;

        // 依次检查配置、广告位与前后台状态（短路），任一不满足即回报失败
        if (!(ConfigValues.getBoolean(scene, defaultValue) && AdGate.canShow(adUnitId) && !AdSdk.activityTracker.isInBackground())) {
            if (showListener != null) showListener.invokeCallback(false);
            return;
        }

        if (rewardedAd != null) {

            // 注册付费与全屏回调
            String sourceName = getAdSourceName();
            // Registered again on every show, replacing listeners from an earlier show, so their
            // events carry this call's scene.
            rewardedAd.setOnPaidEventListener(new PaidEventListener(this, scene, sourceName));
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, sourceName, scene, owner));

            // 按配置决定是否先显示 loading 对话框再延迟拉起
            RewardedShowAction showImpl = new RewardedShowAction(0, this, owner);

            // Example: a timeout of 1500 with isShowLoad() true shows the dialog and runs the ad
            // 1500 ms later through DispatchRunnable, which then dismisses the dialog; a timeout
            // of 0 or isShowLoad() false shows the ad at once.
            long delayMs = ConfigValues.getAdLoadingTimeout();
            if (!(delayMs > 0 && ConfigValues.isShowLoad())) {
                showImpl.perform();
            } else {
                try {
                    dialog = new Dialog(owner);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setContentView(layoutId);
                    dialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Handler() binds to the calling thread's Looper, so show() must run on a thread
                // that has one, here the UI thread that owns the dialog.
                new Handler().postDelayed(new DispatchRunnable(0, this, showImpl), delayMs);
            }
        } else {
            // 尚无可用广告：触发加载并回报失败
            load(owner, null);
            resultCallback.invokeCallback(false);
        }
    }

    @Override
    public final void load(Activity activity, LoadResultCallback loadResultCallback) {
        if (!AdGate.canShow(adUnitId) || loading.get()) {
            // 不可加载或已在加载中：直接回报加载失败
            if (loadResultCallback != null) loadResultCallback.onResult(false);
            return;
        }
        // Replaced only when a load starts, so a pending load's result still reaches its caller.
        this.loadListener = loadResultCallback;

        // 上报 adLoad
        AdEventParams.EventParamsBuilder reqBuilder = new AdEventParams.EventParamsBuilder();
        reqBuilder.adSource = null;
        reqBuilder.scene = null;
        reqBuilder.sceneAlias = null;
        reqBuilder.code = 0;
        reqBuilder.adId = adUnitId;
        reqBuilder.startTime = System.currentTimeMillis() / 1000;
        reportEvent("adLoad", reqBuilder);

        // Zeroed so revenue reads 0 until a fill with a positive value sets it.
        revenue = 0.0d;

        long requestTimeMillis = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cleared so a reward from the previous ad does not carry into the next dismissal result.
        rewardEarned = false;
        com.google.android.gms.ads.rewarded.RewardedAd.load(activity, adUnitId, adRequest, new app.ads2.RewardedLoadCallback(this, requestTimeMillis));
        loading.set(true);
    }

    @Override
    public final boolean isReady() {
        return rewardedAd != null;
    }

    @Override
    public final double getRevenue() {
        return revenue;
    }

    /** 安全取 ad source 名 */
    public final String getAdSourceName() {
        String adSourceName = null;
        try {
            // Any null link in this chain, including no loaded ad, throws and is caught, so the
            // method returns null; show() calls it even when rewardedAd is null.
            adSourceName = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSourceName;
    }

    /** 统一上报（打 mediation/ad type 三字段） */
    public final void reportEvent(String event, AdEventParams.EventParamsBuilder builder) {
        // The mediation and ad-type fields are always overwritten here from the fixed adFormat, so
        // callers do not set them.
        builder.mediationSource = "AdMob";

        int adTypeIndex = androidx.activity.result.AdTypes.typeIndex(adFormat);
        builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(adTypeIndex);
        builder.adType = androidx.activity.result.AdTypes.adType(adTypeIndex);
        Analytics.logEvent(event, new AdEventParams(builder).toBundle());
    }
}
