package app.ui.listeners

/** The settings holders that the list fragments (app/ui/callbacks) import from this package: one class each, in settings. */
typealias AdManager = settings.AdManager
typealias AppSettings2 = settings.AppSettings2
