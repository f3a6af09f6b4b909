/*
 * Here create returns a lambda instead of a separate members-injector class. The lambda captures
 * only the component, so it fills whichever EasyPlexMainPlayer is handed to its inject method.
 */
package app.di;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.Objects;

import dagger.android.AndroidInjector;

/** Builds the player screen's injector: the settings, the account and the item store its saves use. */
public final class EasyPlexMainPlayerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EasyPlexMainPlayerInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null player fails here with NullPointerException. A wrong type fails the cast with
        // ClassCastException. The checked object itself is not used afterwards.
        Objects.requireNonNull((EasyPlexMainPlayer) obj);
        return instance -> {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) instance;
            // The chained assignment calls get once, so all four fields refer to the same object.
            player.settings = player.settingsManager = player.appSettings = player.appSettings2 = component.settingsManagerProvider.get();
            player.authManager = component.appSettingsProvider.get();
            player.tokenManager = component.adManagerProvider.get();
            // The same applies here: itemManager and repository share one itemManagerProvider
            // result.
            player.itemManager = player.repository = component.itemManagerProvider.get();
        };
    }
}
