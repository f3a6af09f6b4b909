/*
 * One two-field class serving five callback interfaces. Each interface method casts state and
 * extra to its own pair of types, e.g. a SubtitleHolder and a format string for downloads, or a
 * ProfileLoader and a Bookmark for apply. An instance therefore works only in the role its
 * constructor pair matches, and any other call fails with ClassCastException.
 */
package app.player;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.elsator.R;

import java.io.File;
import java.util.UUID;

import app.catalog.ItemManager;
import app.listeners.MovieListAdapter;
import app.util2.DownloadTask;
import entity.Bookmark;
import download.InfoFetcher;
import download.InfoListener;
import media.SerieItem;
import net.lingala.zip4j.exception.ZipException;
import profile.ProfileLoader;

public final class TaskCallback implements DownloadTask.DownloadCallback, OnUserEarnedRewardListener, io.reactivex.rxjava3.functions.Action, io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final Object extra;
    public final Object state;

    public TaskCallback(Object state, Object extra) {
        this.state = state;
        this.extra = extra;
    }

    @Override
    public void accept(Object obj) {
        InfoFetcher infoFetcher = (InfoFetcher) this.state;
        UUID uuid = (UUID) this.extra;
        Throwable th = (Throwable) obj;
        Log.e("e", "Getting info " + uuid + " error: " + Log.getStackTraceString(th));
        if (infoFetcher.requests.isEmpty()) {
            for (InfoListener listener : infoFetcher.listeners) {
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Returns whatever the bookmark DAO's insert returns. The insert happens synchronously
        // when the function is applied.
        return ((ProfileLoader) this.state).repository.database.bookmarkDao().insert((Bookmark) this.extra);
    }

    @Override
    public void onDownloaded(File file) throws ZipException {
        SubtitleController.SubtitleHolder subtitleHolder = (SubtitleController.SubtitleHolder) this.state;
        String format = (String) this.extra;
        Log.i("TAG", "file download completed");
        net.lingala.zip4j.ZipFile archive = new net.lingala.zip4j.ZipFile("subs.zip");
        SubtitleController controller = subtitleHolder.controller;
        net.lingala.zip4j.model.FileHeader entry = archive.getFileHeader(controller.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // If the archive has an entry under the download's full path, that entry is removed and
        // nothing is parsed. Otherwise every header of the downloaded zip goes to the parser for
        // the format.
        if (entry != null) {
            archive.removeFile(entry);
        } else if (format != null && !format.isEmpty() && format.equals("vtt")) {
            new net.lingala.zip4j.ZipFile(controller.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new VttSubtitleParser(subtitleHolder, file));
        } else if (format != null && !format.isEmpty() && format.equals("ass")) {
            new net.lingala.zip4j.ZipFile(controller.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new AssSubtitleParser(subtitleHolder, file));
        } else if (format == null || format.isEmpty() || !format.equals("srt")) {
            // Any format other than vtt, ass or srt, including null or empty, shows this toast and
            // parses nothing. For example, "sub" ends here.
            Toast.makeText(controller.context, R.string.cannot_load_subs, 0).show();
        } else {
            // Reached only for exactly "srt".
            new net.lingala.zip4j.ZipFile(controller.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SrtSubtitleParser(subtitleHolder, file));
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((MovieListAdapter.RewardHandler) this.state).onRewardEarned((SerieItem) this.extra);
    }

    @Override
    public void run() {
        ((ItemManager) this.state).addHistory((SerieItem) this.extra);
    }
}
