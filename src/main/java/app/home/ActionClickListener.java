/*
 * Runs one of three quality-pick actions when a dialog row is clicked. The kind field selects the
 * branch, and the branch fixes what owner and payload must be. Every branch reads the
 * QualityOption at index in list, hands its url on, then closes the dialog.
 */
package app.home;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import model2.MediaItem;
import media.MediaTitle;
import app.util4.QualityOption;
import resolver.LinkResolver;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 plays an episode in the app, 1 opens an anime episode link, and any other value opens a
     * movie link.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ LinkResolver.QualityCallback owner;
    public final /* synthetic */ Parcelable payload;
    public final /* synthetic */ ArrayList list;
    public final /* synthetic */ int index;
    public final /* synthetic */ Dialog dialog;

    /**
     * This form always builds kind 0, so owner is a QualitiesCallback and payload a MediaItem.
     */
    public /* synthetic */ ActionClickListener(int i, Dialog dialog, ArrayList arrayList, MediaItem episodeItem, QualitiesCallback qualitiesCallback) {
        this.kind = 0;
        this.owner = qualitiesCallback;
        this.payload = episodeItem;
        this.list = arrayList;
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final /* synthetic */ void onClick(View view) {
        switch (this.kind) {
            case 0: {
                QualitiesCallback qualitiesCallback = (QualitiesCallback) this.owner;
                MediaItem episodeItem = (MediaItem) this.payload;
                VideoAdController.VideoAdListener.playEpisode(qualitiesCallback.parent, episodeItem, ((QualityOption) this.list.get(this.index)).url);
                // Dismiss removes the dialog, while branches 1 and default only hide it.
                this.dialog.dismiss();
                return;
            }
            case 1: {
                QualityListCallback qualityListCallback = (QualityListCallback) this.owner;
                MediaItem quality = (MediaItem) this.payload;
                AppUtils.openAnimeEpisodeLink(qualityListCallback.holder.refreshDispatcher.activity, ((QualityOption) this.list.get(this.index)).url, quality);
                this.dialog.hide();
                return;
            }
            default: {
                ServerLinksCallback serverLinksCallback = (ServerLinksCallback) this.owner;
                MediaTitle type = (MediaTitle) this.payload;
                AppUtils.openMovieLink(serverLinksCallback.holder.castSessionHandler.activity, ((QualityOption) this.list.get(this.index)).url, type);
                this.dialog.hide();
                return;
            }
        }
    }

    /**
     * Kind comes from the last argument. For 0 the owner must be a QualitiesCallback with a
     * MediaItem payload. For 1 it must be a QualityListCallback with a MediaItem. For any other
     * value it must be a ServerLinksCallback with a MediaTitle. Otherwise the casts in onClick
     * throw ClassCastException.
     */
    public /* synthetic */ ActionClickListener(LinkResolver.QualityCallback provider, ArrayList arrayList, int i, Parcelable parcelable, Dialog dialog, int i2) {
        this.kind = i2;
        this.owner = provider;
        this.list = arrayList;
        this.index = i;
        this.payload = parcelable;
        this.dialog = dialog;
    }
}
