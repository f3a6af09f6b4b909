/*
 * RecyclerView adapter that shows related MediaTitle cards. Each new holder inflates the
 * item_relateds binding, attaches the shared playerState, refreshes its cardStyle flag from the
 * session settings and applies that style to the card. Binding fills the texts, premium badge,
 * poster and release date, and sets a click listener for the item. items is assigned from outside
 * and may be null, which shows an empty list.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

import java.util.List;

import app.databinding.ItemRelatedsBinding;
import app.dralavan.listeners.ActionClickListener;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;
import media.MediaTitle;
import settings.AppSettings2;

public final class RelatedItemsAdapter extends RecyclerView.Adapter<RelatedItemsAdapter.RelatedViewHolder> {

    public final AppSettings2 session;
    /**
     * Not set by the constructor; callers assign it directly, and a null value counts as zero
     * items.
     */
    public List<MediaTitle> items;
    /**
     * One shared state object is set on every binding, so its cardStyle value applies to all
     * cards.
     */
    public final HomeViewModel2 playerState;

    public RelatedItemsAdapter(AppSettings2 session, HomeViewModel2 playerState) {
        this.session = session;
        this.playerState = playerState;
    }

    @Override
    public RelatedItemsAdapter.RelatedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRelatedsBinding binding = (ItemRelatedsBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_relateds, parent, false, null);
        binding.setMovie(playerState);
        // cardStyle is true only when getCardStyle() returns 1. It is set again on every holder
        // creation, so a settings change affects holders created after it.
        playerState.cardStyle.set(session.getSettings().getCardStyle() == 1 ? true : false);
        CardView cardView = (CardView) binding.getRoot().findViewById(R.id.rootLayout);
        // Boolean.TRUE.equals treats a null value in the observable field as false.
        AppUtils.applyCardStyle(parent.getContext().getApplicationContext(), cardView, Boolean.TRUE.equals(playerState.cardStyle.get()));

        return new RelatedViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder holder, int pos) {
        // Reached only when items is non-null, because getItemCount returns 0 otherwise.
        MediaTitle item = items.get(pos);
        GridItemImageView imageView = ((ItemRelatedsBinding) holder.binding).image;
        TextView title = ((ItemRelatedsBinding) holder.binding).detail;
        TextView subtitle = ((ItemRelatedsBinding) holder.binding).subtitle;
        Context context = imageView.getContext();
        if (item != null) {
            // A type other than movie, anime or serie leaves the subtitle view with whatever text
            // the recycled holder last showed.
            String type = item.getType();
            if ("movie".equals(type)) {
                subtitle.setText(item.getTitle());

            } else if ("anime".equals(type) || "serie".equals(type)) {
                subtitle.setText(item.getName());

            }

            // The detail view, held here as title, shows getSubtitle(), while the subtitle view
            // shows the title or name.
            if (item.getSubtitle() != null) {
                title.setText(item.getSubtitle());
                title.setVisibility(View.VISIBLE);

            } else {
                // The view is hidden here and made visible again when a later item has a subtitle.
                title.setVisibility(View.GONE);
            }

            // Only a premium value of 1 shows the info view; any other value hides it so recycled
            // cards do not keep it.
            holder.binding.info.setVisibility(item.getPremium() == 1 ? View.VISIBLE : View.GONE);


            AppUtils.loadPoster(context, imageView, item.getPosterPath());

            AppUtils.showReleaseDate(holder.binding.releaseDateText, item.getReleaseDate());

            // A new listener is created on each bind, so the card acts on the item now at this
            // position and not on a recycled one.
            holder.binding.cardView.setOnClickListener(new ActionClickListener(context, item));

            AppUtils.applyPoster(context, imageView, item.getPosterPath());


        }
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the views directly without looking them up.
     */
    public final class RelatedViewHolder extends RecyclerView.ViewHolder {

        public final ItemRelatedsBinding binding;

        public RelatedViewHolder(ItemRelatedsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
