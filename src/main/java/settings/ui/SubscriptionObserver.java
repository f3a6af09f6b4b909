/*
 * Handles LiveData updates in one of three ways, picked by a type code, and casts the stored owner
 * and the emitted value to match. Code 0 takes a DeleteAccountData result, tells the user the
 * subscription ended and restarts at SplashActivity. Code 1 checks a HomeFragment's StatusResponse
 * and, when it is expired, starts a cancel whose result DetailObserver code 2 handles. Any other
 * code passes a PagedList to the adapter of the fragment held by a BrowseSpinnerListener.
 */
package settings.ui;

import android.content.Intent;

import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;

import app.ui.home.HomeFragment;

import app.ui.callbacks.DetailObserver;

import app.util2.AppUtils;

import androidx.paging.PagedList;

import app.browse.BrowseSpinnerListener;

import account.DeleteAccountData;

import api.model.StatusResponse;

import androidx.lifecycle.Observer;

public final class SubscriptionObserver implements Observer {
    public final int type;
    public final Object owner;

    public SubscriptionObserver(Object object, int type) {
        this.type = type;
        this.owner = object;
    }

    @Override
    public final void onChanged(Object object) {
        int type = this.type;
        Object object2 = this.owner;
        switch (type) {
            case 0 : {
                SettingsActivity activity = (SettingsActivity) object2;
                DeleteAccountData accountData = (DeleteAccountData) object;
                int noFlags = SettingsActivity.NO_FLAGS;
                AppUtils.showMessage(activity, "You Subscription has ended !");
                // SplashActivity starts first, then finish() closes settings so back does not
                // return to it.
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                break;
            }
            case 1 : {
                HomeFragment fragment = (HomeFragment) object2;
                StatusResponse response = (StatusResponse) object;
                PagedList.Config pageConfig = HomeFragment.PAGE_CONFIG;
                if (response.getStatus().equals("expired")) {
                    fragment.authViewModel.cancelSubscription();
                    // The activity rather than the fragment is the lifecycle owner, so results
                    // keep arriving while the activity lives even if the fragment's view is gone.
                    fragment.authViewModel.cancelResult.observe(fragment.requireActivity(), new DetailObserver(fragment, 2));
                }
                break;
            }
            default : {
                BrowseSpinnerListener browseSpinnerListener = (BrowseSpinnerListener) object2;
                PagedList contentItem = (PagedList) object;
                // The list is handed on as received, null included.
                browseSpinnerListener.fragment.adapter.submitList(contentItem);
                break;
            }
        }
    }
}
