/*
 * Holds what a Preferences DataStore needs: its name, migrations producer and coroutine scope,
 * plus a shared monitor and a slot for the built store.
 */
package app.prefs2

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class PreferencesDataStoreConfig(
    val name: String,
    serializer: androidx.datastore.core.Serializer<androidx.datastore.preferences.core.Preferences>,
    val produceMigrations: (Context) -> List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>>,
    val scope: CoroutineScope
) {
    val lock = Any()

    @Volatile var cachedStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>? = null
}
