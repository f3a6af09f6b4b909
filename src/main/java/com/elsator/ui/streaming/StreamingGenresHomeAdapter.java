/*
 * Paged adapter that shows genre titles on the home screen using the single-line item_streaming
 * row. Each bound row gets the poster, the title, a red border for VIP titles or white otherwise,
 * and a HomeGenreItemClickListener; unlike StreamingGenresAdapter, it sets no VIP label. The
 * constructor stores the activity under two names and passes the static diffCallback to the paging
 * base class, which compares items by id and contents by equals.
 */
package com.elsator.ui.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import app.databinding.BaseLiveItemBinding;

import media.MediaTitle;

import app.util2.AppUtils;

import androidx.paging.PagedListAdapter;

public class StreamingGenresHomeAdapter extends PagedListAdapter {



    /**
     * An inner class, so each holder carries its adapter for the row click listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of this row, under the name the row click listeners read. */
        public final StreamingGenresHomeAdapter streamingGenresHomeAdapter = StreamingGenresHomeAdapter.this;


        public final BaseLiveItemBinding binding;

        public static final int DEFAULT_VALUE = 0;


        public ItemViewHolder(BaseLiveItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;


        }




    }

    /**
     * Used for image loading and for colors on every bind.
     */
    public final androidx.fragment.app.FragmentActivity activity;
    /** The same activity under the name the row click listener reads. */
    public final androidx.fragment.app.FragmentActivity context;

    public int vipBorderColor = -1, normalBorderColor = -1;


    public StreamingGenresHomeAdapter(androidx.fragment.app.FragmentActivity activity) {

        // The static diffCallback is already initialised when this runs, because static fields are
        // set up at class load.
        super(diffCallback);
        this.activity = activity;
        this.context = activity;
    }

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<MediaTitle> diffCallback =
            new androidx.recyclerview.widget.DiffUtil.ItemCallback<MediaTitle>() {

                @SuppressLint("DiffUtilEquals")
                @Override
                public final boolean areContentsTheSame(MediaTitle oldItem, MediaTitle newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public final boolean areItemsTheSame(
                        MediaTitle oldItem, MediaTitle newItem) {
                    // Ids are compared with equals, so getId() must never return null.
                    return oldItem.getId().equals(newItem.getId());
                }
            };


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // getItem returns null for a placeholder; the title is used without a check, so the paged
        // list must not deliver placeholders.
        MediaTitle movie = (MediaTitle) getItem(position);
        Context context = this.activity;
        BaseLiveItemBinding b = holder.binding;

        AppUtils.loadAvatarImage(context, b.itemImage, movie.getPosterPath());

        // Reloaded on every bind, so the -1 starting values never reach a border.
        normalBorderColor = context.getColor(R.color.white);
        vipBorderColor = context.getColor(R.color.red_A700);

        // Only a vip value of exactly 1 counts as VIP.
        int color = movie.getVip() == 1 ? vipBorderColor : normalBorderColor;
        b.itemImage.setBorderColor(color);


        b.itemTitle.setText(movie.getName());
        b.itemLayout.setOnClickListener(new HomeGenreItemClickListener(holder, movie));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int defaultValue = BaseLiveItemBinding.DEFAULT_VALUE;
        // Inflated without attaching, since RecyclerView adds the row itself.
        BaseLiveItemBinding itemBinding = (BaseLiveItemBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_streaming, parent, false, null);
        return new StreamingGenresHomeAdapter.ItemViewHolder(itemBinding);
    }
}
