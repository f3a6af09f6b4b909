package tracking

/** The injected title/config store the anime screen holds as playbackTracker (the series screen's ConfigHolder). */
typealias PlaybackTracker = app.catalog.ConfigHolder
