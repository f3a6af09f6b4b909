package app.prefs

/** The settings holder (settings.AppSettings2) under the name some screens import. */
typealias AppSettings2 = settings.AppSettings2
