/*
 * RecyclerView adapter for MediaTitle search results, inflated from item_suggest2. Binding first
 * loads the thumbnail and poster from the poster and backdrop paths, falling back to the session's
 * default image URL. It then fills the texts according to the type string: "Streaming" swaps the
 * two images and hides the rating, info row and genre; "anime", "movie" and "serie" show half the
 * vote average as a rating and show the genre only when a subtitle exists. items, context and
 * userSession are public, and the results observers set all three before notifying.
 */
package com.elsator.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.RequestBuilder;
import com.elsator.R;

import app.databinding.MovieInfoBinding;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import media.MediaTitle;

import settings.AppSettings2;

import app.util2.AppUtils;

public class SearchAdapter extends RecyclerView.Adapter {

    public List<MediaTitle> items;

    /**
     * Null until an observer sets it; binding uses it for Glide and for resources, so no row may
     * bind before it is set.
     */
    public FragmentActivity context = null;

    /**
     * Supplies the default image URL whenever a path is null or empty.
     */
    public AppSettings2 userSession;

    @Override
    public final int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;

        MovieInfoBinding binding = searchViewHolder.binding;

        SearchAdapter adapter = this;

        MediaTitle media = adapter.items.get(i);

        // Null and empty count the same: a posterPath of "" takes the default-image branch.
        if (media.getPosterPath() != null && !media.getPosterPath().isEmpty()) {
            AppUtils.loadImage(adapter.context, binding.thumbnailImage, media.getPosterPath());
        } else {
            AppUtils.loadDefaultImage(adapter.context, binding.thumbnailImage, adapter.userSession.getSession().getDefaultImageUrl());
        }

        if (media.getBackdropPath() != null && !media.getBackdropPath().isEmpty()) {
            AppUtils.loadImage(adapter.context, binding.posterImage, media.getBackdropPath());
        } else {
            // The backdrop fallback builds its own request (bitmap, center crop, episodes
            // placeholder, disk cache ALL, cross-fade) instead of calling loadDefaultImage.
            RequestBuilder requestBuilder = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder)
                    com.bumptech.glide.Glide.with(adapter.context)
                            .asBitmap()
                            .load(adapter.userSession.getSession().getDefaultImageUrl())
                            .centerCrop())
                            .placeholder(R.drawable.placehoder_episodes))
                            .diskCacheStrategy(DiskCacheStrategy.ALL));

            requestBuilder.transition(BitmapTransitionOptions.withCrossFade()).into(binding.posterImage);
        }

        final TextView durationText = binding.durationText;
        final ImageView posterImage = binding.posterImage;
        final ImageView thumbnailImage = binding.thumbnailImage;
        final TextView yearText = binding.yearText;
        final AppCompatRatingBar ratingBar = binding.ratingBar;
        final TextView ageText = binding.ageText;
        final TextView subtitleText = binding.subtitleText;
        final TextView titleText = binding.titleText;
        final TextView genreText = binding.genreText;
        // A row that listed a live stream had its rating bar and info row hidden (below): they show again for the title bound now.
        ratingBar.setVisibility(View.VISIBLE);
        binding.infoRow.setVisibility(View.VISIBLE);

        // durationText gets the genre name for every type, including types that match no branch
        // below.
        durationText.setText(media.getGenreName());

        // The constant comes first, so a null type matches nothing without throwing; any other
        // value leaves the type-specific texts as the recycled row last had them.
        if ("Streaming".equals(media.getType())) {

            // Streaming rows swap the sources: the backdrop goes to the thumbnail and the poster
            // to the poster image, replacing the loads made above.
            if (media.getBackdropPath() != null && !media.getBackdropPath().isEmpty()) {
                AppUtils.loadImage(adapter.context, thumbnailImage, media.getBackdropPath());
            } else {
                AppUtils.loadDefaultImage(adapter.context, thumbnailImage, adapter.userSession.getSession().getDefaultImageUrl());
            }

            if (media.getPosterPath() != null && !media.getPosterPath().isEmpty()) {
                AppUtils.loadImage(adapter.context, posterImage, media.getPosterPath());
            } else {
                AppUtils.loadDefaultImage(adapter.context, posterImage, adapter.userSession.getSession().getDefaultImageUrl());
            }

            subtitleText.setText(media.getName());

            titleText.setText(media.getOverview());

            ageText.setText(adapter.context.getResources().getString(R.string.streaming));

            titleText.setText(media.getOverview());

            // The rating bar is hidden, but yearText still shows the raw vote average.
            ratingBar.setVisibility(View.GONE);
            yearText.setText(String.valueOf(media.getVoteAverage()));

            binding.infoRow.setVisibility(View.GONE);

            // For a stream, genreText ends up hidden in both branches below; a subtitle only sets
            // its text.
            genreText.setVisibility(View.GONE);

            if (media.getSubtitle() != null) {

                genreText.setText(media.getSubtitle());

            } else {
                genreText.setVisibility(View.GONE);
            }

        } else if ("anime".equals(media.getType())) {

            subtitleText.setText(media.getName());

            titleText.setText(media.getOverview());

            ageText.setText(adapter.context.getResources().getString(R.string.animes));

            titleText.setText(media.getOverview());

            // Halved for the bar: a vote average of 8 gives a rating of 4.
            ratingBar.setRating(media.getVoteAverage() / 2.0f);
            yearText.setText(String.valueOf(media.getVoteAverage()));

            // Visibility is set both ways because a recycled row may come from a stream row that
            // hid genreText.
            if (media.getSubtitle() != null) {
                genreText.setText(media.getSubtitle());
                genreText.setVisibility(View.VISIBLE);
            } else {
                genreText.setVisibility(View.GONE);
            }

        } else if ("movie".equals(media.getType())) {

            subtitleText.setText(media.getName());

            titleText.setText(media.getOverview());

            ageText.setText(adapter.context.getResources().getString(R.string.movies));
            titleText.setText(media.getOverview());

            ratingBar.setRating(media.getVoteAverage() / 2.0f);
            yearText.setText(String.valueOf(media.getVoteAverage()));

            if (media.getSubtitle() != null) {
                genreText.setText(media.getSubtitle());
                genreText.setVisibility(View.VISIBLE);
            } else {
                genreText.setVisibility(View.GONE);
            }

        } else if ("serie".equals(media.getType())) {

            subtitleText.setText(media.getName());
            titleText.setText(media.getOverview());

            ageText.setText(adapter.context.getResources().getString(R.string.series));
            titleText.setText(media.getOverview());

            ratingBar.setRating(media.getVoteAverage() / 2.0f);
            yearText.setText(String.valueOf(media.getVoteAverage()));

            if (media.getSubtitle() != null) {
                genreText.setText(media.getSubtitle());
                genreText.setVisibility(View.VISIBLE);
            } else {
                genreText.setVisibility(View.GONE);
            }
        }

        // A listener per bind holding the media bound now, so a click on a recycled row uses the
        // current title.
        binding.ratingCard.setOnClickListener(new SearchItemClickListener(searchViewHolder, media));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MovieInfoBinding binding = (MovieInfoBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_suggest2, parent, false, null);
        return new SearchViewHolder(binding);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public final MovieInfoBinding binding;
        /** The adapter of this row (its click listener reads it). */
        public final SearchAdapter adapter = SearchAdapter.this;

        public SearchViewHolder(MovieInfoBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
