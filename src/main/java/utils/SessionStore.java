package utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Session values kept outside the preferences: the encoded form of a code, and the secondary
 * activation config from remote config.
 */
public final class SessionStore {

    private static String secondaryActivityConfig;

    /**
     * Base64 of the code, the form in which code info is stored.
     */
    public static String transform(String code) {
        return Base64.encodeToString(code.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void setSecondaryActivityConfig(String config) {
        secondaryActivityConfig = config;
    }
}
