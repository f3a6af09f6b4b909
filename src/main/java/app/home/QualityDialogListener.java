package app.home;

/**
 * The server answer whose quality dialog opens the first quality in the chooser
 * (MultiActionClickListener mode 2): holder is the row of the server list that asked.
 */
public final class QualityDialogListener {
    public final StreamPlayer.QueueHolder holder;

    public QualityDialogListener(ServerResolveCallback callback) {
        this.holder = callback.owner;
    }
}
