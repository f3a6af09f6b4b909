package mc

// The settings screen's name of the permission-denied dialog.
typealias PermDeniedDialog = app.ui.PermissionDeniedDialog
