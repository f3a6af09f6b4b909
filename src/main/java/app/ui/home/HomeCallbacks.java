package app.ui.home;

/**
 * Marker interface of the home screen's fragment; it declares no members.
 */
public interface HomeCallbacks {
}
