/*
 * A LiveData observer whose type decides both the owner's class and the value it expects. Type 0
 * takes a HomeFragment and a subscription-ended response; any other type takes a
 * BrowseSpinnerListener and a PagedList. Passing the wrong pair fails with ClassCastException.
 */
package app.ui.home;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.browse.BrowseSpinnerListener;
import account.DeleteAccountData;
import app.util2.AppUtils;

import com.elsator.ui.splash.SplashActivity;

import androidx.paging.PagedList;

public final class SwitchingObserver implements Observer {
    public final int type;
    public final Object owner;

    public SwitchingObserver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (type) {
            case 0: {
                HomeFragment fragment = (HomeFragment) owner;
                DeleteAccountData response = (DeleteAccountData) arg;
                // Shows a toast, opens SplashActivity, then finishes the host activity so the home
                // screen leaves the back stack.
                AppUtils.showToast(fragment.requireActivity(), "You Subscription has ended !");
                Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                break;
            }
            default: {
                BrowseSpinnerListener adapter = (BrowseSpinnerListener) owner;
                PagedList items = (PagedList) arg;
                // The new pages go to the adapter of the fragment that this spinner listener
                // belongs to.
                adapter.fragment.adapter.submitList(items);
                break;
            }
        }
    }
}
