/*
 * Opens an episode link from a chooser button, in one of two ways set by kind. Kind 0 reads a
 * QueueHolder and a String link and opens it with openEpisodeLink. Any other kind reads a
 * SeasonClickHolder and a quality list and opens its first url externally. Both pass the first
 * episode of the first season and then hide the dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

import app.util2.AppUtils;
import model2.StreamSource;
import media.MediaTitle;
import app.util4.QualityOption;
import seasons.EpisodeGroup;

public final class ChoiceClickListener implements View.OnClickListener {

    public final /* synthetic */ Object holder;
    /**
     * Declared Serializable so one field can hold either the String link or the ArrayList of
     * qualities. The kind decides which cast onClick applies.
     */
    public final /* synthetic */ Serializable list;
    public final /* synthetic */ MediaTitle media;
    public final /* synthetic */ Dialog dialog;
    public final /* synthetic */ int kind;

    public /* synthetic */ ChoiceClickListener(Object obj, Serializable serializable, MediaTitle mediaTitle, Dialog dialog, int i) {
        this.kind = i;
        this.holder = obj;
        this.list = serializable;
        this.media = mediaTitle;
        this.dialog = dialog;

    }

    @Override
    public final /* synthetic */ void onClick(View view) {
        switch (this.kind) {
            case 0: {
                StreamPlayer.QueueHolder queueHolder = (StreamPlayer.QueueHolder) this.holder;
                String str = (String) this.list;
                MediaTitle mediaTitle = this.media;
                Dialog dialog = this.dialog;
                AppUtils.openEpisodeLink(queueHolder.streamPlayer.activity, str, mediaTitle.getSeasons().get(0).getEpisodes().get(0));
                dialog.hide();
                return;
            }
            default: {
                StreamPlayer.QueueHolder.SeasonClickHolder seasonClickHolder = (StreamPlayer.QueueHolder.SeasonClickHolder) this.holder;
                ArrayList arrayList = (ArrayList) this.list;
                MediaTitle mediaTitle2 = this.media;
                Dialog dialog2 = this.dialog;
                // Always takes the first quality, so the list must not be empty.
                AppUtils.openEpisodeExternally(seasonClickHolder.queueHolder.streamPlayer.activity, ((QualityOption) arrayList.get(0)).url, mediaTitle2.getSeasons().get(0).getEpisodes().get(0));
                // Hide keeps the dialog object rather than dismissing it.
                dialog2.hide();
                return;
            }
        }
    }
}
