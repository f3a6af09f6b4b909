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

import z4.j0_2;

/**
 * This is a diffing adapter for the genre home row; it uses the same item layout as the latest
 * list but has no VIP label.
 */
public class StreamingGenresHomeAdapter extends j0_2 {



    public class ItemViewHolder extends RecyclerView.e0_2 {


        public final BaseLiveItemBinding binding;

        public static final int DEFAULT_VALUE = 0;


        public ItemViewHolder(BaseLiveItemBinding binding) {
            super(binding.e);

            this.binding = binding;


        }




    }

    public final androidx.fragment.app.u_2 activity;

    public int vipBorderColor = -1, normalBorderColor = -1;


    public StreamingGenresHomeAdapter(androidx.fragment.app.u_2 activity) {

        super(diffCallback);
        this.activity = activity;
    }

    /**
     * Same identity rule: equal ids mean the same item, and equals decides whether the contents
     * changed.
     */
    public static final androidx.recyclerview.widget.p_2.e_2<MediaTitle> diffCallback =
            new androidx.recyclerview.widget.p_2.e_2<MediaTitle>() {

                @SuppressLint("DiffUtilEquals")
                @Override
                public final boolean a(MediaTitle oldItem, MediaTitle newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public final boolean b(
                        MediaTitle oldItem, MediaTitle newItem) {
                    return oldItem.getId().equals(newItem.getId());
                }
            };


    @Override
    public final void j(RecyclerView.e0_2 viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        MediaTitle movie = (MediaTitle) t(position);
        Context context = this.activity;
        BaseLiveItemBinding b = holder.binding;

        AppUtils.loadAvatarImage(context, b.itemImage, movie.getPosterPath());

        normalBorderColor = context.getColor(R.color.white);
        vipBorderColor = context.getColor(R.color.red_A700);

        // VIP value 1 gives a red border; any other value gives white.
        int color = movie.getVip() == 1 ? vipBorderColor : normalBorderColor;
        b.itemImage.setBorderColor(color);


        b.itemTitle.setText(movie.getName());
        b.itemLayout.setOnClickListener(new GenreHomeItemClickListener(holder, movie));
    }

    @Override
    public final RecyclerView.e0_2 k(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int defaultValue = BaseLiveItemBinding.DEFAULT_VALUE;
        BaseLiveItemBinding itemBinding = (BaseLiveItemBinding) f1.g_2.b(layoutInflater, R.layout.item_streaming, parent, false, null);
        return new StreamingGenresHomeAdapter.ItemViewHolder(itemBinding);
    }
}
