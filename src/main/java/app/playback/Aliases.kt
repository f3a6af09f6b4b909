package app.playback

// The settings screen's name of MenuClickListener (its SettingsActivity branch applies the settings).
typealias PlaybackClickListener = MenuClickListener
