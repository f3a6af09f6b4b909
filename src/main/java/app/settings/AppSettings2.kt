package app.settings

/** The settings holder (settings.AppSettings2) under the name the genre screens import. */
typealias AppSettings2 = settings.AppSettings2
