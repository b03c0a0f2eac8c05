package app.ads2;

import android.app.Dialog;

import adapi.RewardedAd;

/** The rewarded manager's delayed show (only the app branch of a merged dispatcher is kept). */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // 拉起广告后关闭 loading 对话框
        RewardedAdManager self = (RewardedAdManager) target;
        RewardedAd.ShowAction showImpl = (RewardedAd.ShowAction) argument;
        // The ad is shown before the dialog is dismissed, so the loading dialog stays up
        // until the show call has run. A failed dismiss is printed and swallowed.
        showImpl.perform();
        try {
            Dialog dialog = self.dialog;
            if (dialog != null && dialog.isShowing()) self.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
