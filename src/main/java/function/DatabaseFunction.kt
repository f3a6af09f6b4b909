package function

/** The one-argument function that the LiveData switch maps of app/ui/actions implement. */
typealias DatabaseFunction = (Any?) -> Any
