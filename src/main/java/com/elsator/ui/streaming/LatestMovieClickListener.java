/*
 * Opens StreamingetailsActivity for one title when its row in LatestStreamingAdapter is clicked.
 * The MediaTitle goes in the "movie" extra, which requires it to be Parcelable or Serializable.
 */
package com.elsator.ui.streaming;

import android.content.Intent;
import android.view.View;

import media.MediaTitle;

public final class LatestMovieClickListener implements View.OnClickListener {


    public final LatestStreamingAdapter.StreamingViewHolder holder;
    public final MediaTitle movie;

    public LatestMovieClickListener(LatestStreamingAdapter.StreamingViewHolder holder, MediaTitle movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public final void onClick(View v) {
        int pos = LatestStreamingAdapter.StreamingViewHolder.DEFAULT_VALUE;
        // The activity comes from the holder's adapter, so the adapter's activity field must be
        // set before any row is clicked.
        LatestStreamingAdapter adapter = this.holder.adapter;
        Intent intent = new Intent(adapter.activity, StreamingetailsActivity.class);
        intent.putExtra("movie", this.movie);
        adapter.activity.startActivity(intent);
    }
}
