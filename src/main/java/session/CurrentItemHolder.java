package session;

/** The media currently selected in a list (the one whose download progress its rows show). */
public class CurrentItemHolder {

    /** A selection: the selected media id, or null when nothing is selected. */
    public static final class Selection {
        private final Integer mediaId;

        public Selection(Integer mediaId) {
            this.mediaId = mediaId;
        }

        public Integer getMediaId() {
            return mediaId;
        }
    }

    private Selection selection = new Selection(null);

    public Selection getSelection() {
        return selection;
    }

    public void select(Integer mediaId) {
        selection = new Selection(mediaId);
    }
}
