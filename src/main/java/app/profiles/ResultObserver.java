/*
 * Observes two requests, chosen by mode. In mode 0 it follows the server call that marks a phone
 * as verified; here owner is the MainCallback that made the request, and the activity is reached
 * through that callback's owner. Any other mode loads genre categories into the home fragment,
 * which is owner itself.
 */
package app.profiles;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elsator.ui.users.PhoneAuthActivity;

import java.util.List;

import account.DeleteAccountData;
import app.ui.home.HomeFragment;
import genres.Genre;
import people.PersonList;
import genres.GenreAdapter;

public final class ResultObserver implements io.reactivex.rxjava3.core.Observer {
    public final int mode;
    public final Object owner;

    public ResultObserver(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0:
                Toast.makeText((PhoneAuthActivity) ((MainCallback) owner).owner, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                break;
            default:
                // getActivity returns null once the fragment is detached, and then no toast is
                // shown.
                FragmentActivity host = ((HomeFragment) owner).getActivity();
                if (host != null) {
                    Toast.makeText(host, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    public final void onNext(Object o) {
        switch (mode) {
            case 0:
                DeleteAccountData data = (DeleteAccountData) o;
                // The returned account is not read; reaching onNext means the server accepted the
                // change, so the activity moves on.
                PhoneAuthActivity activity = (PhoneAuthActivity) ((MainCallback) owner).owner;
                PhoneAuthActivity.onPhoneVerified(activity);
                break;
            default:
                PersonList response = (PersonList) o;
                HomeFragment fragment = (HomeFragment) owner;
                GenreAdapter loader = fragment.categoryLoader;
                List<Genre> categories = response.getData();
                // requireActivity, unlike getActivity in onError, throws IllegalStateException if
                // the fragment is detached when the result arrives.
                FragmentActivity fragmentManager = fragment.requireActivity();
                // Items and activity are set before notifyDataSetChanged, so the rebound genre
                // rows see both.
                loader.items = categories;
                loader.fragmentManager = fragmentManager;
                loader.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        switch (mode) {
            case 0:
            default:
        }
    }

    private final void logFailure(Throwable e) {
    }

    private final void cancelRequests() {
    }

    private final void reportError(Throwable e) {
    }

    private final void attachSubscription(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    private final void detachSubscription(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    private final void releaseResources() {
    }
}
