package app.ui;

import androidx.fragment.app.Fragment;

/**
 * The download manager's user-agent settings page as DialogClickListener2 (its add button) uses it: the
 * "add user agent" input dialog it shows is kept in userAgentDialog.
 */
public class UserAgentFragment extends Fragment {
    public AlertDialogFragment userAgentDialog;
}
