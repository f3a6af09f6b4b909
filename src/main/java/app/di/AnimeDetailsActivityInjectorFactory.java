/*
 * Builds the anime details screen's injector: create() checks the instance, then gives a new
 * AnimeDetailsActivityMembersInjector the shared component, whose providers it reads later in
 * inject().
 */
package app.di;

import com.elsator.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class AnimeDetailsActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AnimeDetailsActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null AnimeDetailsActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The cast also throws ClassCastException for any other screen type.
        Objects.requireNonNull((AnimeDetailsActivity) obj);
        return new AnimeDetailsActivityMembersInjector(component);
    }
}
