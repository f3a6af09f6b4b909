/*
 * Copies a dialog's current window attributes into a caller's LayoutParams. Every public method
 * here performs that same single copy through copyAttributes, and none of them sets anything back
 * on the window.
 */
package windows;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * Starts a dialog's layout parameters from its window's current ones, so that a caller changes
 * only the size or gravity and then sets them back on the window.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * dialog.getWindow() must be non-null here, so the dialog needs a window. copyFrom writes the
     * window's values into params, and the caller then edits params and applies them itself.
     */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    /**
     * From here on, each method is only another name for copyAttributes with identical arguments
     * and effect. A change to the copy belongs in copyAttributes alone.
     */
    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void copyFromWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void apply(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyLayout(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyLayoutParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyWindowParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void setupWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void prepare(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void prepareLayoutParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }
}
