package app.managers

/** The holders that HomeFragment imports from this package: one class each, in settings and app.prefs. */
typealias SettingsManager = settings.AppSettings2
typealias AuthManager = app.prefs.AppSettings
typealias TokenManager = settings.AdManager
typealias AppManager = settings.StateHolder
