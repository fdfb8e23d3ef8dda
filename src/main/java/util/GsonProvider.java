package util;

import com.google.gson.Gson;

/**
 * The one Gson that the stores share.
 */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
