/*
 * Opens the details screen for the clicked genre item: it builds an explicit intent for
 * StreamingetailsActivity from the adapter's context and starts it with the item attached.
 */
package com.elsator.ui.streaming;

import android.content.Intent;
import android.view.View;

import media.MediaTitle;

public final class GenreItemClickListener implements View.OnClickListener {
    public final StreamingGenresAdapter.ItemViewHolder holder;
    public final MediaTitle item;


    public GenreItemClickListener(StreamingGenresAdapter.ItemViewHolder itemViewHolder, MediaTitle mediaTitle) {
        this.holder = itemViewHolder;
        this.item = mediaTitle;
    }

    @Override
    public final void onClick(View view) {
        final StreamingGenresAdapter.ItemViewHolder itemViewHolder = this.holder;
        Intent intent = new Intent(itemViewHolder.streamingGenresAdapter.context, StreamingetailsActivity.class);
        // The MediaTitle travels as an extra under the key "movie", so it must be Parcelable or
        // Serializable for this putExtra overload to apply.
        intent.putExtra("movie", this.item);
        itemViewHolder.streamingGenresAdapter.context.startActivity(intent);
    }
}
