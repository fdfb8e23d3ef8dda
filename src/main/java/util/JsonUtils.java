package util;

import java.lang.reflect.Type;

public final class JsonUtils {
    /**
     * Null for an empty string, as Gson gives.
     */
    public static <T> T fromJson(String json, Type type) {
        return GsonProvider.get().fromJson(json, type);
    }
}
