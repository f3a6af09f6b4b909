package profiles;

import com.elsator.ui.users.UserProfiles;

import app.profiles.ProfilesLoadObserver;

/**
 * The profile screen's first load under the name UserProfiles uses: the profiles answer fills the
 * list, an error signs out (app.profiles.ProfilesLoadObserver does the work).
 */
public class ProfileLoadObserver extends app.rx.DelegatingObserver {
    public ProfileLoadObserver(UserProfiles host) {
        super(new ProfilesLoadObserver(host));
    }
}
