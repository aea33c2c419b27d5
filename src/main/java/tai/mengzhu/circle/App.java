package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * The application; holds the shared instance and the folders that downloads and compressed
 * pictures are written to.
 */
public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until the Application's onCreate has run.
        context = this;
    }

    public static App getContext() {
        return context;
    }

    /**
     * Ends with a separator, since ImageLoader appends the file name directly.
     */
    public String getDownloadPath() {
        return getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
    }

    public String getSavePath() {
        // Unlike getDownloadPath, this path has no trailing separator.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }
}
