package app.ads2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** The rewarded manager's reward flag (only the app branch of a merged listener is kept). */
public final class ListenerAdapter implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;

    /**
     * The parameter order is (target, kind), the reverse of the other adapters' kind-first
     * constructors.
     */
    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdManager) target).rewardEarned = true;
    }
}
