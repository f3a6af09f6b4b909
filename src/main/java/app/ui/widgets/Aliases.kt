package app.ui.widgets

/** The dialog close listener that HomeFragment imports from this package: every kind dismisses the dialog. */
typealias DismissClickListener = app.ui.callbacks.DismissClickListener
