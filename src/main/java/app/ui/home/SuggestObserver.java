/*
 * Observer for a suggestion submission. Any non-null result closes the given dialog and shows a
 * success message, while null leaves the dialog open.
 */
package app.ui.home;

import android.app.Dialog;

import com.elsator.R;
import app.util2.AppUtils;

public final class SuggestObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;
    public final Dialog dialog;

    public SuggestObserver(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(final Object m) {
        if (m != null) {
            dialog.dismiss();
            AppUtils.showMessage(fragment.requireActivity(), fragment.requireActivity().getString(R.string.suggest_success));
        }
    }
}
