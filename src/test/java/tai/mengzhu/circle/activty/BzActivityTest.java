/*
 * Starts BzActivity with a pos extra, waits for its list to fill, then checks the title, the URLs
 * shown and the detail intent that a tap sends.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.Wait;
import tai.mengzhu.circle.adapter.BzAdapter;

@RunWith(RobolectricTestRunner.class)
public class BzActivityTest {
    private BzActivity start(int pos) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BzActivity.class).putExtra("pos", pos);
        BzActivity activity = Robolectric.buildActivity(BzActivity.class, intent).setup().get();
        // Rows arrive after setup, so the wait keeps the assertions from seeing an empty adapter.
        // It fails after ten seconds if no rows come.
        Wait.until(() -> activity.rv.getAdapter().getItemCount() > 0);
        return activity;
    }

    private List<String> shown(BzActivity activity) {
        return ((BzAdapter) activity.rv.getAdapter()).getData();
    }

    @Test
    public void jsonCategoryShowsImgElseSmallUrlAndATapOpensTheDetail() throws Exception {
        BzActivity activity = start(0);
        String base = "https://example.com/bz/dongman/";
        // Four entries show their img URL and the fifth shows its small URL, which is the fallback
        // the test name describes.
        List<String> shown = Arrays.asList(base + "1.jpg", base + "2.jpg", base + "3.jpg", base + "4.jpg", base + "5_s.jpg");
        assertEquals("动漫", activity.topbar.getTopBar().getTitle().toString());
        assertEquals(shown, shown(activity));

        // Tapping row 2 must start ImgDetailActivity at position 2 with the complete list, not
        // just the tapped URL.
        activity.rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("position", -1));
        assertEquals(shown, detail.getStringArrayListExtra("imgList"));
    }

    @Test
    public void databaseCategoriesReadTheirPage() throws Exception {
        // Positions 5, 7 and 8 read database pages. Position 5 yields 60 rows starting at row 61,
        // position 7 yields 20 rows from row 1, and position 8 yields 20 scenery rows that include
        // row 3 but not row 1.
        BzActivity scenery = start(5);
        assertEquals("风景", scenery.topbar.getTopBar().getTitle().toString());
        List<String> rows = shown(scenery);
        assertEquals(60, rows.size());
        assertEquals("https://example.com/db/fengjing/61.jpg", rows.get(0));

        List<String> avatars = shown(start(7));
        assertEquals(20, avatars.size());
        assertEquals("https://example.com/db/tx/1.jpg", avatars.get(0));

        List<String> creative = shown(start(8));
        assertEquals(20, creative.size());
        assertTrue(creative.contains("https://example.com/db/fengjing/3.jpg"));
        assertFalse(creative.contains("https://example.com/db/fengjing/1.jpg"));
    }
}
