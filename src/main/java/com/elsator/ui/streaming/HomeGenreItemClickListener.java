/*
 * Opens the details screen for an item clicked in the home genres list. It builds an explicit
 * intent for StreamingetailsActivity from the home adapter's context and starts it with the item
 * attached.
 */
package com.elsator.ui.streaming;

import android.content.Intent;
import android.view.View;

import media.MediaTitle;

public final class HomeGenreItemClickListener implements View.OnClickListener {
    public final StreamingGenresHomeAdapter.ItemViewHolder holder;
    public final MediaTitle item;

    public HomeGenreItemClickListener(StreamingGenresHomeAdapter.ItemViewHolder itemViewHolder, MediaTitle mediaTitle) {
        this.holder = itemViewHolder;
        this.item = mediaTitle;
    }

    @Override
    public final void onClick(View view) {
        final StreamingGenresHomeAdapter.ItemViewHolder itemViewHolder = this.holder;
        Intent intent = new Intent(itemViewHolder.streamingGenresHomeAdapter.context, StreamingetailsActivity.class);
        intent.putExtra("movie", this.item);
        // The context comes from the adapter, not from the clicked view, so it is the one the
        // adapter was built with.
        itemViewHolder.streamingGenresHomeAdapter.context.startActivity(intent);
    }
}
