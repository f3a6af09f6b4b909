/*
 * Starts the activity's default player with the title, link and media source captured at
 * construction, then hides the dialog. hide() keeps the dialog instance, unlike dismiss().
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

import app.stream2.MediaSource;
import media.MediaTitle;

public final class StreamingActionClickListener implements View.OnClickListener {
     public final StreamingetailsActivity activity;
     public final MediaTitle mediaTitle;
     public final Dialog dialog;
     public final String link;
     public final MediaSource mediaSource;

     public StreamingActionClickListener(StreamingetailsActivity streamingetailsActivity, MediaTitle mediaTitle, String str, MediaSource mediaSource, Dialog dialog) {
          this.activity = streamingetailsActivity;
          this.mediaTitle = mediaTitle;
          this.link = str;
          this.mediaSource = mediaSource;
          this.dialog = dialog;
     }

     @Override
     public final void onClick(View view) {
          int i = StreamingetailsActivity.initMarker;
          this.activity.startDefaultPlayer(this.mediaTitle, this.link, this.mediaSource);
          this.dialog.hide();
     }
}
