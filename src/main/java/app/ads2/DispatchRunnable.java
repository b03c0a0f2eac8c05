package app.ads2;

import android.app.Dialog;

import com.event.sdk.model.enums.FlushReason;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.ah;
import com.inmobi.media.hr;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import adapi.RewardedAd2;
import app.network.ValueLoader;
import bus.Event;
import bus.EventHandler;
import components.LazySet;
import eventsdk.EventLogger;
import gauges.GaugeCollector;
import inject.Provider;
import logging.PerfLogger;
import metrics.GaugeReading;
import timing.Timer;
import transport.MetricTransport;
import transport.PendingMetric;

import java.util.Map;

/** 按 kind 分派执行的 Runnable */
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
        // Each kind fixes the types of target and argument, and a mismatched pair throws
        // ClassCastException. Any kind outside 0–9 falls to the default branch.
        switch (kind) {
            case 0: {
                // 拉起广告后关闭 loading 对话框
                RewardedAdManager self = (RewardedAdManager) target;
                RewardedAd2.ShowAction showImpl = (RewardedAd2.ShowAction) argument;
                // The ad is shown before the dialog is dismissed, so the loading dialog stays up
                // until the show call has run. A failed dismiss is printed and swallowed.
                showImpl.perform();
                try {
                    Dialog dialog = self.dialog;
                    if (dialog != null && dialog.isShowing()) self.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) target, (String) argument);
                break;

            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) target,
                        (com.applovin.exoplayer2.d.g_2) argument);
                break;

            case 3:
                ((EventLogger) target).flush((FlushReason) argument);
                break;

            case 4: {
                LazySet holder = (LazySet) target;
                Provider provider = (Provider) argument;
                // Locking on holder makes the actualSet check and the add one step. Before
                // actualSet exists the provider is queued, and afterwards its value is added
                // directly.
                synchronized (holder) {
                    if (holder.actualSet == null) {
                        holder.providers.add(provider);
                    } else {
                        holder.actualSet.add(provider.get());
                    }
                }
                break;
            }

            case 5: {
                Map.Entry entry = (Map.Entry) target;
                // Only the entry's key is used, as the handler. The value is ignored.
                Event event = (Event) argument;
                ((EventHandler) entry.getKey()).handle(event);
                break;
            }

            case 6: {
                ValueLoader self = (ValueLoader) target;
                TaskCompletionSource tcs = (TaskCompletionSource) argument;
                // Any exception from load fails the task instead of escaping run.
                try {
                    tcs.setResult(self.load());
                } catch (Exception e) {
                    tcs.setException(e);
                }
                break;
            }

            case 7: {
                GaugeCollector self = (GaugeCollector) target;
                Timer timer = (Timer) argument;
                PerfLogger logger = GaugeCollector.logger;
                GaugeReading reading = self.collect(timer);
                // A null reading is dropped, so readings never receives null.
                if (reading != null) {
                    self.readings.add(reading);
                }
                break;
            }

            case 8: {
                MetricTransport self = (MetricTransport) target;
                PendingMetric pending = (PendingMetric) argument;
                PerfLogger logger = MetricTransport.logger;
                self.send(pending.metric, pending.appState);
                break;
            }

            case 9:
                ah.j((ah) target, (hr) argument);
                break;

            default: {
                ShowOperationState self = (ShowOperationState) target;
                UnityAds.UnityAdsShowCompletionState completionState = (UnityAds.UnityAdsShowCompletionState) argument;
                ShowOperationState.a(self, completionState);
                break;
            }
        }
    }
}
