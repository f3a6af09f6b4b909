package app.media;

import app.stream2.MediaSource;

/** A stream entry (server, link, quality...) of a title's data list, as the servers list shows it. */
public class Media extends MediaSource {
}
