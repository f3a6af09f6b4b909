/*
 * Fills the profile screen from a profile response, run on each emitted value. Its profiles, and
 * the screen's session store, repository and prefs editor, are copied into the screen's adapter.
 * The grid then redraws and the loading bar hides. The content and the manage and add buttons
 * appear only when at least one profile came back.
 */
package com.elsator.ui.users;

import android.view.View;

import io.reactivex.rxjava3.disposables.Disposable;

import account.DeleteAccountData;

import io.reactivex.rxjava3.core.Observer;

public final class ProfilesObserver implements Observer {
    public final UserProfiles profiles;

    public ProfilesObserver(UserProfiles profiles) {
        this.profiles = profiles;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the source emits DeleteAccountData; any other type throws here.
        DeleteAccountData profileResponse = (DeleteAccountData) o;

        // This Populates Profile List
        profiles.adapter.profileList = profileResponse.getProfiles();
        // These are set on every emission, before the redraw, so rows bound by
        // notifyDataSetChanged use the current collaborators.
        profiles.adapter.activity = profiles;
        profiles.adapter.sessionStore = profiles.sessionStore;
        profiles.adapter.repository = profiles.repository;
        profiles.adapter.prefsEditor = profiles.prefsEditor;
        profiles.adapter.notifyDataSetChanged();
        profiles.binding.loadingBar.setVisibility(View.GONE);

        // An empty list still hides the loading bar but leaves the content and buttons as they
        // were.
        if (!profileResponse.getProfiles().isEmpty()) {

            profiles.binding.contentLayout.setVisibility(View.VISIBLE);
            profiles.viewModel.showManageButton.set(true);
            profiles.viewModel.showAddButton.set(true);
        }
    }

    /**
     * A failure is ignored, so the loading bar stays in whatever state it had.
     */
    @Override
    public void onError(Throwable e) {

    }

}
