package com.zero.magicshow.common.filter;

import com.zero.magicshow.R;
import com.zero.magicshow.core.filter.model.FilterType;

/**
 * Stand-in for the MagicShow filter helper, which no registry serves: each filter's placeholder
 * icon and name.
 */
public class FilterTypeHelper {
    private static final int[] ICONS = {R.drawable.filter_none, R.drawable.filter_warm, R.drawable.filter_cool,
            R.drawable.filter_sepia, R.drawable.filter_gray};
    private static final int[] NAMES = {R.string.filter_none, R.string.filter_warm, R.string.filter_cool,
            R.string.filter_sepia, R.string.filter_gray};

    public static int getIconRes(FilterType type) {
        return ICONS[type.ordinal()];
    }

    public static int getNameRes(FilterType type) {
        return NAMES[type.ordinal()];
    }
}
