package app.download;

/**
 * Background part of DownloadsAdapter.DownloadViewHolder.startDownload: stores the download
 * record the holder's adapter just built (downloadRequest) in the local database's download table.
 */
public final class SaveDownloadAction implements io.reactivex.rxjava3.functions.Action {
    public final DownloadsAdapter.DownloadViewHolder holder;

    public SaveDownloadAction(DownloadsAdapter.DownloadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DownloadsAdapter adapter = this.holder.adapter();
        adapter.config.database.addDownload(adapter.downloadRequest);
    }
}
