/*
 * Binds a list of related MediaTitle items to item_streaming rows, with the poster, the title and
 * a red border for VIP titles or white otherwise; no VIP label is set here. The caller sets the
 * public items and context fields. The context field supplies images and colors, while each click
 * listener gets the row view's own context, which RelatedMovieClickListener casts to Activity and
 * finishes.
 */
package com.elsator.ui.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import app.databinding.BaseLiveItemBinding;

import java.util.List;

import media.MediaTitle;

import app.util2.AppUtils;

public class RelatedstreamingAdapter extends RecyclerView.Adapter {


    public List<MediaTitle> items;
    /**
     * Must be set before the first bind, because onBindViewHolder reads colors from it with no
     * null check.
     */
    public Context context;
    public int vipBorderColor = -1, normalBorderColor = -1;



    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StreamingViewHolder holder = (StreamingViewHolder) viewHolder;
        MediaTitle movie = items.get(position);
        BaseLiveItemBinding b = holder.binding;
        // This is the row view's context, taken from the inflating parent, and it is the one the
        // click listener casts to Activity.
        Context context = b.itemImage.getContext();

        AppUtils.loadAvatarImage(this.context, b.itemImage, movie.getPosterPath());

        // Both colors are reloaded on every bind, so the -1 starting values are never used for a
        // border.
        normalBorderColor = this.context.getColor(R.color.white);
        vipBorderColor = this.context.getColor(R.color.red_A700);
        // Only a vip value of exactly 1 gets the red border.
        int color = movie.getVip() == 1 ? vipBorderColor : normalBorderColor;
        b.itemImage.setBorderColor(color);

        b.itemTitle.setText(movie.getName());
        View.OnClickListener listener = new RelatedMovieClickListener(context, movie);
        b.itemLayout.setOnClickListener(listener);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int defaultValue = BaseLiveItemBinding.DEFAULT_VALUE;
        // attachToRoot is false because RecyclerView attaches the row itself.
        BaseLiveItemBinding itemBinding = (BaseLiveItemBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_streaming, parent, false, null);
        return new RelatedstreamingAdapter.StreamingViewHolder(itemBinding);
    }

    public class StreamingViewHolder extends RecyclerView.ViewHolder {


        public final BaseLiveItemBinding binding;

        public static final int DEFAULT_VALUE = 0;

        public StreamingViewHolder(BaseLiveItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }

    /** The item count under the name the related-list observer reads (handlers ActivityObserver kind 1). */
    public final int e() {
        // Zero while items is null, the same as getItemCount.
        return getItemCount();
    }
}
