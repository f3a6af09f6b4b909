package injection

// The profile editor's name of dagger-android's injector.
typealias AndroidInjection = dagger.android.AndroidInjection
