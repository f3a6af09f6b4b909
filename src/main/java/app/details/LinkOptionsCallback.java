package app.details;

import app.home.VideoAdController;

/**
 * The answer handler of a latest anime episode row (app.home.CastOptionHost, a SourceDialogHolder)
 * under the name the player sheet's VLC row reads it (app.listeners.SourcePlayClickListener):
 * parent is the row.
 */
public class LinkOptionsCallback {
    public final VideoAdController.VideoAdListener parent;

    public LinkOptionsCallback(VideoAdController.VideoAdListener parent) {
        this.parent = parent;
    }
}
