/*
 * Starts MoreActivity with title, type and startPos extras and reads its BzAdapter rows right
 * after setup, without waiting, so the rows must be present when setup returns. It checks how each
 * type pages and filters its rows. It also checks that a tap opens the image preview only after
 * storage permission is granted.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import cc.shinichi.library.ImagePreviewActivity;
import tai.mengzhu.circle.adapter.BzAdapter;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private MoreActivity start(String title, int type, int startPos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class)
                .putExtra("title", title).putExtra("type", type).putExtra("startPos", startPos);
        return Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
    }

    private List<String> shown(MoreActivity activity) {
        return ((BzAdapter) activity.list.getAdapter()).getData();
    }

    @Test
    public void eachTypeListsItsRows() {
        // startPos offsets the page. Type 0 from 60 gives 60 rows starting at row 61, and type 2
        // from 50 gives 50 rows starting at row 51.
        MoreActivity travel = start("旅行", 0, 60);
        assertEquals("旅行", travel.topbar.getTopBar().getTitle().toString());
        assertEquals(60, shown(travel).size());
        assertEquals("https://example.com/db/fengjing/61.jpg", shown(travel).get(0));

        List<String> creative = shown(start("创意", 1, 0));
        assertEquals(60, creative.size());
        // Removing every non-digit joins all the digits of a URL into one number, which must be a
        // multiple of 3.
        for (String url : creative) assertEquals(0, Integer.parseInt(url.replaceAll("\\D", "")) % 3);

        List<String> avatars = shown(start("头像", 2, 50));
        assertEquals(50, avatars.size());
        assertEquals("https://example.com/db/tx/51.jpg", avatars.get(0));

        MoreActivity random = start("随机", 3, 0);
        assertEquals("随机", random.topbar.getTopBar().getTitle().toString());
        // Type 3 only has its count of 50 checked; its order is not checked.
        assertEquals(50, shown(random).size());
    }

    @Test
    public void tapOpensThePreviewOnceStorageIsGranted() {
        MoreActivity activity = start("旅行", 0, 0);
        activity.list.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answering the permission request with a denial must start no preview.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Robolectric records the permission request as a started activity, so it is drained
        // before checking for a preview.
        shadowOf(activity).getNextStartedActivity(); // the permission request itself
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granting the permission at application level makes the second tap open the preview
        // directly, at index 4 with the whole list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(4, preview.getIntExtra("index", -1));
        assertEquals(shown(activity), preview.getStringArrayListExtra("imageList"));
    }
}
