package app.home;

/**
 * The resolved links of a title's server, as the "play with" sheet's web-cast button reads them
 * (ActionClickListener's last kind): the row holder whose screen casts the chosen link.
 * ServerLoadCallback (the resolver answer of StreamChoiceListener3, which StreamDialogClickListener
 * passes here) is such a callback.
 */
public abstract class ServerLinksCallback {
    public final CastSessionHandler.EpisodeHolder holder;

    protected ServerLinksCallback(CastSessionHandler.EpisodeHolder holder) {
        this.holder = holder;
    }
}
