package model

/** The resume point that Kotlin screens import from this package. */
typealias ProgressInfo = api.model.ProgressInfo
