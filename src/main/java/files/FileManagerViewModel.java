package files;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * State of the download manager's file manager: the directory it shows and the subject that a
 * directory is pushed to whenever its listing must be (re)loaded.
 */
public class FileManagerViewModel extends ViewModel {

    /** Emits the directory to (re)list; the swipe-to-refresh pushes the current one again. */
    public final BehaviorSubject<String> refreshSubject = BehaviorSubject.create();

    private String currentDirectory;

    /** What the user is to pick here (the system picker button reads it): by default a file of any type. */
    public FileItem selectedItem = new FileItem(0, null);

    public String getCurrentDirectory() {
        return currentDirectory;
    }

    /** Moves to a directory and has its listing loaded. */
    public void openDirectory(String path) {
        currentDirectory = path;
        refreshSubject.onNext(path);
    }
}
