/*
 * Declares the interstitial adapter contract, which loads with a LoadResultCallback and shows for
 * a scene. It also holds the shared helper that can hold a show back behind a loading dialog.
 */
package adformat;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import adapter.AdAdapter;
import app.ad.LoadResultCallback;
import app.ads3.ConfigValues;

public interface InterstitialAd extends AdAdapter {
    void load(Activity activity, LoadResultCallback callback);

    void show(Activity activity, String scene, boolean defaultValue, ShowCallback callback);

    interface ShowCallback {
        void invokeCallback(boolean result);
    }

    /** Runs show at once, or when configured keeps the loading dialog up for the set time before it. */
    static void showBehindLoading(Activity activity, int layoutId, Runnable show) {
        long delayMs = ConfigValues.getAdLoadingTimeout();
        // A non-positive timeout or the loading flag turned off skips the dialog. For example, a
        // timeout of 0 runs show at once on the calling thread.
        if (!(delayMs > 0 && ConfigValues.isShowLoad())) {
            show.run();
            return;
        }
        Dialog dialog = null;
        // Failures while building the dialog are only logged, so the delayed show still runs, just
        // without a dialog.
        try {
            dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(layoutId);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An effectively final copy, so that the lambda can capture it.
        Dialog shown = dialog;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The dialog is dismissed only after show.run returns, on the main looper.
            show.run();
            try {
                if (shown != null && shown.isShowing()) shown.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, delayMs);
    }
}
