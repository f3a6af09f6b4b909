package files;

/**
 * The download manager's file manager under one name for two things the callers read: an entry of
 * its listing (name; type 0 a directory, 1 a file: GoProListener opens or picks it) and the request
 * it works in (mode 0 open a file, 1 pick a folder, 2 create a file; mimeType, null for any type:
 * ViewClickListener's system picker button).
 */
public class FileItem {
    public String name;
    public int type;
    public int mode;
    public String mimeType;

    /** A listing entry. */
    public FileItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /** A request: what the user is to pick and of which type. */
    public FileItem(int mode, String mimeType) {
        this.mode = mode;
        this.mimeType = mimeType;
    }
}
