/*
 * Both methods decode, scale and write the image. Write failures are only printed, and
 * compressToSize always uses quality 100.
 */
package com.quexin.pickmedialib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the pickmedialib compressor, which no registry serves: decodes the picture, scales
 * it and encodes it with Bitmap.
 */
public class ImageCompressor {
    public static void compress(String path, float proportion, Bitmap.CompressFormat format, int quality, String outPath) {
        Bitmap source = BitmapFactory.decodeFile(path);
        int width = Math.max(1, Math.round(source.getWidth() * proportion));
        int height = Math.max(1, Math.round(source.getHeight() * proportion));
        write(Bitmap.createScaledBitmap(source, width, height, true), format, quality, outPath);
    }

    public static void compressToSize(String path, float width, float height, Bitmap.CompressFormat format, String outPath) {
        Bitmap source = BitmapFactory.decodeFile(path);
        write(Bitmap.createScaledBitmap(source, Math.round(width), Math.round(height), true), format, 100, outPath);
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String outPath) {
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
