package com.applovin.exoplayer2.d;

/**
 * The wake-word manager's error callback. Its body is inlined in ErrorLogTask and
 * RuntimeErrorLogTask; a set callback makes RecordingTask post errors to them.
 */
public final class w_2 {
}
