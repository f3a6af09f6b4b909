package data

/**
 * The favourites list holder under the name app.database.ItemSource casts it to: its callers
 * (AnimesLoadObserver, SeasonLoadCallback) hand in a ConfigHolder with the list type as extra.
 */
typealias PlaylistDetailsViewModel = app.catalog.ConfigHolder
