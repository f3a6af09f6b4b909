/*
 * Makes the injector for a BaseActivity. create checks that the argument is a non-null
 * BaseActivity, then returns a BaseActivityMembersInjector that shares this factory's
 * AppComponent.
 */
package app.di;

import java.util.Objects;

import com.elsator.ui.base.BaseActivity;
import dagger.android.AndroidInjector;

public final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BaseActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null argument passes the cast but fails here with NullPointerException. An object of
        // another type fails the cast with ClassCastException.
        Objects.requireNonNull((BaseActivity) obj);
        return new BaseActivityMembersInjector(component);
    }
}
