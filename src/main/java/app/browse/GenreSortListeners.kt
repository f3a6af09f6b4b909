package app.browse

// The sort spinners' listeners of the genre screens, under the names the screens use.
typealias GenreSelectedListener = BrowseSpinnerListener
typealias GenreAnimatedSelectedListener = MovieSortListener
typealias GenreFilterSelectedListener = ModelObserver
