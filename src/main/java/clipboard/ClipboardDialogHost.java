package clipboard;

/**
 * A screen that shows the referer clipboard dialog under a fragment tag
 * (settings.ui.ClipboardClickListener, kinds other than 0).
 */
public interface ClipboardDialogHost {
    void showDialog(String tag);
}
