/*
 * Paged adapter that shows genre titles as two-line item_streaming_twolines rows. Each bound row
 * gets the poster in a circular image, the title, a red border and VIP label for VIP titles or a
 * white border and hidden label otherwise, and a GenreItemClickListener. Items come from the
 * PagedList through getItem. When a new list arrives, the static diffCallback decides what
 * changed: an equal id means the same item, and equals decides whether its contents changed. The
 * constructor's context supplies colors, strings and image loading.
 */
package com.elsator.ui.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

import app.databinding.ProfileHeaderBinding;

import media.MediaTitle;

import app.util2.AppUtils;

import androidx.paging.PagedListAdapter;

public class StreamingGenresAdapter extends PagedListAdapter {





    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of this row, under the name the row click listeners read. */
        public final StreamingGenresAdapter streamingGenresAdapter = StreamingGenresAdapter.this;


        public final ProfileHeaderBinding binding;

        public static final int DEFAULT_VALUE = 0;


       public ItemViewHolder(ProfileHeaderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;


        }

    }

    public final Context context;

    /**
     * Both hold -1 only until the first bind, because each bind reloads them from resources.
     */
    public int vipBorderColor = -1, normalBorderColor = -1;


    public StreamingGenresAdapter(Context context) {
        // diffCallback is static, so it is initialised when the class loads, before any
        // constructor runs, and super receives a non-null callback.
        super(diffCallback);
        this.context = context;
    }

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<MediaTitle> diffCallback =
            new androidx.recyclerview.widget.DiffUtil.ItemCallback<MediaTitle>() {

                // The lint suppression covers comparing contents with equals, so the result
                // depends on MediaTitle's own equals.
                @SuppressLint("DiffUtilEquals")
                @Override
                public final boolean areContentsTheSame(MediaTitle oldItem, MediaTitle newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public final boolean areItemsTheSame(
                        MediaTitle oldItem, MediaTitle newItem) {
                    // getId() is compared with equals, so every id must be non-null.
                    return oldItem.getId().equals(newItem.getId());
                }
            };


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // getItem returns null for a placeholder in a PagedList that uses placeholders; the title
        // is used here without a check, so the list must not deliver placeholders.
        final MediaTitle movie = (MediaTitle) getItem(position);
        Context context = this.context;

        normalBorderColor = this.context.getColor(R.color.white);
        vipBorderColor = this.context.getColor(R.color.red_A700);
        final ProfileHeaderBinding b = holder.binding;
        final CircularImageView itemView = b.profileImage;
        final TextView pg = b.profileSubtitle;

        AppUtils.loadAvatarImage(context, itemView, movie.getPosterPath());

        // Only a vip value of exactly 1 gets the red border and the visible label; any other value
        // gets white and GONE.
        int color = movie.getVip() == 1 ? vipBorderColor : normalBorderColor;
        b.profileImage.setBorderColor(color);

        b.profileTitle.setText(movie.getName());
        // The listener receives the holder as well as the title, so it can reach this adapter
        // through the holder's streamingGenresAdapter field.
        b.profileRow.setOnClickListener(new GenreItemClickListener(holder, movie));
        pg.setText(movie.getVip() == 1 ? context.getString(R.string.vip) : "");
        pg.setVisibility((movie.getVip() == 1) ? View.VISIBLE : View.GONE);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int defaultValue = ProfileHeaderBinding.DEFAULT_VALUE;
        // attachToRoot is false because RecyclerView attaches the row itself, and the null
        // argument selects the default binding component.
        ProfileHeaderBinding itemBinding = (ProfileHeaderBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_streaming_twolines, parent, false, null);
        return new com.elsator.ui.streaming.StreamingGenresAdapter.ItemViewHolder(itemBinding);
    }
}
