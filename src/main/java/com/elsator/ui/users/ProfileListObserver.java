/*
 * Shows a profile response on the profile screen: the response's profiles and the screen's
 * session, repository and prefs editor go into the screen's adapter, then the grid refreshes and
 * the loading bar hides. UserProfiles uses it to reload the list after an avatar upload succeeds.
 */
package com.elsator.ui.users;

import android.view.View;

import io.reactivex.rxjava3.disposables.Disposable;

import account.DeleteAccountData;

import io.reactivex.rxjava3.core.Observer;

public final class ProfileListObserver implements Observer {
    public final UserProfiles owner;

    public ProfileListObserver(UserProfiles owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // A value of any other type here throws ClassCastException.
        DeleteAccountData profileResponse = (DeleteAccountData) o;

        // This Populates Profile List
        owner.adapter.profileList = profileResponse.getProfiles();
        // Handing the adapter its host and collaborators before notifyDataSetChanged means the
        // rows bound by that refresh already see them.
        owner.adapter.activity = owner;
        owner.adapter.sessionStore = owner.sessionStore;
        owner.adapter.repository = owner.repository;
        owner.adapter.prefsEditor = owner.prefsEditor;
        owner.adapter.notifyDataSetChanged();
        owner.binding.loadingBar.setVisibility(View.GONE);

        // With no profiles, the content and the manage and add buttons keep their current state.
        if (!profileResponse.getProfiles().isEmpty()) {
            owner.binding.contentLayout.setVisibility(View.VISIBLE);
            owner.viewModel.showManageButton.set(true);
            owner.viewModel.showAddButton.set(true);
        }
    }

    /**
     * Errors are dropped, so a failed load leaves the loading bar as it was.
     */
    @Override
    public void onError(Throwable e) {

    }

}
