/*
 * Copies SharedPreferences entries into an existing Preferences snapshot without overwriting it.
 * Keys already present in currentData keep their values, and only the remaining legacy entries are
 * added with a typed key chosen from each value's runtime type.
 */
package app.prefs2

class SharedPreferencesMigration {
    suspend operator fun invoke(prefs : androidx.datastore.migrations.SharedPreferencesView, currentData: androidx.datastore.preferences.core.Preferences): androidx.datastore.preferences.core.Preferences {
        // Names of keys already in the DataStore; these win over legacy values.
        val prefsToKeep = currentData.asMap().keys.map { it.name }

        val rawMap = prefs.getAll()

        // Keeps only keys that prefs.contains confirms and copies sets so later changes to the
        // source cannot alter them; then drops keys in prefsToKeep. Example: currentData has
        // "theme", prefs has theme and volume=5, so only volume goes on.
        val data = buildMap {
            rawMap.entries
                .filter { prefs.contains(it.key) }
                .associateTo(this) {
                    it.key to
                            if(it.value is Set<*>)
                                (it.value as Set<*>).toSet()
                            else it.value
                }
        }
            .filter { it.key !in prefsToKeep }

        val mutablePrefs = currentData.toMutablePreferences().apply {
            // A value that matches none of the branches, such as null, is skipped without an
            // error. Set elements are assumed to be Strings without checking.
            data.forEach { (key, value) ->
                when(value) {
                    is Boolean -> set(androidx.datastore.preferences.core.booleanPreferencesKey(key), value)
                    is Float -> set(androidx.datastore.preferences.core.floatPreferencesKey(key), value)
                    is Int -> set(androidx.datastore.preferences.core.intPreferencesKey(key), value)
                    is Long -> set(androidx.datastore.preferences.core.longPreferencesKey(key), value)
                    is String -> set(androidx.datastore.preferences.core.stringPreferencesKey(key), value)
                    is Set<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        set(androidx.datastore.preferences.core.stringSetPreferencesKey(key), value as Set<String>)
                    }
                }
            }
        }
        return mutablePrefs.toPreferences()
    }
}
