package app.ui.callbacks

// Names the Kotlin list fragments of this package use for the observers written here under other names
// (same constructors, same fragment type in their owner/target slot).
/** Remote list of StreamingDetailFragment (Rx Observer of the signed-in user). */
typealias Callbacks1 = SeriesLoadObserver
/** Remote list of FavouriteMoviesFragment. */
typealias Callbacks2 = AnimesLoadObserver
/** Remote list of MoviesFragment. */
typealias Callbacks3 = SeriesObserver
/** Remote list of MoviesGridFragment. */
typealias Callbacks4 = SeasonLoadCallback
/** Local list of MoviesFragment (DataObserver kind 0). */
typealias ListObserver = DataObserver
/** Local list of MoviesGridFragment (DetailObserver kind 0). */
typealias GridObserver = DetailObserver
/** Local list of StreamingDetailFragment (ListAdapterObserver kind 0). */
typealias StreamLinkCallback2 = ListAdapterObserver
/** Local list of FavouriteMoviesFragment (ProgressObserver kind 0, with its AnimeListAdapter). */
typealias FavoritesObserver = ProgressObserver
/** The anime list adapter that FavoritesObserver fills. */
typealias SearchHandler = AnimeListAdapter
