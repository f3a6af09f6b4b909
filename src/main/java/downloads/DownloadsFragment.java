package downloads;


import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.elsator.R;

import app.ui.AlertDialogFragment;

/**
 * The download manager's main screen as its dialog events (handlers.MultiActionListener kind 6) use it:
 * the about dialog, the storage-permission-denied dialog and the storage permission request that the
 * latter's retry button launches again.
 */
public class DownloadsFragment extends Fragment {

    public DialogFragment aboutDialog;
    public AlertDialogFragment permDeniedDialog;

    /** Asks for the storage permission; a refusal shows the permission-denied dialog. */
    public final ActivityResultLauncher<String> storagePermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (!granted) {
                    showPermDeniedDialog();
                }
            });

    /** Shows why the storage permission is needed; its negative button asks again. */
    public void showPermDeniedDialog() {
        if (getChildFragmentManager().findFragmentByTag("perm_denied_dialog") == null) {
            permDeniedDialog = AlertDialogFragment.newInstance(getString(R.string.perm_denied_title),
                    getString(R.string.perm_denied_warning), false, getString(R.string.ok), 0,
                    getString(R.string.perm_retry));
            permDeniedDialog.show(getChildFragmentManager(), "perm_denied_dialog");
        }
    }
}
