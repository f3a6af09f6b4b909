/*
 * Click listener whose type picks one of four actions on its untyped target and extra. Type 0
 * passes a series to AppUtils.handleMediaAction. Type 1 opens settings from a player list row and
 * dismisses a dialog. Type 2 fetches full details for a catalog item and passes the result to a
 * navigator for its kind. Any other type drives a file browser row. In type 2 each fetch runs on
 * an I/O thread and the navigator receives the result on the main thread, so the navigator, not
 * this class, opens the screen.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.elsator.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.elsator.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import java.io.File;
import java.io.IOException;

import app.catalog.ItemManager;
import app.listeners.AnimeDetailsNavigator;
import app.listeners.MovieDetailsNavigator;
import app.listeners.MovieListAdapter;
import app.listeners.SerieDetailsNavigator;
import app.player.PlayerMoviesAdapter;
import app.util2.AppUtils;
import files.FileBrowserModel;
import files.FileItem;
import media.MediaTitle;
import media.SerieItem;

public final class GoProListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object extra;

    public GoProListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        Object target = this.target;
        Object extra = this.extra;

        switch (i) {
            case 0:
                // target must be the activity and extra the title; the activity's settings are
                // passed along with the "serie" tag.
                SerieDetailsActivity self = (SerieDetailsActivity) target;
                MediaTitle media = (MediaTitle) extra;
                AppUtils.handleMediaAction(self, media, self.appSettings, "serie");
                break;
            case 1:
                PlayerMoviesAdapter.MovieViewHolder holder = (PlayerMoviesAdapter.MovieViewHolder) target;
                Dialog dialog = (Dialog) extra;

                PlayerMoviesAdapter outer = holder.outer;
                // The settings screen is started from the adapter's context, and only then is the
                // dialog closed.
                outer.context.startActivity(new Intent(outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            case 2:
                MovieListAdapter.RewardHandler handler = (MovieListAdapter.RewardHandler) target;
                SerieItem item = (SerieItem) extra;

                MovieListAdapter adapter = handler.outer;
                // The item's type string picks which request runs; any other type, or null, runs
                // none and the click does nothing.
                ItemManager contentRepository = adapter.itemManager;
                String type = item.getType(); // 0 movies - 1 tv Series - anime Animes

                // Check Movie type
                if ("0".equals(type)) {

                    // Displays the content of a Movie
                    String id = item.getId();
                    // Only the movie request needs the user id, read from the current settings.
                    String userId = adapter.settingsManager.getSettings().id;

                    contentRepository.repository.getMediaDetail(id, userId)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new MovieDetailsNavigator(handler));

                } else if ("1".equals(type)) {

                    // Displays the content of a Serie
                    contentRepository.fetchItems(item.getId())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SerieDetailsNavigator(handler));

                } else if ("anime".equals(type)) {

                    // Displays the content of an Anime
                    adapter.animeRepository.getAnime(item.getId())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new AnimeDetailsNavigator(handler));
                }
                break;
            default:
                // The default branch treats target as the browser's click listener and extra as
                // the tapped row; a null listener makes the click a no-op.
                FileManagerAdapter.ViewHolder.ClickListener fileHolder = (FileManagerAdapter.ViewHolder.ClickListener) target;
                FileItem file = (FileItem) extra;
                if (fileHolder != null) {
                    // The listener must be the FileManagerDialog itself, because it is cast
                    // straight to that class.
                    FileManagerDialog browser = (FileManagerDialog) fileHolder;
                    String fileName = file.name;
                    // A row named ".." moves up one directory.
                    if (fileName.equals("..")) {
                        try {
                            FileBrowserModel browserModel = browser.model;
                            String currentPath = browserModel.currentDir.path;
                            // A null current path leaves the browser where it is.
                            if (currentPath != null) {
                                File parentPath = new File(currentPath);
                                // The parent must be readable; otherwise a SecurityException is
                                // thrown on purpose so the catch below shows the permission
                                // message.
                                if (!parentPath.getParentFile().canRead()) {
                                    throw new SecurityException("Permission denied");
                                }
                                browserModel.openDirectory(parentPath.getParent());
                            }
                        } catch (SecurityException e) {
                            browser.showPermissionDenied();
                        }
                    } else {
                        int itemType = file.type;
                        // Type 0 rows are opened through the model. Permission failures show the
                        // permission message, and I/O failures are logged under the
                        // FileManagerDialog tag and shown as an error.
                        if (itemType == 0) {
                            try {
                                FileBrowserModel childModel = browser.model;
                                childModel.openItem(fileName);
                            } catch (SecurityException e) {
                                browser.showPermissionDenied();
                            } catch (IOException e) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(e));
                                browser.showError(e);
                            }
                        } else if (itemType == 1 && browser.model.config.mode == 0) {
                            // The current directory is saved before the browser closes.
                            browser.saveLastDir();
                            Intent outIntent = new Intent();
                            try {
                                Uri uri = null;
                                FileBrowserModel resultModel = browser.model;
                                String currentPath = resultModel.currentDir.path;
                                if (currentPath != null) {
                                    File fileAgain = new File(currentPath, fileName);
                                    // An unreadable file throws so the catch shows the permission
                                    // message; its break then leaves onClick without setting a
                                    // result or closing the browser.
                                    if (!fileAgain.canRead()) {
                                        throw new SecurityException("Permission denied");
                                    }
                                    uri = Uri.fromFile(fileAgain);
                                }
                                // With a null current path the intent carries no data but is still
                                // returned.
                                outIntent.setData(uri);
                            } catch (SecurityException e) {
                                browser.showPermissionDenied();
                                break;
                            }
                            // -1 is Activity.RESULT_OK; finish() then closes the browser and
                            // delivers outIntent to the caller.
                            browser.setResult(-1, outIntent);
                            browser.finish();
                        }
                        break;
                    }
                }
        }
    }
}
