package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that its own close button dismisses (settings.ui.ActionClickListener's default kind).
 */
public class ClosableDialog extends Dialog {
    public ClosableDialog(Context context) {
        super(context);
    }
}
