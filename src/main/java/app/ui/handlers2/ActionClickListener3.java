/*
 * Handles clicks for two dialogs, and the type picks which one. Type 0 sends the text typed into a
 * report dialog to the repository on an I/O thread and passes the reply, on the main thread, to a
 * ReportSentCallback that holds the dialog. Any other type opens the player on the first episode
 * of the first season with the first quality URL, then hides the dialog. owner, data and extra are
 * untyped, so each branch casts them back, and a listener built with the wrong objects for its
 * type throws ClassCastException on click.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.catalog.ItemManager;
import app.home.CastSessionHandler;
import app.home.QualitySelectCallback;
import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;
import model2.Episode;
import seasons.EpisodeGroup;

public final class ActionClickListener3 implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Object data;
    public final Object extra;
    public final Dialog dialog;

    public ActionClickListener3(Object owner, Object data, Object extra, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (i) {
            case 0:
                PlaybackController.PlayerHolder holder = ((PlaybackController.PlayerHolder) owner);
                Editable editable = ((EditText) data).getText();
                // For type 0, extra carries the id that sendReport receives beside the user id and
                // message.
                String tmdb = (String) extra;
                Dialog dialog = this.dialog;
                // The check only rules out a null Editable; an empty field still sends a report
                // with an empty message.
                if (((EditText) data).getText() != null) {

                    PlaybackController controller = holder.outer;
                    ItemManager contentRepository = controller.itemManager;
                    // The user id is read from the saved settings at click time, not when the
                    // listener was built.
                    String userId = controller.settingsManager.getSettings().id;
                    String message = ((EditText) data).getText().toString();


                    // Sends the report typed in the dialog
                    contentRepository.repository.sendReport(userId, tmdb, message)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ReportSentCallback(holder, dialog));
                }
                break;
            default:
                QualitySelectCallback callback = (QualitySelectCallback) owner;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) data;
                MediaTitle media = (MediaTitle) extra;
                Dialog dialog2 = this.dialog;
                CastSessionHandler handler = callback.handler.outer;

                // Only the first quality is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                String quality = qualities.get(0).url;
                Episode episode = (Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0); // 0 => Season , 0 => Episode

                // Open The Player
                AppUtils.startEpisodePlayer(handler.context, quality, episode, handler.settings);

                // hide() keeps the dialog object so it can be shown again, unlike dismiss().
                dialog2.hide();
        }
    }
}
