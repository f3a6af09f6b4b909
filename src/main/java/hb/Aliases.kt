package hb

// The settings screen's name of the TMDB language (external.Language).
typealias Language = external.Language
