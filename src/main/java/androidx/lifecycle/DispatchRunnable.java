package androidx.lifecycle;

import android.app.Dialog;

import lorvidor.MaxRewardedController;

/** The delayed MAX rewarded show (app code under a library package name). */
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
    public void run() {
        // Shows the ad, then dismisses the loading dialog
        MaxRewardedController controller = (MaxRewardedController) target;
        ((Runnable) argument).run();
        try {
            Dialog dialog = controller.loadingDialog;
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
