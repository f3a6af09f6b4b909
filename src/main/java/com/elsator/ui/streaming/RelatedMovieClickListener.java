/*
 * Swaps the current details screen for one showing a related title. On click it finishes the
 * activity held as context, then starts StreamingetailsActivity with the title as the "movie"
 * extra.
 */
package com.elsator.ui.streaming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import media.MediaTitle;

public final class RelatedMovieClickListener implements View.OnClickListener {


    public final Context context;
    public final MediaTitle movie;

    public RelatedMovieClickListener(Context context, MediaTitle movie) {
        this.context = context;
        this.movie = movie;
    }

    @Override
    public final void onClick(View v) {
        int pos = RelatedstreamingAdapter.StreamingViewHolder.DEFAULT_VALUE;
        Context context = this.context;
        ((Activity) context).finish();
        Intent intent = new Intent(context, StreamingetailsActivity.class);
        intent.putExtra("movie", this.movie);
        // setFlags replaces any flags on the intent with FLAG_ACTIVITY_NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
