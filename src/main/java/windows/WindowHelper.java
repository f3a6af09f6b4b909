package windows;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * The callbacks' name for WindowUtils: starts a dialog's layout parameters from its window's
 * current ones.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        WindowUtils.copyAttributes(dialog, params);
    }
}
