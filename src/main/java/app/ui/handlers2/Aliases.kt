package app.ui.handlers2

/** The dismiss listener under the name HomeFragment uses (every mode dismisses the dialog). */
typealias DialogDismissClickHandler = DialogDismissListener
