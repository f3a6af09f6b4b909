package request;

import player.DetailsFragment;

/**
 * Listener of a details screen's events as a media3 ListenerSet hands them out
 * (BaseActivityDispatcher's ListenerSet.Event kind calls notifyDetails on each listener).
 * Builder is the first parameter of that dispatcher's event constructor; it reads nothing of it.
 */
public interface RequestBuilder {

    /** The details screen whose event is being sent. */
    void notifyDetails(DetailsFragment details);

    final class Builder {
    }
}
