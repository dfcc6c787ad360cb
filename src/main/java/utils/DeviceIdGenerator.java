/*
 * Takes the 32 hex digits of a random UUID, keeps the first 12 and upper-cases them with
 * Locale.ROOT.
 */
package utils;

import java.util.Locale;
import java.util.UUID;

/**
 * Makes a random device id.
 */
public final class DeviceIdGenerator {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT);
    }
}
