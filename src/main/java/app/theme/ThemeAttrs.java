/*
 * Nine integer ids in a fixed order. The array is static and its elements can be written, so any
 * write is seen by every reader.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attrIds = {
        2130968910,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130968918
    };
}
