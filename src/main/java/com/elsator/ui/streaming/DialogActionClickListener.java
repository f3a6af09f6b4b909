/*
 * One click handler class serves three dialog buttons, and the mode given at construction picks
 * its behaviour; target and payload are untyped and are cast in onClick to the types that mode
 * expects. Mode 0 opens a link string for a streaming details screen. Mode 1 runs a preview-item
 * action on the I/O scheduler and tracks it in the home adapter's disposables. Any other mode
 * opens an episode's link. Each path then closes the dialog.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import app.ui.callbacks.PreviewItemAction;
import app.ui.callbacks.StreamingHomeAdapter;

import media.MediaPreview;
import app.util2.AppUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model2.MediaItem;

public final class DialogActionClickListener implements View.OnClickListener {
     public final int mode;
     public final Object target;
     public final Object payload;
     public final Dialog dialog;

     public DialogActionClickListener(Object obj, Object obj2, Dialog dialog, int i) {
          this.mode = i;
          this.target = obj;
          this.payload = obj2;
          this.dialog = dialog;
     }

     @Override
     public final void onClick(View view) {
          int i = this.mode;
          Dialog dialog = this.dialog;
          Object obj = this.payload;
          Object obj2 = this.target;
          // A target or payload of the wrong type for the mode is not caught at construction; it
          // throws ClassCastException here, at click time.
          switch (i) {
               case 0:
                    StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj2;
                    AppUtils.openLink(streamingetailsActivity, (String) obj, streamingetailsActivity.streamItem);
                    // hide() leaves the dialog instance intact for a later show(), whereas mode 1
                    // dismisses it.
                    dialog.hide();
                    return;
               case 1:
                    StreamingHomeAdapter.ItemViewHolder itemViewHolder = (StreamingHomeAdapter.ItemViewHolder) obj2;
                    MediaPreview mediaPreview = (MediaPreview) obj;
                    // The Completable runs off the main thread. Adding its Disposable to the
                    // adapter's shared CompositeDisposable means disposing that container cancels
                    // the action. subscribe() with no callbacks sends any error to RxJava's global
                    // error handler.
                    itemViewHolder.streamingHomeAdapter.disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(new PreviewItemAction(itemViewHolder, mediaPreview)).subscribeOn(Schedulers.io()).subscribe());
                    dialog.dismiss();
                    return;
               default:
                    EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) obj2;
                    MediaItem mediaItem = (MediaItem) obj;
                    int i2 = EpisodeDetailsActivity.initMarker;
                    AppUtils.openEpisodeLink(episodeDetailsActivity, mediaItem.getLink(), mediaItem);
                    dialog.hide();
                    return;
          }
     }
}
