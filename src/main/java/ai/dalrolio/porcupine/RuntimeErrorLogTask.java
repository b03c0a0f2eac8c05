/*
 * Reports a RuntimeException from the recording loop as ErrorLogTask reports engine errors: wraps
 * it in a PorcupineException, prints that stack trace and logs an analytics event with the
 * wrapper's message as error_log.
 */
package ai.dalrolio.porcupine;

import android.os.Bundle;

import app.util2.Analytics;

public final class RuntimeErrorLogTask implements Runnable {

    public final PorcupineManager.ManagerState state;
    public final RuntimeException exception;

    public RuntimeErrorLogTask(PorcupineManager.ManagerState state, RuntimeException exception) {
        this.state = state;
        this.exception = exception;

    }


    @Override
    public final void run() {

        PorcupineException wrapped = new PorcupineException(this.exception);

        wrapped.printStackTrace();
        Bundle params = new Bundle();
        params.putString("error_log", String.valueOf(wrapped.getMessage()));
        Analytics.logEvent("WakupFailed", params);
    }
}
