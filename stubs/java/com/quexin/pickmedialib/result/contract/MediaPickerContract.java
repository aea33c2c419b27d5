/*
 * createIntent stores the context and input that parseResult reads, so both must be called on the
 * same instance, in that order. parseResult starts from the preselected list and adds new paths
 * until the max count is reached. Content that is not a file is copied into the cache under the
 * uri's last segment. On a cancel, the preselected list comes back with picked set to false.
 */
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.format.Formatter;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.entity.MediaPickerResult;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the pickmedialib picker, which no registry serves: opens the system picker for
 * several files and merges the picks into the preselected list, up to the max count.
 */
public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private Context context;
    private MediaPickerParameter parameter;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        this.parameter = input;
        return new Intent(Intent.ACTION_GET_CONTENT).setType(input.getMimeType())
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> list = new ArrayList<>(parameter.getSelectedList());
        if (resultCode != Activity.RESULT_OK || intent == null) return new MediaPickerResult(false, list);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) uris.add(clipData.getItemAt(i).getUri());
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        Set<String> paths = new HashSet<>();
        for (MediaModel model : list) paths.add(model.getPath());
        for (Uri uri : uris) {
            if (list.size() >= parameter.getMaxCount()) break;
            File file = toFile(uri);
            if (file != null && paths.add(file.getPath())) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                list.add(new MediaModel(file.getPath(), file.getName(), Formatter.formatFileSize(context, file.length()),
                        options.outWidth, options.outHeight));
            }
        }
        return new MediaPickerResult(true, list);
    }

    /**
     * A file uri is used in place; other content is copied into the cache folder.
     */
    private File toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = new File(context.getCacheDir(), uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
