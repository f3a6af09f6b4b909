package app.prefs2

class SharedPreferencesMigration {
    suspend operator fun invoke(prefs : j1.e_2, currentData: l1.f_2): l1.b_2 {
        // Keys already present in currentData are never overwritten.
        val prefsToKeep = currentData.a().keys.map { it.a }

        val rawMap = prefs.a.all as Map<String, Any?>

        val data = buildMap {
            rawMap.entries
                .filter { prefs.b == null || prefs.b.contains(it.key) }
                .associateTo(this) {
                    it.key to
                            if(it.value is Set<*>)
                                (it.value as Set<*>).toSet()
                            else it.value
                }
        }
            .filter { it.key !in prefsToKeep }

        val mutablePrefs = l1.b_2(LinkedHashMap(currentData.a()), false).apply {
            // Values of any type not listed below are dropped silently.
            data.forEach { (key, value) ->
                when(value) {
                    is Boolean -> f(l1.f_2.a_2(key), value)
                    is Float -> f(l1.f_2.a_2(key), value)
                    is Int -> f(l1.f_2.a_2(key), value)
                    is Long -> f(l1.f_2.a_2(key), value)
                    is String -> f(l1.f_2.a_2(key), value)
                    is Set<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        f(l1.h_2.a(key), value as Set<String>)
                    }
                }
            }
        }
        return l1.b_2(LinkedHashMap(mutablePrefs.a()), true)
    }
}
