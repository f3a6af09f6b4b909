package app.ui.callbacks

// Names the Kotlin list fragments of this package use for the observers written here under other names
// (same constructors, same fragment type in their owner/target slot).
/** Local list of MoviesFragment (DataObserver kind 0). */
typealias ListObserver = DataObserver
/** Local list of MoviesGridFragment (DetailObserver kind 0). */
typealias GridObserver = DetailObserver
/** Local list of FavouriteMoviesFragment (ProgressObserver kind 0, with its AnimeListAdapter). */
typealias FavoritesObserver = ProgressObserver
