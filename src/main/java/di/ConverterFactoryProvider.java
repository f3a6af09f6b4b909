/*
 * Returns a new ProfilesAdapter bound to a freshly created ProfileState, so no state is shared
 * between calls.
 */
package di;

import dagger.internal.Factory;
import app.profiles.ProfileState;
import app.profiles.ProfilesAdapter;

public final class ConverterFactoryProvider implements Factory {
    @Override
    public final Object get() {
        ProfileState profileState = new ProfileState();
        return new ProfilesAdapter(profileState);
    }
}
