/*
 * Maps a DataStore config to its backing file, for example name "settings" to
 * filesDir/datastore/settings.preferences_pb.
 */
package app.prefs2

import android.content.Context
import java.io.File

class PreferencesFileProvider(
    val context: Context,
    val config: PreferencesDataStoreConfig
) : Function0<File> {

    override fun invoke(): File {
        val name = "${config.name}.preferences_pb"

        // Resolved against the application context, so every Context passed in gives the same
        // location.
        val file = File(context.applicationContext.filesDir, "datastore/${name}")

        return file
    }
}
