package app.ads2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import app.network.ServiceIntents;

import workers.WorkerPools;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.inmobi.media.eg;
import com.inmobi.media.ep;
import com.welmetra.talking.widget.LabelsView;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import configdata.ConfigContainer;
import guard.SyncGuard;
import persistence.EventStore;
import remote.RemoteConfig;
import runtime.TransportContext;
import scheduling.WorkInitializer;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

/** 多用途监听器桥接：kind 决定各回调的分派目标 */
public final class ListenerAdapter implements OnUserEarnedRewardListener, com.applovin.exoplayer2.c.i_2.a_2, SyncGuard.CriticalSection, Continuation, OnCompleteListener, OnFailureListener, SuccessContinuation, ep.c_2, LabelsView.OnVisibilityChangedListener, WebViewCompat.WebMessageListener {
    /**
     * execute (2 or other), onComplete (6 or other) and then(Object) (9 or other) read kind. The
     * other callbacks ignore it and cast target to their own fixed type.
     */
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
    public final Object execute() {
        switch (kind) {
            case 2:
                return ((EventStore) target).cleanUp();
            default: {
                WorkInitializer self = (WorkInitializer) target;
                // Every active context from the store is rescheduled. The null return only
                // satisfies the CriticalSection result.
                for (TransportContext context : self.store.loadActiveContexts()) {
                    self.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 6:
                ServiceIntents.finish((Intent) target);
                break;
            default: {
                ((ScheduledFuture) target).cancel(false);
                break;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        RemoteConfigManager.b((RemoteConfigManager) target, e);
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxy) {
        ((WebViewBridgeInterface) target).onHandleInvocation(webView, webMessageCompat, uri, z, javaScriptReplyProxy);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdManager) target).rewardEarned = true;
    }

    @Override
    public final void onVisibilityChanged(List list, List list2) {
        eg.c((eg) target, list, list2);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executorService = WorkerPools.executor;
        // Continuation runs whether the task succeeded or failed, so any waiter on the latch is
        // released either way.
        latch.countDown();
        return null;
    }

    @Override
    public final Task then(Object obj) {
        switch (kind) {
            case 9: {
                RemoteConfig self = (RemoteConfig) target;
                Void voidR = (Void) obj;
                // whenAllComplete waits for both cache tasks even if one fails. Both are handed on
                // to TaskContinuation with kind 5.
                Task<ConfigContainer> fetchedTask = self.fetchedCache.get();
                Task<ConfigContainer> activeTask = self.activeCache.get();
                return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(self.executor, new TaskContinuation(self, fetchedTask, 5, activeTask));
            }
            default: {
                com.google.firebase.remoteconfig.internal.a_2.a_3 self = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
                ConfigContainer container = (ConfigContainer) obj;
                int[] codes = com.google.firebase.remoteconfig.internal.a_2.k;
                // The container is ignored, and the result is an already completed task holding
                // target.
                return Tasks.forResult(self);
            }
        }
    }
}
