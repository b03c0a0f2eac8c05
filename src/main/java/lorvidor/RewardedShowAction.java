/*
 * A Runnable that shows the controller's rewardedAd at the stored placement; rewardedAd is read
 * only when run, so it must be set by then.
 */
package lorvidor;

/** Shows the controller's loaded MAX rewarded ad at the placement. */
public final class RewardedShowAction implements Runnable {
    public final int kind;
    public final MaxRewardedController controller;
    public final String placement;

    public RewardedShowAction(int kind, MaxRewardedController controller, String placement) {
        this.kind = kind;
        this.controller = controller;
        this.placement = placement;
    }

    @Override
    public void run() {
        controller.rewardedAd.showAd(placement);
    }
}
