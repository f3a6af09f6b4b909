package app.profiles;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.users.UserProfiles;

import app.account.Profile;

/**
 * Reports a profile delete and reloads the list on success.
 */
public final class DeleteProfileObserver implements bg.h_2 {
    public final ProfilesAdapter.ProfileViewHolder holder;

    public DeleteProfileObserver(ProfilesAdapter.ProfileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(holder.binding.e.getContext(),
                R.string.error, Toast.LENGTH_SHORT).show();
        bk.a_2.a.d(e, "Failed to delete profile", new Object[0]);
    }

    @Override
    public final void c(Object o) {
        Profile profile = (Profile) o;
        Toast.makeText(holder.binding.e.getContext(),
                R.string.profile_deleted, Toast.LENGTH_SHORT).show();
        com.google.gson.internal.a_2 ref = holder.adapter.deleteHostRef;
        // Without a host reference the toast is shown but the list is not reloaded.
        if (ref != null) {
            UserProfiles activity = (UserProfiles) ref.b;
            activity.configHolder.remoteRepository
                    .getProfiles()
                    .h(tg.a_2.c)
                    .f(ag.a_2.a())
                    .d(new UserProfiles.ProfilesReloadObserver(activity));
        }
    }

    @Override
    public final void b(cg.b_2 d) {
    }
}
