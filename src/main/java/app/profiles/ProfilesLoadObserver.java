/*
 * Shows a loaded list of profiles on UserProfiles. The answer's profiles and the activity's
 * settings, repository and preferences editor go into the adapter, and the progress bar hides. The
 * list and its buttons appear when there is at least one profile. Any error clears the stored user
 * and settings and sends the user to the login screen. AddProfileObserver also calls onNext
 * directly with an add answer.
 */
package app.profiles;

import android.content.Intent;
import android.content.SharedPreferences;

import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.users.UserProfiles;

import java.util.List;

import account.DeleteAccountData;
import app.account.Profile;
import app.catalog.ConfigHolder;
import app.prefs.AppSettings;

public final class ProfilesLoadObserver implements io.reactivex.rxjava3.core.Observer {
    public final UserProfiles host;

    public ProfilesLoadObserver(UserProfiles host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        UserProfiles activity = this.host;
        // Both stores are cleared before LoginActivity starts, and the profiles screen is
        // finished, so back does not return here.
        activity.authManager.clear();
        activity.appSettings.clear();
        activity.startActivity(
                new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    public final void onNext(Object o) {
        DeleteAccountData data = (DeleteAccountData) o;
        UserProfiles activity = this.host;
        ProfilesAdapter adapter = activity.profilesAdapter;
        List<Profile> profiles = data.getProfiles();
        AppSettings sessionManager = activity.appSettings;
        ConfigHolder repository = activity.configHolder;
        SharedPreferences.Editor prefsEditor = activity.prefsEditor;
        // These fields are assigned before notifyDataSetChanged, but the adapter's change observer
        // can still replace context, sessionManager or profileRepository if its alternate fields
        // are set.
        adapter.profiles = profiles;
        adapter.context = activity;
        adapter.sessionManager = sessionManager;
        adapter.profileRepository = repository;
        adapter.prefsEditor = prefsEditor;
        adapter.notifyDataSetChanged();
        // 8 is View.GONE; the bar hides whether or not any profile came back.
        activity.binding.progressBar.setVisibility(8);
        // 0 is View.VISIBLE. With an empty list, the list view's visibility and both buttons are
        // left as they were.
        if (!data.getProfiles().isEmpty()) {
            activity.binding.profilesList.setVisibility(0);
            ProfileState state = activity.profileState;
            state.showManageButton.set(Boolean.TRUE);
            state.showAddButton.set(Boolean.TRUE);
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }
}
