package cydeno

import android.content.res.Resources

// Tells whether the resources' configuration is in night mode
object NightModeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        // Masks with UI_MODE_NIGHT_MASK (48) and compares to UI_MODE_NIGHT_YES (32).
        return (resources.configuration.uiMode and 48) == 32
    }
}
