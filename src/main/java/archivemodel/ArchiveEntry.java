package archivemodel;

import net.lingala.zip4j.model.FileHeader;

/** One entry of a downloaded subtitle archive (a zip4j FileHeader with its name at hand). */
public class ArchiveEntry extends SubtitleBase {
    /** The entry's file name (= fileName), under the name SubtitleUnzipper reads. */
    public final String name;
    public final FileHeader header;

    public ArchiveEntry(FileHeader header) {
        super(header.getFileName());
        this.name = header.getFileName();
        this.header = header;
    }
}
