/*
 * Dispatches three taps on mode. 0 deletes a profile from its row, 1 opens the details screen for
 * a title by its type, and any other value opens settings from a cast dialog and closes that
 * dialog. owner and payload must match the branch: (0, ProfileViewHolder, Profile), (1,
 * ItemsPresenter, MediaTitle) or another value with EpisodeHolder and Dialog.
 */
package app.profiles;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.users.UserProfiles;

import app.account.Profile;
import app.home.CastSessionHandler;
import app.home.ItemsPresenter;
import media.MediaTitle;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog;
        switch (mode) {
            case 0:
                ProfilesAdapter.ProfileViewHolder holder = (ProfilesAdapter.ProfileViewHolder) owner;
                Profile profile = (Profile) payload;
                ProfilesAdapter adapter = holder.adapter;
                Context context = adapter.context;
                // If the adapter's context is the profiles activity and it is finishing or
                // destroyed, no request is sent. Any other context type skips the check.
                if (context instanceof UserProfiles) {
                    UserProfiles activity = (UserProfiles) context;
                    if (activity.isFinishing() || activity.isDestroyed()) return;
                }
                // The delete runs on the io scheduler and reports on the main thread to
                // DeleteProfileObserver, which reloads the list on success.
                adapter.profileRepository.remoteRepository
                        .deleteProfile(String.valueOf(profile.getId()))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DeleteProfileObserver(holder));
                break;
            case 1:
                ItemsPresenter presenter = (ItemsPresenter) owner;
                MediaTitle title = (MediaTitle) payload;
                Context ctx = presenter.context;
                // Types are compared exactly, case included, and any other type opens nothing. The
                // equals calls are made on the literals, so a null type also just opens nothing.
                // All three screens get the title under the key "movie".
                if ("anime".equals(title.getType())) {
                    Intent intent = new Intent(ctx, AnimeDetailsActivity.class);
                    intent.putExtra("movie", title);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work
                    // when the presenter's context is not an activity.
                    intent.setFlags(268435456);
                    ctx.startActivity(intent);
                } else if ("serie".equals(title.getType())) {
                    Intent intent = new Intent(ctx, SerieDetailsActivity.class);
                    intent.putExtra("movie", title);
                    intent.setFlags(268435456);
                    ctx.startActivity(intent);
                } else if ("movie".equals(title.getType())) {
                    Intent intent = new Intent(ctx, MovieDetailsActivity.class);
                    intent.setFlags(268435456);
                    intent.putExtra("movie", title);
                    ctx.startActivity(intent);
                }
                break;
            default:
                CastSessionHandler.EpisodeHolder holder2 = (CastSessionHandler.EpisodeHolder) owner;
                dialog = (Dialog) payload;
                CastSessionHandler info = holder2.handler;
                // The settings screen is started before the dialog passed as payload is dismissed.
                info.context.startActivity(new Intent(info.context, SettingsActivity.class));
                dialog.dismiss();
        }
    }
}
