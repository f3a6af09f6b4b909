/*
 * RecyclerView adapter that shows anime items as rows with a title, a poster and two click
 * targets. Items and context are assigned from outside after construction. Each row holder keeps a
 * reference to this adapter so the click listeners can reach its repository, context and
 * disposables. Background work started from a row, such as a removal, is collected in the
 * adapter's disposable set.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import java.util.List;

import app.databinding.ItemFavBinding;

import app.util2.AppUtils;

import app.catalog.SearchRepository;

import media.AnimeItem;

public final class AnimeListAdapter extends RecyclerView.Adapter {
    /**
     * DialogActionClickListener kind 0 adds its background removal work to this set.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public final SearchRepository repository;
    /**
     * Null until assigned. While it is null, getItemCount() returns 0 and no row is bound.
     */
    public List<AnimeItem> items;
    /**
     * Used to load posters and by AnimeDetailsObserver to start the details screen. It must be set
     * before rows bind or are clicked.
     */
    public androidx.fragment.app.FragmentActivity context;

    public final class AnimeViewHolder extends RecyclerView.ViewHolder {
        /** The adapter under the name the row listeners read (holders). */
        public final AnimeListAdapter adapter = AnimeListAdapter.this;
        public final ItemFavBinding binding;
        /**
         * Assigned in the constructor to the enclosing adapter, the same object that the adapter
         * field holds.
         */
        public AnimeListAdapter outer;

        public AnimeViewHolder(ItemFavBinding binding) {
            super(binding.getRoot());
            this.outer = AnimeListAdapter.this;
            this.binding = binding;
        }

    }

    public AnimeListAdapter(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public final int getItemCount() {
        List<AnimeItem> items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        AnimeListAdapter.AnimeViewHolder viewHolder = (AnimeListAdapter.AnimeViewHolder)holder;
        AnimeListAdapter adapter = viewHolder.outer;
        // Items are indexed directly by the position RecyclerView passes, which stays below
        // getItemCount().
        AnimeItem item = adapter.items.get(position);
        ItemFavBinding binding = viewHolder.binding;
        binding.title.setText(item.getName());
        binding.button.setOnClickListener(new AnimeButtonListener(0, viewHolder, item));
        // Tapping the row body runs ActionClickListener kind 0, which searches by the item's id
        // and then opens details.
        binding.container.setOnClickListener(new ActionClickListener(0, viewHolder, item));
        AppUtils.loadImage(adapter.context, binding.image, item.getPosterPath());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is not attached to the parent here, because RecyclerView attaches it itself.
        ItemFavBinding inflate = (ItemFavBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_fav, parent, false, null);
        return new AnimeViewHolder(inflate);
    }
}
