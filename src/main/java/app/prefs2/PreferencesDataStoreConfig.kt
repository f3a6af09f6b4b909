package app.prefs2

import android.content.Context
import wh.g0_2

class PreferencesDataStoreConfig(
    val name: String,
    serializer: i1.b_2<l1.f_2>,
    val produceMigrations: (Context) -> List<h1.f_2<l1.f_2>>,
    val scope: g0_2
) {
    val lock = Any()

    @Volatile var cachedStore: l1.d_2? = null
}
