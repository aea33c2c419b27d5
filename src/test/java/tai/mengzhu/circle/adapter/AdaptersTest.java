/*
 * Robolectric tests that put each adapter into a RecyclerView inside a new activity and check the
 * rows it binds: texts, typefaces, view ids and the colours of images and backgrounds. Colours are
 * read by drawing onto a bitmap, so the class runs in native graphics mode, where Canvas drawing
 * produces real pixels for getPixel. A checked row is told apart by 0xFFFFEC44; unchecked rows
 * show 0xFF412B5F or 0xFFE0E0E0. Any checkPosition must be set before row() binds the adapter.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uayi.cqii.taicai.R;
import com.zero.magicshow.common.filter.FilterTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The adapters whose screens are not in the app yet, each attached to a list in an activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersTest {
    /**
     * Each call builds its own activity, so rows from two calls come from separate lists. The list
     * uses a vertical LinearLayoutManager. findViewHolderForAdapterPosition returns null for a
     * position that was not laid out, and the dereference then throws, so only positions near the
     * top of the list can be read.
     */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The layout pass runs on the main looper; without idling it, no holder is bound yet.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The colour a drawable shows: the placeholder images are one colour each. */
    private static int color(Drawable drawable) {
        // The bounds must be set because a drawable draws nothing with empty bounds. The centre
        // pixel at (2, 2) of the 4×4 bitmap gives the single colour as ARGB.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, 2);
    }

    @Test
    public void filtersShowIconNameAndTheCheckedBackground() {
        FilterAdapter filters = new FilterAdapter();
        // The adapter has one row for each entry in FilterTypes.TYPES.
        assertEquals(FilterTypes.TYPES.length, filters.getItemCount());
        // Position 0 is checked without any setup, so its frame shows 0xFFFFEC44, while position 1
        // below shows 0xFF412B5F.
        View checked = row(filters, 0);
        assertEquals("原图", ((TextView) checked.findViewById(R.id.tv_item)).getText().toString());
        assertEquals(0xFFBDBDBD, color(((ImageView) checked.findViewById(R.id.iv_item)).getDrawable()));
        assertEquals(0xFFFFEC44, color(checked.findViewById(R.id.fl_item).getBackground()));
        assertEquals(0xFF412B5F, color(row(filters, 1).findViewById(R.id.fl_item).getBackground()));
    }

    @Test
    public void jigsawDrawsEachLayoutAndMarksTheCheckedOne() {
        JigsawModelAdapter jigsaw = new JigsawModelAdapter();
        // Set before binding, so row 1 is the checked row and row 0 is not.
        jigsaw.checkPosition = 1;
        View checked = row(jigsaw, 1);
        assertEquals(0xFFFFEC44, ((ColorDrawable) checked.getBackground()).getColor());
        View puzzle = checked.findViewById(R.id.item_puzzle);
        // The puzzle view is drawn at its laid-out size, and its centre pixel is expected to be
        // black.
        Bitmap drawn = Bitmap.createBitmap(puzzle.getWidth(), puzzle.getHeight(), Bitmap.Config.ARGB_8888);
        puzzle.draw(new Canvas(drawn));
        assertEquals(Color.BLACK, drawn.getPixel(puzzle.getWidth() / 2, puzzle.getHeight() / 2));
        assertEquals(0xFF412B5F, ((ColorDrawable) row(jigsaw, 0).getBackground()).getColor());
    }

    @Test
    public void stickersTypefacesAndAvatarsRenderTheirRows() {
        assertEquals(0xFFE53935, color(((ImageView) row(new StickerAdapter(), 0).findViewById(R.id.iv_item)).getDrawable()));

        StickerTypeAdapter types = new StickerTypeAdapter();
        types.checkPosition = 1;
        assertEquals(0xFFAD1457, color(((ImageView) row(types, 1).findViewById(R.id.iv_item)).getDrawable()));
        assertEquals(0xFF80CBC4, color(((ImageView) row(types, 0).findViewById(R.id.iv_item)).getDrawable()));

        TypefaceAdapter typefaces = new TypefaceAdapter();
        typefaces.setList(Arrays.asList(Typeface.SERIF, Typeface.MONOSPACE));
        // The typeface row's item view is the TextView itself, hence the cast of the whole row.
        TextView monospace = (TextView) row(typefaces, 1);
        assertEquals(Typeface.MONOSPACE, monospace.getTypeface());
        assertEquals(0xFFE0E0E0, color(monospace.getBackground()));
        // Row 0 is checked here although checkPosition was never set.
        assertEquals(0xFFFFEC44, color(row(typefaces, 0).getBackground()));

        TxAdapter avatars = new TxAdapter(new ArrayList<>(Arrays.asList("https://example.com/a.jpg", "https://example.com/b.jpg")));
        // Only the row's view id is asserted, so whether the URLs load does not affect this test.
        assertEquals(R.id.img, row(avatars, 1).getId());
    }
}
