/*
 * Downloads an image from a URL into the app's download folder and reports the result to a
 * DownloadCallback. The static Companion instance holds loadImage, which builds a timestamped
 * target path, then either reports an existing file at once or enqueues an OkHttp request.
 * DownloadResponseCallback runs on OkHttp's background thread, streams the body to the file,
 * registers it with the gallery through FileUtils.saveToGallery and posts success or failure to
 * the activity's UI thread. ShowCachedImageRunnable carries the success report for a file that is
 * already present.
 */
package tai.mengzhu.circle.storage;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tai.mengzhu.circle.App;

public final class ImageLoader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns at once; the result reaches the listener later. Each argument must be non-null,
         * or Intrinsics throws before any work starts.
         */
        public final void loadImage(Activity activity, String sourceUrl, DownloadCallback listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
            Intrinsics.checkNotNullParameter(listener, "listener");
            App app = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
            String savePath = app.getDownloadPath();
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = System.currentTimeMillis() + ".png";
            // The folder and name are joined with no separator, so a savePath of "/d/" and a name
            // of "123.png" give "/d/123.png".
            String filePath = savePath + fileName;
            // Because the name is the current millisecond, this matches only a file created in the
            // same millisecond; such a file is reported as a success without downloading.
            if (new File(filePath).exists()) {
                activity.runOnUiThread(new ShowCachedImageRunnable(listener, filePath));
                return;
            }
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(sourceUrl).build();
            // enqueue runs the request off the calling thread, and both callback methods below are
            // invoked on OkHttp's worker thread.
            okHttpClient.newCall(request).enqueue(new DownloadResponseCallback(listener, filePath, activity, fileName));
        }

        /**
         * Hands an already downloaded file to the listener as a success.
         */
        public static final class ShowCachedImageRunnable implements Runnable {
            final DownloadCallback listener;
            final String filePath;

            ShowCachedImageRunnable(DownloadCallback listener, String filePath) {
                this.listener = listener;
                this.filePath = filePath;
            }

            @Override
            public void run() {
                listener.onDownloadSuccess(filePath);
            }
        }

        /**
         * Keeps what onResponse needs to write the file, title the gallery entry and reach the UI
         * thread: the listener, target path, activity and file name.
         */
        public static final class DownloadResponseCallback implements Callback {
            final Activity activity;
            final String filePath;
            final DownloadCallback listener;
            final String fileName;

            DownloadResponseCallback(DownloadCallback listener, String filePath, Activity activity, String fileName) {
                this.listener = listener;
                this.filePath = filePath;
                this.activity = activity;
                this.fileName = fileName;
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(exception, "p");
                // onDownloadFailed is called here on the OkHttp thread, while only the toast is
                // posted to the UI thread.
                this.listener.onDownloadFailed();
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                FileOutputStream fileOutputStream = null;
                InputStream inputStream = null;
                byte[] buffer = new byte[2048];
                File file = new File(this.filePath);
                try {
                    // A non-2xx status becomes an IOException so it takes the same catch path as a
                    // stream error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    inputStream = body != null ? body.byteStream() : null;
                    fileOutputStream = new FileOutputStream(file);
                    while (true) {
                        Integer count = inputStream != null ? Integer.valueOf(inputStream.read(buffer)) : null;
                        int length = count != null ? count.intValue() : 0;
                        // read returns -1 only at end of stream; until then each chunk of up to
                        // 2048 bytes is written, and at the end the file is flushed, added to the
                        // gallery and reported as a success on the UI thread.
                        if (count != null && count.intValue() == -1) {
                            fileOutputStream.flush();
                            // saveToGallery runs on this worker thread, with the activity as
                            // context and fileName as the gallery title.
                            FileUtils.saveToGallery(this.activity, file, this.fileName);
                            this.activity.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    listener.onDownloadSuccess(filePath);
                                }
                            });
                            break;
                        }
                        fileOutputStream.write(buffer, 0, length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including the status one above, reports failure and a long
                    // toast on the UI thread.
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            listener.onDownloadFailed();
                            Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                        }
                    });
                } finally {
                    // Both streams are closed here whether or not the copy succeeded; a failing
                    // close is only logged so the other stream still gets closed.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
