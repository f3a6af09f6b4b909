package app.player.intents;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;
import com.elsator.R;
import app.ui.listeners.ActionClickListener4;

import java.io.File;

import entity.DownloadInfo;
import media.DownloadEntity;
import timber.log.Timber;

/**
 * A finished download's tap (StatusClickListener): once the stored record of its title is read,
 * the downloaded file plays in the app's player with that record (or, with none stored, with the
 * download's own name and cover); with the panel's external players on, a sheet offers VLC, MX
 * Player and Web Video Caster (the first commit's launchers) beside the app's player. The record's
 * LiveData runs again on table changes; only the first answer plays.
 */
public final class MediaObserver implements Observer<DownloadEntity> {
    public final Context context;
    public final DownloadItem item;
    public final DownloadListAdapter.FinishedViewHolder holder;
    private boolean played;

    public MediaObserver(Context context, DownloadItem item, DownloadListAdapter.FinishedViewHolder holder) {
        this.context = context;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onChanged(DownloadEntity entity) {
        if (played) {
            return;
        }
        played = true;
        DownloadInfo info = item.info;
        String url = fileUrl(context, info);
        if (url == null) {
            Timber.w("downloaded file %s not found in %s", info.fileName, info.dirPath);
            url = info.url;
        }
        DownloadEntity media = entity != null ? entity
                : new DownloadEntity(info.mediaId, info.mediaId, info.coverUrl, info.mediaName, url);
        PlaybackOwner owner = new PlaybackOwner(context, info.userAgent);
        if (owner.settings.getSettings().getExternalPlayerChooser() != 1) {
            owner.playDownload(media, url);
            return;
        }
        // With the panel's external players on, the players sheet offers them beside the app's own.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.findViewById(R.id.vlc).setOnClickListener(new VlcLauncher(owner, url, media, context, dialog));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new MxPlayerLauncher(owner, url, media, context, dialog));
        dialog.findViewById(R.id.webCast).setOnClickListener(new WebVideoCasterLauncher(owner, url, media, context, dialog));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ActionClickListener4(owner, media, url, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The downloaded file's location: a file in a plain folder, or a document in a picked folder tree. */
    static String fileUrl(Context context, DownloadInfo info) {
        Uri dir = info.dirPath;
        if (dir == null || info.fileName == null) {
            return null;
        }
        if (dir.getScheme() == null || "file".equals(dir.getScheme())) {
            return Uri.fromFile(new File(dir.getPath(), info.fileName)).toString();
        }
        DocumentFile tree = DocumentFile.fromTreeUri(context, dir);
        DocumentFile file = tree == null ? null : tree.findFile(info.fileName);
        return file == null ? null : file.getUri().toString();
    }
}
