package com.quexin.pickmedialib;

import java.util.UUID;

/**
 * Stand-in for the pickmedialib helper, which no registry serves.
 */
public class PickerUtils {
    /**
     * A new name on each call.
     */
    public static String getRandomFileName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
