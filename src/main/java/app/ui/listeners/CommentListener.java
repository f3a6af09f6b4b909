package app.ui.listeners;

/**
 * The name the movie screen's comments dialog (DialogActionListener) gives {@link listeners.CommentListener}:
 * it holds no screen, so a delete only shows CommentDeleteCallback's toast.
 */
public class CommentListener extends listeners.CommentListener {
    public CommentListener() {
        super(0, null, null);
    }
}
