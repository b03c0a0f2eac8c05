/*
 * Wraps one Gson instance to turn JSON text into an object of the given class.
 */
package json;

import com.google.gson.Gson;

public final class JsonMapper {
    private final Gson gson = new Gson();

    public Object fromJson(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
