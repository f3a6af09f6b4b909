package files;

import java.io.File;
import java.io.IOException;

/**
 * The file manager's listing state as its entry clicks use it (handlers2 GoProListener): the
 * directory shown ({@code currentDir.path}, kept in step with the view model's refresh subject),
 * the request the screen works in ({@code config.mode}: 0 open a file, 1 pick a folder, 2 create a
 * file) and the moves into a directory.
 */
public class FileBrowserModel {

    /** The directory shown; its path follows every directory the view model opens. */
    public static final class Directory {
        public String path;
    }

    public final FileManagerViewModel viewModel;
    public final Directory currentDir = new Directory();
    public final FileItem config;

    public FileBrowserModel(FileManagerViewModel viewModel) {
        this.viewModel = viewModel;
        this.config = viewModel.selectedItem;
        // The subject replays the directory already open, so the path is set at once.
        viewModel.refreshSubject.subscribe(dir -> currentDir.path = dir);
    }

    /** Shows the given directory. */
    public void openDirectory(String path) {
        viewModel.openDirectory(path);
    }

    /** Opens the entry {@code name} of the directory shown (a sub-directory). */
    public void openItem(String name) throws IOException {
        File dir = new File(currentDir.path, name);
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        openDirectory(dir.getCanonicalPath());
    }
}
