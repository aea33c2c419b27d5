/*
 * Drives PicCompressionActivity through its picker, its three modes and saving. Each test starts
 * with storage permission and a 400 by 300 PNG of noisy pixels in the cache folder. pick answers
 * the picker's content request with file URIs in a ClipData. save taps save, waits for the
 * activity to finish and returns the single new file in App's save folder. Results are checked
 * through decoded bounds, file size and extension, and the tip dialog's text is read from the
 * first TextView in its window.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.uayi.cqii.taicai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicCompressionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File photo;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Random pixels resist compression, so the file size depends clearly on the chosen
        // quality.
        photo = image("photo.png", 400, 300);
    }

    private File image(String name, int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        // A fixed seed makes every call with the same size produce the same pixels. The alpha byte
        // is forced to opaque.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Idling after each click runs the work the click posted before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(PicCompressionActivity activity, File... files) {
        click(activity.findViewById(R.id.ll_picker));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The first file seeds the ClipData and the rest are added as items, as in a multi-select
        // result. files must hold at least one entry.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent();
        result.setClipData(clip);
        // The result is delivered as RESULT_OK for the request just started, then the looper is
        // idled so the list updates.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PicCompressionActivity startWith(File... files) {
        PicCompressionActivity activity = Robolectric.buildActivity(PicCompressionActivity.class).setup().get();
        pick(activity, files);
        return activity;
    }

    /** The first view of that type under root, depth first. */
    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        // Children are searched in order and the first match is returned; the result is null when
        // nothing matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static String tip() {
        // The tip's message is taken from the first TextView in the dialog's window, so an earlier
        // TextView there would change what is read.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString();
    }

    /** Saves and returns the one file written to App's save path. */
    private static File save(PicCompressionActivity activity) throws Exception {
        // Names present before saving are recorded so the one new file can be found despite
        // leftovers. isFinishing signals that the save completed.
        Set<String> before = new HashSet<>(Arrays.asList(new File(App.getContext().getSavePath()).list()));
        click(activity.findViewById(R.id.tv_save));
        Wait.until(activity::isFinishing);
        assertEquals("压缩完成~", ShadowToast.getTextOfLatestToast());
        File[] written = new File(App.getContext().getSavePath()).listFiles(f -> !before.contains(f.getName()));
        assertEquals(1, written.length);
        return written[0];
    }

    private static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions and MIME type are read; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    @Test
    public void picksFillTheListWithoutRepeatsAndTheRemoveIconTakesThemOut() throws Exception {
        PicCompressionActivity activity = startWith(photo);
        // Picking the photo again alongside a new file must add only the new one, giving two
        // pictures, not three.
        pick(activity, photo, image("second.png", 40, 30));
        assertEquals("已选择2张图片", activity.tvPickerSize.getText().toString());
        View row = activity.recyclerPicture.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("second.png", ((TextView) row.findViewById(R.id.tv_item1)).getText().toString());
        // The second line of the row ends with the picture's width*height after a full-width
        // comma.
        assertTrue(((TextView) row.findViewById(R.id.tv_item2)).getText().toString().endsWith("，40*30"));

        // Each tap on the first row's remove icon takes one picture out. With none left, the count
        // text is empty.
        click(activity.recyclerPicture.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item2));
        assertEquals("已选择1张图片", activity.tvPickerSize.getText().toString());
        click(activity.recyclerPicture.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item2));
        assertEquals("", activity.tvPickerSize.getText().toString());
    }

    @Test
    public void saveAsksForWhatIsMissing() {
        PicCompressionActivity activity = Robolectric.buildActivity(PicCompressionActivity.class).setup().get();
        // With nothing picked, save only shows a tip. After picking, size mode asks for the width
        // and then the height, one missing field at a time.
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请选择图片", tip());

        pick(activity, photo);
        click(activity.rbType2);
        assertEquals(View.VISIBLE, activity.clType2.getVisibility());
        assertEquals(View.GONE, activity.clType1.getVisibility());
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入压缩宽", tip());
        activity.etWidth.setText("120");
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入压缩高", tip());
    }

    @Test
    public void qualityModeReencodesAtTheChosenQuality() throws Exception {
        PicCompressionActivity low = startWith(photo);
        // The label shows progress plus 10, so 0 means quality 10. The low save must be a JPEG
        // under half the size of the progress-90 save, with the width kept at 400.
        low.sbQuality.setProgress(0);
        assertEquals("10", low.tvQuality.getText().toString());
        File lowFile = save(low);
        PicCompressionActivity high = startWith(photo);
        high.sbQuality.setProgress(90);
        File highFile = save(high);
        assertTrue(lowFile.getName().endsWith(".jpg"));
        assertTrue(lowFile.length() < highFile.length() / 2);
        assertEquals(400, bounds(lowFile).outWidth);
    }

    @Test
    public void proportionModeScalesByTheChosenPercent() throws Exception {
        PicCompressionActivity activity = startWith(photo);
        click(activity.findViewById(R.id.rb_type3));
        // The proportion label shows progress plus 10 percent, so 40 gives 50%, which halves 400
        // by 300 to 200 by 150.
        activity.sbProportion.setProgress(40);
        assertEquals("50%", activity.tvProportion.getText().toString());
        BitmapFactory.Options written = bounds(save(activity));
        assertEquals(200, written.outWidth);
        assertEquals(150, written.outHeight);
    }

    @Test
    public void sizeModeWritesExactlyThatSizeInTheChosenFormat() throws Exception {
        PicCompressionActivity activity = startWith(photo);
        click(activity.rbType2);
        activity.etWidth.setText("120");
        activity.etHeight.setText("80");
        click(activity.findViewById(R.id.ll_format));
        ListView formats = find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        // Position 2 in the format popup is webp. The saved file must decode as image/webp at
        // exactly 120 by 80, even though that ratio differs from the source's 4:3.
        formats.performItemClick(null, 2, 2);
        assertEquals("webp", activity.tvFormat.getText().toString());
        File file = save(activity);
        assertTrue(file.getName().endsWith(".webp"));
        assertEquals("image/webp", bounds(file).outMimeType);
        assertEquals(120, bounds(file).outWidth);
        assertEquals(80, bounds(file).outHeight);
    }
}
