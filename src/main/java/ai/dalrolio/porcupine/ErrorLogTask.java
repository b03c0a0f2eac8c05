/*
 * Reports a PorcupineException on whatever thread runs it, normally the handler it was posted to:
 * prints the stack trace, then logs an analytics event whose error_log is the message, or the text
 * "null" when the message is null.
 */
package ai.dalrolio.porcupine;

import android.os.Bundle;

import app.util2.Analytics;

public final class ErrorLogTask implements Runnable {

    public final PorcupineManager.ManagerState state;
    public final PorcupineException exception;

    public ErrorLogTask(PorcupineManager.ManagerState state, PorcupineException exception) {
        this.state = state;
        this.exception = exception;
    }


    @Override
    public final void run() {

        exception.printStackTrace();

        Bundle params = new Bundle();
        params.putString("error_log", String.valueOf(exception.getMessage()));
        Analytics.logEvent("WakupFailed", params);
    }
}
