package profiles;

import com.elsator.ui.users.UserProfiles;

import app.profiles.ProfilesLoadObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The profile screen's first load under the name UserProfiles uses: the profiles answer fills the
 * list, an error signs out (app.profiles.ProfilesLoadObserver does the work).
 */
public class ProfileLoadObserver implements Observer<Object> {
    private final ProfilesLoadObserver delegate;

    public ProfileLoadObserver(UserProfiles host) {
        this.delegate = new ProfilesLoadObserver(host);
    }

    @Override
    public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override
    public void onNext(Object o) {
        delegate.onNext(o);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }
}
