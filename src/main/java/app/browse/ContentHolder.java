package app.browse;

/**
 * The owner of a paged browse list that CastDetailsSwitchObserver's other kind is handed (it reads
 * only the owner).
 */
public final class ContentHolder {
    public final Object owner;

    public ContentHolder(Object owner) {
        this.owner = owner;
    }
}
