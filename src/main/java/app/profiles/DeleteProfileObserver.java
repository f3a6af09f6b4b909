/*
 * Receives the result of a profile delete started from a row. A failure shows a toast and logs the
 * error. A success shows a toast and asks the server for the profile list again, which
 * UserProfiles.ProfilesReloadObserver then shows. The toast context comes from the row's root
 * view, not from the host activity.
 */
package app.profiles;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.users.UserProfiles;

import app.account.Profile;

public final class DeleteProfileObserver implements io.reactivex.rxjava3.core.Observer {
    public final ProfilesAdapter.ProfileViewHolder holder;

    public DeleteProfileObserver(ProfilesAdapter.ProfileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(holder.binding.getRoot().getContext(),
                R.string.error, Toast.LENGTH_SHORT).show();
        timber.log.Timber.e(e, "Failed to delete profile", new Object[0]);
    }

    @Override
    public final void onNext(Object o) {
        // The response is cast but its contents play no part; reaching onNext is what counts as
        // success.
        account.DeleteResponse response = (account.DeleteResponse) o;
        Toast.makeText(holder.binding.getRoot().getContext(),
                R.string.profile_deleted, Toast.LENGTH_SHORT).show();
        UserProfiles ref = holder.adapter.deleteHostRef;
        // The reload happens only when the adapter holds deleteHostRef; otherwise the deleted row
        // stays until the list is next loaded.
        if (ref != null) {
            UserProfiles activity = ref;
            activity.configHolder.remoteRepository
                    .getProfiles()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UserProfiles.ProfilesReloadObserver(activity));
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }
}
