// Stand-in for the event-reporting SDK's InitParams (com.event.sdk): server address, key and log flag.
package com.event.sdk.model;

public final class InitParams {
    public final String baseUrl;
    public final String secretKey;
    public final boolean showLog;

    private InitParams(Builder b) {
        baseUrl = b.baseUrl;
        secretKey = b.secretKey;
        showLog = b.showLog;
    }

    public static final class Builder {
        private String baseUrl;
        private String secretKey;
        private boolean showLog;

        public Builder setBaseUrl(String v) { baseUrl = v; return this; }

        public Builder setSecretKey(String v) { secretKey = v; return this; }

        public Builder setIsShowLog(boolean v) { showLog = v; return this; }

        public InitParams build() { return new InitParams(this); }
    }
}
