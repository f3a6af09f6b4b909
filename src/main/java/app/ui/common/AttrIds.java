/*
 * Holds one static int array of resource ids and no methods; the entries keep the order written
 * here.
 */
package app.ui.common;

public final class AttrIds {

    // Attribute resource ids of a styleable
    public static final int[] styleableIds = {
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130968933,
            2130968935,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968940,
            2130968941,
            2130968942
    };
}
