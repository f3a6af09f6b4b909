package archivemodel;

/** The part of a zip entry that the subtitle unzippers read: its file name inside the archive. */
public class SubtitleBase {
    public final String fileName;

    public SubtitleBase(String fileName) {
        this.fileName = fileName;
    }
}
