package com.zero.magicshow.core.filter.model;

/**
 * Stand-in for the MagicShow filter kinds, which no registry serves.
 */
public enum FilterType {
    NONE, WARM, COOL, SEPIA, GRAY
}
