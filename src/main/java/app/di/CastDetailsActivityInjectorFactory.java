/*
 * Makes the injector for a CastDetailsActivity. create validates the argument, then returns a
 * CastDetailsActivityMembersInjector that does the field setting later, when inject is called.
 */
package app.di;

import com.elsator.ui.casts.CastDetailsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class CastDetailsActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CastDetailsActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null CastDetailsActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        // The checked instance is not kept. The returned injector works on whatever object is
        // later passed to inject.
        Objects.requireNonNull((CastDetailsActivity) obj);
        return new CastDetailsActivityMembersInjector(component);
    }
}
