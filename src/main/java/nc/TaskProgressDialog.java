package nc;

import android.app.Dialog;
import android.os.AsyncTask;

/**
 * A dialog shown while a background task runs: taskRunner holds the running task (none until it
 * starts, cleared when it ends); its cancel button (LoginRedirectClickListener kind 2) cancels the
 * task and closes the dialog.
 */
public class TaskProgressDialog {
    public final TaskRunner taskRunner = new TaskRunner();
    public final Dialog dialog;

    public TaskProgressDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /** The running task of the dialog. */
    public static final class TaskRunner {
        public AsyncTask task;
    }
}
