/*
 * Holds a one-element int array of a fixed id value.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids = new int[]{16842948};
}
