/*
 * Routes clicks for several screens through one listener, choosing the action by kind and casting
 * target to the type that action needs: closing a premium web page, toggling overflow controls,
 * logging out, or resetting a search dialog. A target that does not match its kind fails with a
 * ClassCastException on click.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;

import app.player.OverflowControls;

import app.ui.home.HomeFragment;
import app.ui.home.LogoutObserver;
import app.ui.search.SearchDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PremiumWebFragment fragment = (PremiumWebFragment) target;
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 1: {
                OverflowControls controller = (OverflowControls) target;
                // Hide callbacks are reset on every click before the button is identified, even
                // for views that match neither id.
                controller.resetHideCallbacks();
                int id = view.getId();
                int exoOverflowShowId = R.id.exo_overflow_show;
                if (id == exoOverflowShowId) {
                    // The show button starts q and the hide button starts r; other view ids do
                    // nothing further.
                    controller.q.start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    controller.r.start();
                    return;
                }
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                // The server logout runs in the background and is not awaited; session, account,
                // profile, config and login data are cleared right away.
                fragment.userRepository.api.logout()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LogoutObserver());
                fragment.sessionManager.clear();
                fragment.accountManager.clear();

                SharedPreferences.Editor preferencesEditor = fragment.accountManager.preferencesEditor;
                preferencesEditor.remove("profile_id").commit();
                preferencesEditor.remove("profile_name").commit();
                preferencesEditor.remove("profile_avatar").commit();
                fragment.remoteConfig.clear();
                fragment.appConfigHolder.clear();
                fragment.loginManager.signOut();
                fragment.loginManager.clearData();
                // Restarting at SplashActivity and finishing the host activity sends the user back
                // through the splash checks with cleared state.
                Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                return;
            }
            default: {
                SearchDialog searchDialog = (SearchDialog) target;
                // Clearing the query restores the full item list to results before notifying the
                // adapter, then applies an empty filter.
                searchDialog.binding.searchInput.setText("");
                searchDialog.results.clear();
                searchDialog.results.addAll(searchDialog.allItems);
                searchDialog.adapter.notifyDataSetChanged();
                searchDialog.filter("");
                return;
            }
        }
    }
}
