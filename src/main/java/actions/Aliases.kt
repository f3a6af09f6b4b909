package actions

// The profile editor's name of its update listener (MultiActionClickListener kind 2: validates and
// sends the profile update).
typealias ActionClickListener = app.ui.handlers.MultiActionClickListener
