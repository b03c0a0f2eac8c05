// Stand-in for the ad remote-config server: answers the app's signed config request.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers the form body the app posts to api/v1/remote_config. A body whose "sign" is not the MD5
 * of its other fields (sorted by key) gets an empty object; otherwise the answer names ad units of
 * both networks (1 AdMob, 2 AppLovin MAX) and the "default" switches the app reads.
 */
public final class AdConfigAnswer {
    private static final String AD_CONFIG = "{\"units\":["
            + unit("inter", 1, item("stub-admob-inter", 1, 5, "0.02", 1) + "," + item("stub-max-inter", 2, 4, "0.01", 2))
            + "," + unit("inter_open", 1, item("stub-admob-open", 1, 5, "0.02", 1) + "," + item("stub-max-open", 2, 4, "0.01", 2))
            + "," + unit("native", 1, item("stub-admob-native", 1, 2, "0.01", 2) + "," + item("stub-max-native", 2, 2, "0.02", 1))
            + "," + unit("banner", 1, item("stub-admob-banner", 1, 1, "0.02", 1) + "," + item("stub-max-banner", 2, 1, "0.01", 2))
            + "," + unit("reward", 1, item("stub-admob-reward", 1, 3, "0.02", 1) + "," + item("stub-max-reward", 2, 3, "0.01", 2))
            + ",{\"name\":\"max_key\",\"strategy\":0,\"items\":[{\"id\":\"max_key\",\"value\":\"stub-max-sdk-key\"}]}"
            + "]}";

    private static final String DEFAULTS = "{\"ad_loading\":500,\"show_load\":true,\"iap\":true,"
            + "\"inter_guide1\":true,\"inter_guide2\":true,\"inter_guide3\":true,"
            + "\"ad_unit\":{\"stub-admob-inter\":{\"display\":true,\"show_count\":200,\"show_interval\":0,\"click_interval\":0}}}";

    private static String unit(String name, int strategy, String items) {
        return "{\"name\":\"" + name + "\",\"strategy\":" + strategy + ",\"items\":[" + items + "]}";
    }

    private static String item(String id, int network, int format, String revenue, int priority) {
        return "{\"id\":\"" + id + "\",\"network\":\"" + network + "\",\"format\":\"" + format
                + "\",\"revenue\":\"" + revenue + "\",\"priority\":\"" + priority + "\",\"weight\":\"0.5\"}";
    }

    public static String answer(String requestBody) {
        TreeMap<String, String> params = new TreeMap<>();
        for (String pair : (requestBody == null ? "" : requestBody).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String sign = params.remove("sign");
        if (sign == null || !sign.equals(md5(params))) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        String keys = params.getOrDefault("keys", "");
        if (keys.contains("ad_config")) {
            sb.append("\"ad_config\":").append(AD_CONFIG);
        }
        if (keys.contains("default")) {
            sb.append(sb.length() > 1 ? "," : "").append("\"default\":").append(DEFAULTS);
        }
        return sb.append("}").toString();
    }

    /** The app's signature: MD5 hex of key=value pairs joined by '&' in key order (no secret is known here). */
    private static String md5(TreeMap<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(query.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 255));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
