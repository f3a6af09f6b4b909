/*
 * Returns a new SerieDetailsActivityMembersInjector sharing the stored AppComponent per create
 * call; the SerieDetailsActivity argument is only validated here, and the returned injector needs
 * it passed again to inject.
 */
package app.di;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class SerieDetailsActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SerieDetailsActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null SerieDetailsActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((SerieDetailsActivity) obj);
        return new SerieDetailsActivityMembersInjector(component);
    }
}
