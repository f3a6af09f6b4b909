package app.stream;

/**
 * The stream-link settings that SettingsViewModel loads into its settings LiveData (through
 * ItemManager's link source); HomeFragment's observers take their arrival as "settings loaded".
 * No caller reads a member of it.
 */
public final class StreamLinks {
}
