package comments

/** The comments list adapter that the detail screens import from this package. */
typealias CommentAdapter = app.comment2.CommentAdapter
