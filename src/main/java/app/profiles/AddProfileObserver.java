package app.profiles;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.users.UserProfiles;

import app.account.DeleteAccountData;

/**
 * Handles the add-profile result and reloads the list on success.
 */
public final class AddProfileObserver implements bg.h_2 {
    public final UserProfiles host;

    public AddProfileObserver(UserProfiles host) {
        this.host = host;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onError(Throwable e) {
        UserProfiles activity = this.host;
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
        // Sets progress visible on error, while success hides it.
        activity.profileState.isProgressVisible.g(Boolean.TRUE);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public final void c(Object o) {
        DeleteAccountData data = (DeleteAccountData) o;
        UserProfiles activity = this.host;
        Toast.makeText(activity, R.string.profile_added, Toast.LENGTH_SHORT).show();
        activity.profileState.isProgressVisible.g(Boolean.FALSE);
        // Notifies with the old list; the reload below supplies the new one.
        activity.profilesAdapter.notifyDataSetChanged();
        activity.configHolder.remoteRepository
                .getProfiles()
                .h(tg.a_2.c)
                .f(ag.a_2.a())
                .d(new ProfilesLoadObserver(activity));
    }

    @Override
    public final void b(cg.b_2 d) {
    }
}
