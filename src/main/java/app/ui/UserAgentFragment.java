package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The download manager's user-agent settings page as DialogClickListener2 (its add button) uses it: the
 * "add user agent" input dialog it shows is kept in userAgentDialog. The shrunk Fragment names the
 * handlers call stand beside the real ones.
 */
public class UserAgentFragment extends Fragment {
    public AlertDialogFragment userAgentDialog;

    /** isAdded. */
    public final boolean I() {
        return isAdded();
    }

    /** getChildFragmentManager. */
    public final FragmentManager s() {
        return getChildFragmentManager();
    }

    /** getString. */
    public final String C(int resId) {
        return getString(resId);
    }
}
