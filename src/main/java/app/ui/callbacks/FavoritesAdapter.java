/*
 * RecyclerView adapter that shows favorite titles as rows with a title, a poster and two click
 * targets. It holds the repositories and settings objects that row listeners and observers reach
 * through the holder's outer field. Items and context are assigned from outside after
 * construction. getItemCount() returns 0 until items is set.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import java.util.List;

import app.databinding.ItemFavBinding;

import app.util2.AppUtils;

import settings.AppSettings2;

import settings.AdManager;

import app.catalog.ConfigHolder;

import app.catalog.ItemManager;

import media.MediaTitle;

public final class FavoritesAdapter extends RecyclerView.Adapter {
    public PlansSource plans;
    /**
     * Holds disposables from background work started for these rows, so that work can be released
     * together.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * ActionRunnable kind 0 deletes a favorite through this repository's deleteItem.
     */
    public final ItemManager repository;
    public final AppSettings2 navigator;
    public final ConfigHolder serieRepository;
    public final AdManager detailsNavigator;
    public List<MediaTitle> items;
    /**
     * Used to load posters and by MovieDetailsObserver and ToastSuccessObserver for intents and
     * toasts. It must be set before rows bind or callbacks run.
     */
    public Context context;

    public final class FavoritesViewHolder extends RecyclerView.ViewHolder {
        public final ItemFavBinding binding;
        /**
         * Set in the constructor to the enclosing adapter, so it matches the adapter field.
         */
        public FavoritesAdapter outer;

        public FavoritesViewHolder(ItemFavBinding binding) {
            super(binding.getRoot());
            this.outer = FavoritesAdapter.this;
            this.binding = binding;
        }

        /** The adapter of this row (as outer; the click listeners read it under this name). */
        public final FavoritesAdapter adapter = FavoritesAdapter.this;


    }

    public FavoritesAdapter(ItemManager repository, AppSettings2 navigator, ConfigHolder serieRepository, AdManager detailsNavigator) {
        this.repository = repository;
        this.navigator = navigator;
        this.serieRepository = serieRepository;
        this.detailsNavigator = detailsNavigator;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoritesViewHolder viewHolder = (FavoritesViewHolder) holder;
        FavoritesAdapter adapter = viewHolder.outer;
        // Indexes items directly; getItemCount() reports 0 while items is null, so no row binds before a list
        // is set.
        MediaTitle current = adapter.items.get(position);
        ItemFavBinding binding = viewHolder.binding;
        binding.title.setText(current.getTitle());
        binding.button.setOnClickListener(new FavoriteButtonListener(0, viewHolder, current));
        // The row body gets an AnimeClickListener whose kind 0 comes last, unlike the button
        // listener's argument order.
        binding.container.setOnClickListener(new AnimeClickListener(viewHolder, current, 0));
        AppUtils.loadImage(adapter.context, binding.image, current.getPosterPath());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is not attached to the parent here, because RecyclerView attaches it itself.
        ItemFavBinding inflate = (ItemFavBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_fav, parent, false, null);
        return new FavoritesViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        List<MediaTitle> items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
