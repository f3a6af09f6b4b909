/*
 * Handles a tap on a player option for a resolved stream. It opens the URL of the first
 * QualityOption in streams through AppUtils.openLink for the movie, using the activity reached
 * from the ServerLoadCallback's owner. The dialog is then hidden.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.util2.AppUtils;

import media.MediaTitle;

import app.stream2.MediaSource;

import app.util4.QualityOption;

public final class MoviePlayClickListener implements View.OnClickListener {
    public final ServerLoadCallback fragment;
    public final ArrayList streams;
    public final MediaTitle movie;
    public final int index;
    public final Dialog dialog;

    public MoviePlayClickListener(int index, Dialog dialog, ArrayList streams, MediaTitle movie, ServerLoadCallback fragment) {
        this.fragment = fragment;
        this.streams = streams;
        this.movie = movie;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.owner.handler.activity;
        // Takes the first entry of streams whatever option was tapped. An empty list makes this
        // throw.
        String link = ((QualityOption) this.streams.get(0)).url;
        MediaTitle movie = this.movie;
        MediaSource source = movie.getVideos().get(this.index);
        AppUtils.openLink(activity, link, movie);
        // hide() keeps the dialog object rather than dismissing it.
        this.dialog.hide();
    }
}
