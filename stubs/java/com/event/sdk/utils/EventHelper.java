// Stand-in for the event-reporting SDK's EventHelper (com.event.sdk): events are kept locally, nothing is sent.
package com.event.sdk.utils;

import android.os.Bundle;

import com.event.sdk.model.BaseRequestParams;
import com.event.sdk.model.InitParams;

import java.util.ArrayList;
import java.util.List;

public final class EventHelper {
    /** Events logged so far, in order: the name followed by the parameters as given. */
    public static final List<String> events = new ArrayList<>();
    public static InitParams initParams;
    public static BaseRequestParams requestParams;
    public static String did;
    public static volatile boolean blocked;

    private EventHelper() {
    }

    public static void init(InitParams params) {
        initParams = params;
    }

    public static void setBlocked(boolean value) {
        blocked = value;
    }

    public static void setDid(String value) {
        did = value;
    }

    public static void setRequestParams(BaseRequestParams params) {
        requestParams = params;
    }

    public static synchronized void logEvent(String name, Bundle params) {
        events.add(params == null ? name : name + " " + params);
    }
}
