/*
 * Opens the details screen that matches the clicked search result's type string. The MediaTitle is
 * passed under the "movie" extra for every type. The checks are case-sensitive: "anime",
 * "Streaming", "movie" and "serie" each lead to their own activity. Any other value, including
 * null, starts nothing.
 */
package com.elsator.ui.search;

import android.content.Intent;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;

import media.MediaTitle;

public final class SearchItemClickListener implements View.OnClickListener {
  public final SearchAdapter.SearchViewHolder holder;
  public final MediaTitle mediaTitle;

  public SearchItemClickListener(SearchAdapter.SearchViewHolder searchViewHolder, MediaTitle mediaTitle) {
    this.holder = searchViewHolder;
    this.mediaTitle = mediaTitle;
  }

  @Override
  public final void onClick(View view) {
    SearchAdapter searchAdapter = this.holder.adapter;
    MediaTitle mediaTitle = this.mediaTitle;
    // Putting the constant first in equals keeps a null type from throwing. A null type just fails
    // every check.
    if ("anime".equals(mediaTitle.getType())) {
      Intent intent = new Intent(searchAdapter.context, AnimeDetailsActivity.class);
      // All four screens read the title from the same "movie" key, whatever kind of title it is.
      intent.putExtra("movie", mediaTitle);
      searchAdapter.context.startActivity(intent);
    } else if ("Streaming".equals(mediaTitle.getType())) {
      Intent intent = new Intent(searchAdapter.context, StreamingetailsActivity.class);
      intent.putExtra("movie", mediaTitle);
      searchAdapter.context.startActivity(intent);
    } else if ("movie".equals(mediaTitle.getType())) {
      Intent intent = new Intent(searchAdapter.context, MovieDetailsActivity.class);
      intent.putExtra("movie", mediaTitle);
      searchAdapter.context.startActivity(intent);
    } else if ("serie".equals(mediaTitle.getType())) {
      Intent intent = new Intent(searchAdapter.context, SerieDetailsActivity.class);
      intent.putExtra("movie", mediaTitle);
      searchAdapter.context.startActivity(intent);
    }
  }
}
