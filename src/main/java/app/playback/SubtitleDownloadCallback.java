/*
 * Serves three callbacks, and each reads owner and payload as a different pair, so an instance
 * works only for the method that matches what it was built with. onDownloaded takes a
 * SubtitleFetchCallback and its filtered subtitle list and unpacks the downloaded archive. accept
 * takes a BookmarkViewModel and a Bookmark and reports a failed bookmark delete. run takes an
 * ItemManager and a SerieItem and adds the item to history.
 */
package app.playback;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.ArrayList;

import net.lingala.zip4j.exception.ZipException;

import app.catalog.ItemManager;
import app.util2.DownloadTask;
import archive.SubtitleArchive;
import archivemodel.ArchiveEntry;
import entity.Bookmark;
import bookmarks.BookmarkViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Action;
import media.SerieItem;
import resultflow.ResultHost;
import app.subtitles.SubtitleTrack2;

public final class SubtitleDownloadCallback implements DownloadTask.DownloadCallback, Action, Consumer {


    public final Object owner;

    public final Object payload;

    public SubtitleDownloadCallback(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // app.util2.DownloadTask.DownloadCallback
    public void onDownloaded(File file) throws ZipException {
        SubtitleFetchCallback controller = (SubtitleFetchCallback) this.owner;
        // Built by SubtitleFetchCallback.onLoaded, where index 0 is the rebuilt track that carries
        // the matched subtitle's file name.
        ArrayList<SubtitleTrack2> subtitleFileList = (ArrayList) this.payload;
        Log.i("EasyPlexMainPlayer", "file download completed");
        SubtitleArchive zipFile = new SubtitleArchive("subs.zip");
        EasyPlexMainPlayer activity = controller.player;
        ArchiveEntry firstFileHeader = zipFile.getFileHeader(activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");

        // If the archive opened from "subs.zip" has an entry named by the full external path, that
        // entry is removed and nothing is extracted; otherwise the first track's entry is
        // extracted from the downloaded file into the external files directory as 1.srt.
        if (firstFileHeader != null) {
            zipFile.removeFile(firstFileHeader);
        } else {
            new SubtitleArchive(file).extractFile(subtitleFileList.get(0).getFileName(), String.valueOf(activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
            Log.i("EasyPlexMainPlayer", "file unzip completed");
        }
    }

    @Override // callbacks.ErrorCallback
    public void accept(Object obj) {
        BookmarkViewModel bookmarkViewModel = (BookmarkViewModel) this.owner;
        Bookmark bookmark = (Bookmark) this.payload;
        Throwable th = (Throwable) obj;
        bookmarkViewModel.getClass();
        Log.e("k", Log.getStackTraceString(th));
        // The bookmark travels in the intent so the receiver knows which delete failed; the
        // failure is carried by the action string, not the result code.
        Intent intent = new Intent("result_action_delete_bookmark_failed");
        intent.putExtra("bookmark", bookmark);
        bookmarkViewModel.sendResult(intent, ResultHost.ResultCode.OK);
    }

    @Override // functions.Action
    public void run() {
        ((ItemManager) this.owner).addHistory((SerieItem) this.payload);
    }
}
