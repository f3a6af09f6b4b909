package app.keys;

/**
 * Maps list positions to selection keys and back (the download list's selection uses the items
 * themselves as keys). scope tells whether every key is known (0) or only those of bound rows (1).
 */
public abstract class KeyProvider {
    public final int scope;

    protected KeyProvider(int scope) {
        this.scope = scope;
    }

    /** The key of the row at position, or null when there is none. */
    public abstract Object getKey(int position);

    /** The position of key in the list, or -1. */
    public abstract int getPosition(Object key);
}
