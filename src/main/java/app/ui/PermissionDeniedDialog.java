package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import com.elsator.R;

/**
 * A helper class to show a permission denied dialog.
 */

public class PermissionDeniedDialog extends AlertDialogFragment {

    public static PermissionDeniedDialog newInstance() {
        PermissionDeniedDialog frag = new PermissionDeniedDialog();
        Bundle args = new Bundle();

        // An empty Bundle is still set as the arguments, so the fragment always has arguments.
        frag.setArguments(args);
        return frag;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog returned by super.onCreateDialog is dropped. The one built below is returned instead.
        super.onCreateDialog(savedInstanceState);

        String title = getString(R.string.perm_denied_title);
        String message = getString(R.string.perm_denied_warning);
        String positiveButton = getString(R.string.yes);
        String negativeButton = getString(R.string.no);

        return buildDialog(title, message, null, positiveButton, negativeButton, null, false);
    }

}
