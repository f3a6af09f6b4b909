/*
 * Exposes ATTRS, a shared constant array of four int values.
 */
package app.theme2;

public final class ThemeAttrs {
    public static final int[] ATTRS = {2130968658, 2130969216, 2130969390, 2130970496};
}
