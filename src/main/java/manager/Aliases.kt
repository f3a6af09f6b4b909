package manager

/** The settings holders that Kotlin screens import from this package: one class each, in settings. */
typealias AdManager = settings.AdManager
typealias AppSettings2 = settings.AppSettings2
typealias DataHolder = settings.DataHolder
