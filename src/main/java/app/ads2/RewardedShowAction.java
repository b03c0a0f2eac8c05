/*
 * Shows the manager's current rewarded ad on the given activity, with ListenerAdapter recording
 * the reward.
 */
package app.ads2;

import android.app.Activity;


import adapi.RewardedAd;

/** The rewarded manager's show step (only the app branch of a merged dispatcher is kept). */
public final class RewardedShowAction implements RewardedAd.ShowAction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RewardedShowAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void perform() {
        RewardedAdManager self = (RewardedAdManager) target;
        Activity activity = (Activity) argument;
        // Read at run time because a delayed run may find the ad gone; in that case it starts a
        // load and reports false to showListener.
        com.google.android.gms.ads.rewarded.RewardedAd ad = self.rewardedAd;
        if (ad != null) {
            ad.show(activity, new ListenerAdapter(self, 0));
        } else {
            self.load(activity, null);
            if (self.showListener != null) self.showListener.invokeCallback(false);
        }
    }
}
