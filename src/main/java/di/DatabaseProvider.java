/*
 * Builds the app's Room database from the injected Application on each get call, registering
 * Migrations.MIGRATION and recreating the database when no migration path fits.
 */
package di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.elsator.data.local.EasyPlexDatabase;
import migrations.Migrations;

public final class DatabaseProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public DatabaseProvider(AppModule module, InstanceFactory provider) {
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        androidx.room.RoomDatabase.Builder<EasyPlexDatabase> builder = androidx.room.Room.databaseBuilder(application, EasyPlexDatabase.class, "easyplex.db");
        // Without this, Room throws IllegalStateException for any query run on the main thread.
        builder.allowMainThreadQueries();
        builder.addMigrations(Migrations.MIGRATION);
        // Together with the downgrade variant, this drops all tables and data instead of failing
        // when an upgrade or downgrade has no matching migration.
        builder.fallbackToDestructiveMigration();
        builder.fallbackToDestructiveMigrationOnDowngrade();
        return builder.build();
    }
}
