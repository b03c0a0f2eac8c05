package app.ads2;

import android.app.Activity;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.an;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adapi.RewardedAd2;
import app.ad.ResultCallback;
import guard.SyncGuard;
import runtime.TransportContext;
import scheduling.Uploader;

/** 多用途回调适配器：kind 决定 invoke 的分派目标 */
public final class CallbackAdapter implements RewardedAd2.ShowAction, com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.CriticalSection {
    /**
     * Only invoke(Object) reads kind, to pick kind 2 or the default branch. perform, execute and
     * the two-argument invoke ignore it and assume fixed target and argument types.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void perform() {
        // perform expects a RewardedAdManager target and an Activity argument, as
        // RewardedAdManager.show builds it with kind 0.
        RewardedAdManager self = (RewardedAdManager) target;
        Activity activity = (Activity) argument;
        RewardedAd ad = self.rewardedAd;
        if (ad != null) {
            ad.show(activity, new ListenerAdapter(self, 0));
        } else {
            // With no ad loaded, a reload starts with no load listener and the show listener gets
            // false at once.
            self.load(activity, null);
            RewardedAd2.RewardedShowCallback cb = self.showListener;
            if (cb != null) ((ResultCallback) cb).invokeCallback(false);
        }
    }

    @Override
    public final Object execute() {
        // execute expects an Uploader target and a TransportContext argument.
        Uploader self = (Uploader) target;
        TransportContext context = (TransportContext) argument;
        return self.store.hasPendingEvents(context);
    }

    @Override
    public final void invoke(Object cb) {
        switch (kind) {
            case 2:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) target, (ac) argument,
                        (com.applovin.exoplayer2.a.b_2) cb);
                break;
            // Every kind other than 2 lands here, so an unexpected kind is treated as this case.
            default:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.c.e_2) argument, (com.applovin.exoplayer2.a.b_2) cb);
                break;
        }
    }

    @Override
    public final void invoke(Object cb, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) target, (an) argument,
                (com.applovin.exoplayer2.a.b_2) cb, flags);
    }
}
