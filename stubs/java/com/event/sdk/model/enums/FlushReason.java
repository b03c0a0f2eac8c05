// Stand-in for the event-reporting SDK's FlushReason enum (com.event.sdk): why queued events are flushed.
package com.event.sdk.model.enums;

public enum FlushReason {
    EXPLICIT
}
