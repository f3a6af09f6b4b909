package adddownload;

import androidx.fragment.app.DialogFragment;

import app.downloads.AddDownloadDialog;

/**
 * The add-download dialog as its handlers name it (app.downloads.AddDownloadDialog is the one):
 * the form (viewModel), the link fetch (urlHandler) and the paste-from-clipboard choice.
 */
public abstract class DownloadInputDialog extends DialogFragment {
    /** The form: link, name, sizes and the add/fetch steps. */
    public AddDownloadDialog.Form viewModel;
    /** Fetches the details (size, file name) of a typed link. */
    public final UrlHandler urlHandler = new UrlHandler();

    /** Offers the clipboard's texts for the field the tag names ("url_clipboard_dialog": the link). */
    public abstract void showClipboardDialog(String tag);

    public final class UrlHandler {
        public void handle(String url) {
            viewModel.fetch(url);
        }
    }
}
