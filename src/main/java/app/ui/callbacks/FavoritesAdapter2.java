/*
 * Shows a list of favourite media stubs, each row with a title, a poster and two click targets.
 * Tapping the row builds an ActionClickListener2 with code 0, which asks the adapter's ItemManager
 * for the full item by id and opens its details screen through OpenDetailsCallback. The button
 * gets an ItemActionListener with code 1. Row holders expose the outer adapter so those listeners
 * can reach the view model and the activity.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import androidx.databinding.DataBindingUtil;
import app.catalog.ItemManager;
import app.databinding.ItemFavBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import listeners.ItemActionListener;
import media.MediaStub;
import app.util2.AppUtils;

public final class FavoritesAdapter2 extends RecyclerView.Adapter {
    public final ItemManager viewModel;
    /**
     * May be null, in which case the list shows zero rows; binding assumes it holds at least pos+1
     * entries.
     */
    public java.util.List<MediaStub> items;
    /**
     * Must be set before binding and before any row tap, since both poster loading and the details
     * launch use it.
     */
    public androidx.fragment.app.FragmentActivity activity;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public FavoritesAdapter2(ItemManager viewModel) { this.viewModel = viewModel; }

    public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reachable by the listeners that only get the holder
        public final FavoritesAdapter2 adapter;
        public final ItemFavBinding binding;
        /** The owning adapter under the name the favourites' remove dialog reads (DialogOptionClickListener kind 1). */
        public final FavoritesAdapter2 favoritesAdapter = FavoritesAdapter2.this;
        public FavoriteViewHolder(ItemFavBinding binding) {
            super(binding.root);
            this.adapter = FavoritesAdapter2.this;
            this.binding = binding;
        }
    }

    @Override public final int getItemCount() {
        final java.util.List<MediaStub> items;
        // Reading the field once into a local keeps the null check and size() on the same list.
        if ((items = this.items) != null) return items.size();
        return 0;
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        final FavoritesAdapter2.FavoriteViewHolder holder;
        holder = (FavoritesAdapter2.FavoriteViewHolder) viewHolder;
        final FavoritesAdapter2 adapter;
        adapter = holder.adapter;
        final MediaStub mediaStub;
        mediaStub = adapter.items.get(pos);
        holder.binding.title.setText(mediaStub.getName());

        // Listeners are created anew on each bind so they capture the stub at this position, not
        // one from a recycled row.
        holder.binding.button.setOnClickListener(new ItemActionListener(1, holder, mediaStub));

        holder.binding.container.setOnClickListener(new ActionClickListener2(0, holder, mediaStub));

        final androidx.fragment.app.FragmentActivity activity;
        activity = adapter.activity;
        AppUtils.loadImage(activity, holder.binding.image, mediaStub.getPosterPath());
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        final LayoutInflater from;
        from = LayoutInflater.from(viewGroup.getContext());
        int layoutId = ItemFavBinding.LAYOUT;
        final ItemFavBinding inflate;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        inflate = (ItemFavBinding) DataBindingUtil.inflate(from, R.layout.item_fav, viewGroup, false, null);
        return new FavoritesAdapter2.FavoriteViewHolder(inflate);
    }
}
