package com.zero.magicshow.common.filter;

import com.zero.magicshow.core.filter.model.FilterType;

/**
 * Stand-in for the MagicShow filter list, which no registry serves.
 */
public class FilterTypes {
    public static final FilterType[] TYPES = FilterType.values();
}
