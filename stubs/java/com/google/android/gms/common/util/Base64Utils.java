// Stand-in for Google Play services basement's Base64Utils: called members only.
package com.google.android.gms.common.util;

import android.util.Base64;

public final class Base64Utils {
    public static String encode(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
