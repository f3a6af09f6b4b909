/*
 * Binds a plain list of MediaTitle items to item_streaming rows. Each row gets the poster, the
 * title, a red border for VIP titles or white otherwise, a VIP label shown only for VIP titles,
 * and a click listener that opens the details screen. The caller sets the public activity and
 * items fields, and getItemCount reports zero while items is null.
 */
package com.elsator.ui.streaming;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import app.databinding.BaseLiveItemBinding;

import java.util.List;

import media.MediaTitle;

import app.util2.AppUtils;

public class LatestStreamingAdapter extends RecyclerView.Adapter {


    /**
     * Must be set before the first bind: colors and strings are read from it, and click listeners
     * start activities with it.
     */
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Rows are read from it by position; after replacing it, the caller has to notify the adapter.
     */
    public List<MediaTitle> items;

    /**
     * Both hold -1 only until the first bind, since every bind reloads them from resources.
     */
    public int vipBorderColor = -1, normalBorderColor = -1;

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StreamingViewHolder holder = (StreamingViewHolder) viewHolder;

        normalBorderColor = activity.getColor(R.color.white);
        vipBorderColor = activity.getColor(R.color.red_A700);
        MediaTitle movie = items.get(position);
        final BaseLiveItemBinding b = holder.binding;
        final TextView pg = b.vipLabel;
        AppUtils.loadAvatarImage(activity, b.itemImage, movie.getPosterPath());

        // Only a vip value of exactly 1 counts as VIP; 0 or 2, for example, gets the white border
        // and a hidden label.
        int color = movie.getVip() == 1 ? vipBorderColor : normalBorderColor;
        b.itemImage.setBorderColor(color);

        b.itemTitle.setText(movie.getName());
        b.itemLayout.setOnClickListener(new LatestMovieClickListener(holder, movie));
        // Text and visibility are both set on every bind, so a recycled row that showed a VIP
        // title loses its label, and GONE also removes the label's space.
        pg.setText(movie.getVip() == 1 ? activity.getString(R.string.vip) : "");
        pg.setVisibility((movie.getVip() == 1) ? View.VISIBLE : View.GONE);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int defaultValue = BaseLiveItemBinding.DEFAULT_VALUE;
        // attachToRoot is false because RecyclerView attaches the row itself, and the null
        // argument selects the default binding component.
        BaseLiveItemBinding itemBinding = (BaseLiveItemBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_streaming, parent, false, null);
        return new LatestStreamingAdapter.StreamingViewHolder(itemBinding);
    }

    /**
     * An inner class, so each holder captures its enclosing adapter for the click listener.
     */
    public class StreamingViewHolder extends RecyclerView.ViewHolder {


        public final BaseLiveItemBinding binding;

        final LatestStreamingAdapter adapter = LatestStreamingAdapter.this;

        public static final int DEFAULT_VALUE = 0;

        public StreamingViewHolder(BaseLiveItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

    }
}
