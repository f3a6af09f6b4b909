package app.di;

import dagger.android.AndroidInjector;

/**
 * The merged injector factory of the two streaming detail screens (the activity and its fragment): kind 0 builds StreamingetailsActivity's injector, any other kind StreamingDetailFragment's
 * (through their own factories, which check the type).
 */
public final class StreamingDetailsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int id;

    public StreamingDetailsInjectorFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.id) {
            case 0:
                return new StreamingetailsActivityInjectorFactory(component).create(obj);
            default:
                return new StreamingDetailFragmentInjectorFactory(component).create(obj);
        }
    }
}
