/*
 * GMA-domain error built on j_2. The static factories format a message naming the request's a
 * value, and pass the metadata's a and b plus that message as data.
 */
package com.unity3d.scar.adapter.common;

public final class b_2 extends j_2 {

    public b_2(c_2 errorCode, String adapterError, Object... data) {
        super(errorCode, adapterError, data);
    }

    /**
     * Without an explicit code, the error uses SCAR_NOT_PRESENT and a null message.
     */
    public b_2(Object... data) {
        this(c_2.SCAR_NOT_PRESENT, null, data);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    /**
     * Factory a covers showing before load, and b covers missing query info metadata.
     */
    public static b_2 a(o8.c_2 adMetadata) {
        String errorMessage = String.format("Cannot show ad that is not loaded for placement %s", adMetadata.a);
        Object[] data = new Object[] { adMetadata.a, adMetadata.b, errorMessage };
        return new b_2(c_2.AD_NOT_LOADED_ERROR, errorMessage, data);
    }

    public static b_2 b(o8.c_2 adMetadata) {
        String errorMessage = String.format("Missing queryInfoMetadata for ad %s", adMetadata.a);
        Object[] data = new Object[] { adMetadata.a, adMetadata.b, errorMessage };
        return new b_2(c_2.QUERY_NOT_FOUND_ERROR, errorMessage, data);
    }
}
