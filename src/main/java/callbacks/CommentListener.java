package callbacks;

/**
 * The name the anime screen's comments dialog (handlers2 ClickActionDispatcher2 kind 2) gives
 * {@link listeners.CommentListener}.
 */
public class CommentListener extends listeners.CommentListener {
    public CommentListener(int kind, Object owner, Object id) {
        super(kind, owner, id);
    }
}
