/*
 * Stateless static helpers: a clock read, parcel unwrapping, small string and map builders, log
 * forwarders that assemble a message in a StringBuilder before handing it to a logger, and maps
 * from integer codes to names. Several helpers append to a caller-supplied StringBuilder, which
 * keeps the appended text after the call.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import app.core.AppController;
import app.lifecycle.Releaser;
import app.recording.Recorder;
import app.registry.RegistryEntry;
import app.services.DefaultServiceFactory;
import app.source.Source;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzfr;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/**
 * Collection of functions without Context
 */
public final class Utils {

    /**
     * Milliseconds since the Unix epoch, read through a newly allocated Date.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        final IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after the binder is read, so the caller must not use it
        // afterwards.
        parcel.recycle();
        return iObjectWrapper;
    }

    public static com.mbridge.msdk.c.a_2 loadBridgeConfig(com.mbridge.msdk.c.b_2 manager) {
        com.mbridge.msdk.c.a_2 config = manager.b(com.mbridge.msdk.foundation.controller.a_2.d().g());
        return config;
    }

    public static Object getValidatedItem(zzbl command, int index, List list, int itemIndex) {
        // zzh.zzh receives the command name, index and list before the read; list.get then throws
        // IndexOutOfBoundsException if itemIndex is outside 0..size-1.
        zzh.zzh(command.name(), index, list);
        return list.get(itemIndex);
    }

    public static String appendUri(String part1, Uri uri) {
        return new StringBuilder(part1).append(uri).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole content, e.g. a builder holding "a="
     * with 5 and ";" returns "a=5;" and keeps that text.
     */
    public static String appendIntAndString(StringBuilder stringBuilder, int i, String suffix) {
        stringBuilder.append(i);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static StringBuilder buildTimedString(String prefix, long time, String suffix) {
        // Returns the builder rather than a String so callers can keep appending.
        return new StringBuilder(prefix).append(time).append(suffix);
    }

    /**
     * Mutable map holding exactly one entry.
     */
    public static HashMap newClassMap(Class key, RegistryEntry value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static Iterator loadServices() {
        try {
            // The iterator always yields one DefaultServiceFactory; any failure while constructing
            // it surfaces as a ServiceConfigurationError with the original throwable as cause.
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void logDebugEvent(int eventId, int value, boolean flag, String message){
        AppController.getInstance().getEventLogger().logEvent(eventId, value, flag, message);
    }

    public static void logMediationEvent(com.applovin.impl.mediation.i_2 mediation, StringBuilder builder, String message,
            Bundle bundle, com.applovin.impl.sdk.y_2 logger, String tag) {
        // Message order is the mediation text from i_2.b, then message, then the bundle's
        // toString, all passed with tag to logger.c.
        builder.append(com.applovin.impl.mediation.i_2.b(mediation));
        builder.append(message);
        builder.append(bundle);
        logger.c(tag, builder.toString());
    }

    public static void logWarning(zzfr service, String s) {
        service.zzay().zzj().zza(s);
    }

    public static void logTrace(String prefix, int value, String tag) {
        com.mbridge.msdk.foundation.tools.x_2.a(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logAdListener(StringBuilder stringBuilder, MaxAdListener maxAdListener,
            com.applovin.impl.sdk.y_2 logger, String str) {
        // The listener is appended through its toString before the whole builder content goes to
        // logger.b.
        stringBuilder.append(maxAdListener);
        logger.b(str, stringBuilder.toString());
    }

    public static void logAdapterMessage(StringBuilder stringBuilder, String s, GoogleAdManagerMediationAdapter googleAdManagerMediationAdapter) {
        stringBuilder.append(s);
        googleAdManagerMediationAdapter.log(stringBuilder.toString());
    }

    public static void logVerboseMessage(StringBuilder stringBuilder, String adWidth, String adHeight, IronLog ironLog){
        // Width and height are appended back to back, e.g. "120" and "50" give "12050", unless the
        // strings or builder already hold separators.
        stringBuilder.append(adWidth);
        stringBuilder.append(adHeight);
        ironLog.verbose(stringBuilder.toString());
    }

    public static void releaseAndRecord(Source source, Recorder target, Recorder released) {
        // The source value is recorded into target before released is handed to Releaser.
        target.record(source.getValue());
        Releaser.release(released);
    }

    /**
     * E.g. getStageName(3) returns "DATA_CACHE"; any value outside 1 to 6 returns the four-letter
     * string "null", not a null reference.
     */
    public static String getStageName(int stage) {
        if (stage == 1) {
            return "INITIALIZE";
        } else if (stage == 2) {
            return "RESOURCE_CACHE";
        } else if (stage == 3) {
            return "DATA_CACHE";
        } else if (stage == 4) {
            return "SOURCE";
        } else if (stage == 5) {
            return "ENCODE";
        } else if (stage == 6) {
            return "FINISHED";
        } else {
            return "null";
        }
    }

    /**
     * Codes 1 to 4 map to names; anything else, including 0 and negatives, returns the string
     * "null".
     */
    public static String getStatusName(int i) {
        if (i == 1) {
            return "OK";
        } else if (i == 2) {
            return "TRANSIENT_ERROR";
        } else if (i == 3) {
            return "FATAL_ERROR";
        } else if (i == 4) {
            return "INVALID_PAYLOAD";
        } else {
            return "null";
        }
    }

}
