/*
 * One test. After idling the main looper, it draws the decor view to a PNG under
 * target/screenshots, relative to the working directory. It then reads the list through its layout
 * manager and clicks row 8 to check that BzActivity receives pos 8.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uayi.cqii.taicai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the app as Android does, saves a screenshot of the launcher and opens a
 * category from it. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    public void launcherListsEveryScreenAndOpensACategory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs posted work so the window is laid out before it is measured and drawn. A
        // zero width or height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw produce real pixels.
        window.draw(new Canvas(screenshot));
        File file = new File("target/screenshots/MainActivity.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the launcher: " + file.getAbsolutePath());

        RecyclerView list = activity.findViewById(R.id.list);
        // Fourteen rows: nine BzActivity categories, four MoreActivity types and compression.
        assertEquals(14, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("动漫", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // findViewByPosition returns only rows that are laid out, so row 8 must fit in the default
        // screen height or this view is null.
        View eighth = list.getLayoutManager().findViewByPosition(8);
        assertEquals("炫酷", ((TextView) eighth.findViewById(R.id.title)).getText().toString());
        eighth.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BzActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(8, started.getIntExtra("pos", -1));
    }
}
