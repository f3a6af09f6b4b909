package app.ui.handlers

// The settings screen's names of two click listeners of this package: the edit-profile button
// (NavClickListener's SettingsActivity branch) and the clear-cache row (DialogClickListener2 kind 2).
typealias ActionHandler = NavClickListener
typealias StreamHandler = DialogClickListener2
