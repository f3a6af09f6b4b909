package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;
import media.MediaTitle;

/**
 * A horizontal row of titles for the home screen: one image per title (its poster, or its
 * backdrop in wide rows); a tap opens the title's details screen.
 */
public class TitleRowAdapter extends RecyclerView.Adapter<TitleRowAdapter.TitleHolder> {
    public final List<MediaTitle> items = new ArrayList<>();
    public final boolean wide;

    public TitleRowAdapter(boolean wide) {
        this.wide = wide;
    }

    /** Replaces the row's titles. */
    public void setItems(List<? extends MediaTitle> titles) {
        items.clear();
        if (titles != null) {
            items.addAll(titles);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, wide);
    }

    /** One image of a title row: a poster (or a wide backdrop), with small margins. */
    public static TitleHolder createHolder(ViewGroup parent, boolean wide) {
        ImageView image = new ImageView(parent.getContext());
        int width = AppUtils.dpToPx(parent.getContext(), wide ? 320 : 120);
        int height = AppUtils.dpToPx(parent.getContext(), 180);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
        int margin = AppUtils.dpToPx(parent.getContext(), 4);
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new TitleHolder(image);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        bindHolder(holder, items.get(position), wide);
    }

    /** Shows the title's image; a tap opens the title's details screen. */
    public static void bindHolder(TitleHolder holder, MediaTitle title, boolean wide) {
        if (title == null) {
            holder.image.setImageDrawable(null);
            return;
        }
        String image = wide && title.getBackdropPath() != null ? title.getBackdropPath() : title.getPosterPath();
        Glide.with(holder.image.getContext()).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
        holder.image.setContentDescription(title.getTitle() != null ? title.getTitle() : title.getName());
        holder.image.setOnClickListener(v -> AppUtils.openDetails(v.getContext(), title, null,
                title.getType() != null ? title.getType() : "movie"));
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public TitleHolder(View view) {
            super(view);
            this.image = (ImageView) view;
        }
    }
}
