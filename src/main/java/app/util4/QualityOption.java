package app.util4;

/**
 * One playable quality of a resolved link: its label ("720p", "Normal", ...) and direct URL.
 */
public class QualityOption {

    public String label;

    public String url;

    /** The label under the name the trailer screen's quality dialog reads. */
    public String getTitle() {
        return label;
    }
}
