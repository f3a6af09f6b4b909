/*
 * Hands out a fresh MovieDetailsActivityMembersInjector per create call, all sharing the one
 * AppComponent given to the constructor; nothing is taken from the component until that injector's
 * inject runs.
 */
package app.di;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class MovieDetailsActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MovieDetailsActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null MovieDetailsActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((MovieDetailsActivity) obj);
        return new MovieDetailsActivityMembersInjector(component);
    }
}
