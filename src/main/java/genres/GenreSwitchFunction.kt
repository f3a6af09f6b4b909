package genres

/** The genre switch function under the name the Live tab's spinner listener imports. */
typealias GenreSwitchFunction = app.database.GenreSwitchFunction
