package app.catalog

// The settings screen's name of the backend API (app.network.Repository).
typealias RemoteDataSource = app.network.Repository
