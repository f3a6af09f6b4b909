package data

/**
 * The anime screen's search repository under the name app.database.FilterFunction (kind 1) reads
 * it: AnimeViewModel.repository.
 */
typealias AnimeRepository = app.catalog.SearchRepository
