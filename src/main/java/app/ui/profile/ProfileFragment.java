package app.ui.profile;

import androidx.fragment.app.Fragment;

import app.prefs.AppSettings;
import app.profiles.ProfileState;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The profile screen as the dependency graph knows it (AppComponent registers its injector,
 * app.di.ProfileMembersInjector fills these four fields). Nothing in the tree opens it or holds
 * its view, so it has only the injected members.
 */
public class ProfileFragment extends Fragment {
    public AppSettings2 remoteConfig;
    public AdManager sessionManager;
    public AppSettings accountManager;
    public ProfileState featureFlags;
}
