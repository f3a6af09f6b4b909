package bd

// The settings screen's names of the settings holders.
typealias AdManager = settings.AdManager
typealias AppSettings2 = settings.AppSettings2
