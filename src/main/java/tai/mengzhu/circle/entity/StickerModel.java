/*
 * Pairs a drawable id with an optional checked-state id and offers two fixed lists: three plain
 * stickers and two sticker types.
 */
package tai.mengzhu.circle.entity;

import com.uayi.cqii.taicai.R;

import java.util.Arrays;
import java.util.List;

/**
 * A sticker, or a sticker type with the icon shown when it is checked.
 */
public class StickerModel {
    private final int icon;
    /**
     * Zero for plain stickers, which have no checked variant.
     */
    private final int checkIcon;

    public StickerModel(int icon, int checkIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
    }

    public int getIcon() {
        return icon;
    }

    public int getCheckIcon() {
        return checkIcon;
    }

    /**
     * Each call builds a new fixed-size list, so add or remove on it throws.
     */
    public static List<StickerModel> getStickerModel1() {
        return Arrays.asList(new StickerModel(R.mipmap.ic_sticker1, 0), new StickerModel(R.mipmap.ic_sticker2, 0),
                new StickerModel(R.mipmap.ic_sticker3, 0));
    }

    public static List<StickerModel> getStickerTypeModel() {
        return Arrays.asList(new StickerModel(R.mipmap.ic_sticker_type1, R.mipmap.ic_sticker_type1_check),
                new StickerModel(R.mipmap.ic_sticker_type2, R.mipmap.ic_sticker_type2_check));
    }
}
