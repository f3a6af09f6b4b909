/*
 * Opens an episode link from a server-pick button, in one of two ways set by kind. Kind 0 takes a
 * QueueHolder and a String link and opens it together with the player settings. Any other kind
 * takes a SeasonClickHolder and a quality list and opens its first url. Both use the first episode
 * of the first season and hide the dialog.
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

public final class ServerClickListener implements View.OnClickListener {

    public final /* synthetic */ Object holder;
    public final /* synthetic */ Serializable list;
    public final /* synthetic */ MediaTitle media;
    public final /* synthetic */ Dialog dialog;
    public final /* synthetic */ int kind;

    public /* synthetic */ ServerClickListener(Object obj, Serializable serializable, MediaTitle mediaTitle, Dialog dialog, int i) {
        this.kind = i;
        this.holder = obj;
        this.list = serializable;
        this.media = mediaTitle;
        this.dialog = dialog;
    }

    @Override
    public final /* synthetic */ void onClick(View view) {

        switch (this.kind) {
            case 0:
                StreamPlayer.QueueHolder mQueueHolder = (StreamPlayer.QueueHolder) this.holder;
                String quality = (String) this.list;
                StreamPlayer streamPlayer = mQueueHolder.streamPlayer;
                // Only this branch passes streamPlayer.settings along with the link.
                AppUtils.openEpisodeWithSettings(streamPlayer.activity, quality, this.media.getSeasons().get(0).getEpisodes().get(0), streamPlayer.settings);
                this.dialog.hide();
                return;
            default:
                StreamPlayer.QueueHolder.SeasonClickHolder seasonClickHolder = (StreamPlayer.QueueHolder.SeasonClickHolder) this.holder;
                ArrayList arrayList = (ArrayList) this.list;
                // Always takes the first quality, so the list must hold at least one entry.
                AppUtils.openEpisodeLink(seasonClickHolder.queueHolder.streamPlayer.activity, ((QualityOption) arrayList.get(0)).url, this.media.getSeasons().get(0).getEpisodes().get(0));
                this.dialog.hide();
                return;
        }
    }
}
