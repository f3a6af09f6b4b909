package app.profiles;

import androidx.fragment.app.u_2;

import com.elsator.ui.users.PhoneAuthActivity;

import java.util.List;

import app.account.DeleteAccountData;
import app.ui.home.HomeFragment;
import app.entities.Genre;
import app.responses.PersonList;
import genres.GenreAdapter;

/**
 * Observer with two modes: 0 finishes phone verification and its owner must be a MainCallback; any
 * other mode fills the home genre list.
 */
public final class ResultObserver implements bg.h_2 {
    public final int mode;
    public final Object owner;

    public ResultObserver(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void a() {
        switch (mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void c(Object o) {
        switch (mode) {
            case 0:
                DeleteAccountData data = (DeleteAccountData) o;
                // The owner here is the MainCallback whose own owner is the activity.
                PhoneAuthActivity activity = (PhoneAuthActivity) ((MainCallback) owner).owner;
                PhoneAuthActivity.onPhoneVerified(activity);
                break;
            default:
                PersonList response = (PersonList) o;
                HomeFragment fragment = (HomeFragment) owner;
                GenreAdapter loader = fragment.categoryLoader;
                List<Genre> categories = response.getData();
                u_2 fragmentManager = fragment.m0();
                // Items and fragment manager are both set before the notify call so rebinding sees
                // the new list.
                loader.items = categories;
                loader.fragmentManager = fragmentManager;
                loader.notifyDataSetChanged();
        }
    }

    @Override
    public final void b(cg.b_2 d) {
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

    private final void attachSubscription(cg.b_2 d) {
    }

    private final void detachSubscription(cg.b_2 d) {
    }

    private final void releaseResources() {
    }
}
