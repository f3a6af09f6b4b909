package data

/**
 * The catalog repository (HomeFragment.apiService, ConfigHolder.itemManager) under the name
 * app.database.FilterFunction and ItemSource read it; its session is the stored settings.
 */
typealias AppRepository = app.catalog.ItemManager
