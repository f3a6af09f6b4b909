package app.ui;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so any button or item closes the dialog.
        dialog.dismiss();
    }
}
