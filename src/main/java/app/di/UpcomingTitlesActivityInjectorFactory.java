/*
 * Creates a new UpcomingTitlesActivityMembersInjector bound to the constructor's AppComponent each
 * time create receives an UpcomingTitlesActivity; the activity is checked for type and null, then
 * dropped, so inject must receive it again.
 */
package app.di;

import com.elsator.ui.upcoming.UpcomingTitlesActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class UpcomingTitlesActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public UpcomingTitlesActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null UpcomingTitlesActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((UpcomingTitlesActivity) obj);
        return new UpcomingTitlesActivityMembersInjector(component);
    }
}
