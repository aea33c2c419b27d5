package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Stand-in for the pickmedialib gallery helper, which no registry serves.
 */
public class MediaFileUtils {
    /**
     * Asks the media scanner to add the file to the gallery.
     */
    public static void refreshGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
