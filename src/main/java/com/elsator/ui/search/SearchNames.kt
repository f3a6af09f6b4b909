package com.elsator.ui.search

// Discover screen helper under the name DiscoverFragment uses.
typealias SuggestionClickListener = SuggestionListener
