package di;

import bf.d_2;
import app.profiles.ProfileState;
import app.profiles.ProfilesAdapter;

/**
 * New ProfilesAdapter with its own fresh ProfileState per call.
 */
public final class ConverterFactoryProvider implements d_2 {
    @Override
    public final Object get() {
        ProfileState profileState = new ProfileState();
        return new ProfilesAdapter(profileState);
    }
}
