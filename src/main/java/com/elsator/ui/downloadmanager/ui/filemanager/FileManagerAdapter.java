package com.elsator.ui.downloadmanager.ui.filemanager;

/**
 * The file manager's listing rows, as far as the row click (handlers2 GoProListener) names them:
 * the screen a row's click goes to is a {@link ViewHolder.ClickListener} (FileManagerDialog).
 */
public final class FileManagerAdapter {

    private FileManagerAdapter() {
    }

    /** A listing row. */
    public static final class ViewHolder {

        private ViewHolder() {
        }

        /** Where a row's click goes: the screen showing the listing. */
        public interface ClickListener {
        }
    }
}
