/*
 * Opens ImgDetailActivity on a list of image URLs at position 0, taps the download icon, then
 * checks the toast, the loading dialog and the files left in App's download folder. Storage write
 * permission is granted before each test. The server is either a MockWebServer with a dispatcher
 * or a port with nothing listening, which covers success, a refused connection and an error
 * status.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.uayi.cqii.taicai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private ImgDetailActivity start(String... urls) {
        Intent intent = new Intent(app, ImgDetailActivity.class).putExtra("position", 0)
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(urls)));
        return Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
    }

    /**
     * An 8 by 8 PNG in one colour. Red and blue give different bytes, so a saved file shows which
     * page was downloaded.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void downloadSavesTheSwipedToPage() throws Exception {
        byte[] first = png(Color.RED);
        byte[] second = png(Color.BLUE);
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Only /second.png gets the blue bytes; every other path gets red.
                    return new MockResponse().setBody(new Buffer().write(request.getPath().equals("/second.png") ? second : first));
                }
            });
            ImgDetailActivity activity = start(server.url("/first.png").toString(), server.url("/second.png").toString());
            // The scroll must settle before the tap. Idling two seconds lets the pager come to
            // rest on page 1, so the download targets the second URL.
            activity.rvImage.smoothScrollToPosition(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            activity.findViewById(R.id.ivDownload).performClick();
            Wait.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
            File[] saved = new File(App.getContext().getDownloadPath()).listFiles();
            // Expecting exactly one file assumes the folder starts empty in this test. Its bytes
            // must equal the second image.
            assertEquals(1, saved.length);
            assertArrayEquals(second, Files.readAllBytes(saved[0].toPath()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void refusedDownloadToastsFailure() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves it unused, so the
        // download's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ImgDetailActivity activity = start("http://127.0.0.1:" + closedPort + "/a.png");
        activity.findViewById(R.id.ivDownload).performClick();
        Wait.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is waited for separately, since it may close on a later looper turn than the
        // toast.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void errorStatusIsNotSavedAsADownload() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Every path answers 404 with a body. That must produce the failure toast and
                    // no file, rather than a saved error page.
                    return new MockResponse().setResponseCode(404).setBody("not found");
                }
            });
            ImgDetailActivity activity = start(server.url("/gone.png").toString());
            activity.findViewById(R.id.ivDownload).performClick();
            Wait.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, new File(App.getContext().getDownloadPath()).listFiles().length);
        }
    }
}
