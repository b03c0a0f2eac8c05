/*
 * Receives the outcome of a Google Mobile Ads query-info generation and forwards it to a
 * SignalListener, adding the placement id that was captured when the request was made. On success
 * the listener gets the placement id, the query string from QueryInfo and the QueryInfo itself. On
 * failure it gets only the error message.
 */
package app.ads.scar;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import z1.SignalListener;

public final class SignalInfoCallback extends QueryInfoGenerationCallback {
    public final SignalListener signalCallback;
    public final String placementId;
    public final int variant;

    public SignalInfoCallback(String placementId, SignalListener signalListener, int variant) {
        this.variant = variant;
        this.placementId = placementId;
        this.signalCallback = signalListener;
    }

    @Override
    public final void onFailure(String message) {
        SignalListener signalListener = this.signalCallback;
        // The message is forwarded unchanged, and every variant value, including ones other than 0
        // and 1, makes the same call.
        switch (this.variant) {
            case 0:
                signalListener.onFailure(message);
                return;
            case 1:
                signalListener.onFailure(message);
                return;
            default:
                signalListener.onFailure(message);
                return;
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        int variant = this.variant;
        String placementId = this.placementId;
        SignalListener signalListener = this.signalCallback;
        switch (variant) {
            case 0:
                // getQuery() is read here, so the listener gets the query string next to the
                // object it came from.
                signalListener.onSuccess(placementId, queryInfo.getQuery(), queryInfo);
                return;
            case 1:
                signalListener.onSuccess(placementId, queryInfo.getQuery(), queryInfo);
                return;
            default:
                signalListener.onSuccess(placementId, queryInfo.getQuery(), queryInfo);
                return;
        }
    }
}
