// Stand-in for the event-reporting SDK's BaseRequestParams (com.event.sdk): extra parameters sent with events.
package com.event.sdk.model;

import java.util.Map;

public final class BaseRequestParams {
    public final Map<String, String> params;

    private BaseRequestParams(Map<String, String> params) {
        this.params = params;
    }

    public static final class Builder {
        private Map<String, String> params;

        public Builder setParamsMap(Map<String, String> v) { params = v; return this; }

        public BaseRequestParams build() { return new BaseRequestParams(params); }
    }
}
