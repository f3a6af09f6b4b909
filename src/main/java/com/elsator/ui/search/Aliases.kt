package com.elsator.ui.search

// The settings screen's name of ClickDispatcher (its SettingsActivity branch clears the search history).
typealias SearchClickListener = ClickDispatcher
