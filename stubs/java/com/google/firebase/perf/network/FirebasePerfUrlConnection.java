// Stand-in for Firebase Performance's URL instrumentation: called members only (no tracing).
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
