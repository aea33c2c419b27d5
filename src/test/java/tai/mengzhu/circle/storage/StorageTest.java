/*
 * Robolectric tests for sharing a file through the FileProvider and for ModelDatabase's image
 * queries, including a check that repeated queries do not leak open files.
 */
package tai.mengzhu.circle.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shareFileSendsAnExistingFileThroughTheProvider() throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        FileUtils.shareFile(app, file.getPath());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file sits under the app's external Pictures folder, which the provider serves under
        // the path name "files" with the com.uayi.cqii.taicai.fileprovider authority.
        assertEquals("content://com.uayi.cqii.taicai.fileprovider/files/Pictures/shared.jpg", stream.toString());

        // For a path that does not exist, the expected result is a toast, not a chooser.
        FileUtils.shareFile(app, new File(file.getParent(), "missing.jpg").getPath());
        assertEquals("分享文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryImagesByTypeReturnsAtMostSixtyOfThatType() {
        List<String> pets = ModelDatabase.queryImagesByType("萌宠");
        // The "萌宠" type is expected to yield exactly 60 URLs, each under /mengchong/.
        assertEquals(60, pets.size());
        for (String url : pets) assertTrue(url.contains("/mengchong/"));
    }

    @Test
    public void queriesCloseTheirConnection() {
        // One query runs before counting, so files opened only on first use are not counted
        // against the later queries.
        ModelDatabase.queryRandomImages(5);
        // Counts open descriptors through /proc/self/fd, which works only on Linux. Twenty more
        // queries must add fewer than 5.
        int openFiles = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) ModelDatabase.queryRandomImages(5);
        assertTrue(new File("/proc/self/fd").list().length < openFiles + 5);
    }
}
