package archive;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import archivemodel.ArchiveEntry;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/** A downloaded subtitle archive (subs.zip), read and unpacked with zip4j. */
public class SubtitleArchive {
    public final ZipFile zipFile;

    public SubtitleArchive(String path) {
        this.zipFile = new ZipFile(path);
    }

    public SubtitleArchive(File file) {
        this.zipFile = new ZipFile(file);
    }

    /** The entry of that name, or null when the archive (or the entry) does not exist. */
    public ArchiveEntry getFileHeader(String name) throws ZipException {
        FileHeader header = zipFile.getFileHeader(name);
        return header == null ? null : new ArchiveEntry(header);
    }

    /** = getFileHeader. */
    public ArchiveEntry findEntry(String name) throws ZipException {
        return getFileHeader(name);
    }

    public void removeFile(ArchiveEntry entry) throws ZipException {
        zipFile.removeFile(entry.header);
    }

    /** Unpacks one entry into the folder under a new name. */
    public void extractFile(String name, String destination, String newName) throws ZipException {
        zipFile.extractFile(name, destination, newName);
    }

    /** = extractFile. */
    public void extract(String name, String destination, String newName) throws ZipException {
        extractFile(name, destination, newName);
    }

    /** Every entry of the archive, in archive order. */
    public List<ArchiveEntry> getEntries() throws ZipException {
        List<ArchiveEntry> entries = new ArrayList<>();
        for (FileHeader header : zipFile.getFileHeaders()) {
            entries.add(new ArchiveEntry(header));
        }
        return entries;
    }
}
