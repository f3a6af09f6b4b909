package app.profiles;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.users.UserProfiles;

import account.DeleteAccountData;

/**
 * Handles the add-profile result and reloads the list on success.
 */
public final class AddProfileObserver implements io.reactivex.rxjava3.core.Observer {
    public final UserProfiles host;

    public AddProfileObserver(UserProfiles host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        UserProfiles activity = this.host;
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
        // Sets progress visible on error, while success hides it.
        activity.profileState.isProgressVisible.set(Boolean.TRUE);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public final void onNext(Object o) {
        DeleteAccountData data = (DeleteAccountData) o;
        UserProfiles activity = this.host;
        Toast.makeText(activity, R.string.profile_added, Toast.LENGTH_SHORT).show();
        activity.profileState.isProgressVisible.set(Boolean.FALSE);
        // Notifies with the old list; the reload below supplies the new one.
        activity.profilesAdapter.notifyDataSetChanged();
        // With an image picked in the add form, the avatar's upload below reloads the list once done: a reload
        // started here could land after that one and show the profile without its avatar.
        if (activity.addFormPick == null)
        activity.configHolder.remoteRepository
                .getProfiles()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProfilesLoadObserver(activity));
        // An image picked in the add form becomes the avatar of the added profile (the answer's last).
        if (activity.addFormPick != null) {
            // The added profile is listed from the add answer at once (the account with its profiles), so it shows
            // even when the avatar's upload fails; the upload's reload then brings its avatar.
            new ProfilesLoadObserver(activity).onNext(data);
            activity.selectedProfileId = String.valueOf(data.getProfiles().get(data.getProfiles().size() - 1).getId());
            android.content.Intent pick = activity.addFormPick;
            activity.addFormPick = null;
            activity.onActivityResult(0, android.app.Activity.RESULT_OK, pick);
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }
}
