/*
 * Two static helpers around files on disk. saveToGallery makes an image file visible to the
 * device's media collection by several overlapping routes, chosen partly by platform version.
 * shareFile offers a file to other apps through the system chooser, or shows a toast if the file
 * is missing.
 */
package tai.mengzhu.circle.storage;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;

public class FileUtils {
    public static void saveToGallery(final Context context, File file, String title) {
        MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(context, null);
        // connect() is asynchronous, so scanFile runs only if the connection already reports
        // connected at this point; otherwise this first scan is skipped.
        mediaScannerConnection.connect();
        if (mediaScannerConnection.isConnected()) {
            mediaScannerConnection.scanFile(file.getAbsolutePath(), "image/png");
        }
        mediaScannerConnection.disconnect();
        Uri fileUri = Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri);
        context.sendBroadcast(intent);
        try {
            // insertImage adds a copy of the file to the MediaStore images collection under the
            // given title; a FileNotFoundException is only logged and the method goes on.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), title, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // From KitKat on, the static scan is used and its completion broadcasts again with the
        // content uri it produced; the return keeps the mount broadcast below for older versions
        // only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                }
            });
            return;
        }
        String parent = file.getParent();
        File parentDir = new File(parent);
        Uri parentUri = Uri.fromFile(parentDir.getAbsoluteFile());
        // Before KitKat, a media-mounted broadcast on the parent folder asks for that folder to be
        // rescanned.
        Intent mountedIntent = new Intent("android.intent.action.MEDIA_MOUNTED", parentUri);
        context.sendBroadcast(mountedIntent);
    }

    public static void shareFile(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent("android.intent.action.SEND");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "com.uayi.cqii.taicai.fileprovider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
            }
            // The MIME type is always the xlsx spreadsheet type, whatever the file actually holds.
            intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the chooser. setFlags
            // replaces the earlier read flag, which the next line adds back.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
    }
}
