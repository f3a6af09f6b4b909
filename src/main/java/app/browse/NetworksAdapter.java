/*
 * Lists networks as logo tiles and holds shared state for the network screen. items supplies the
 * rows and activity the context for loading images, and each tile gets a MultiActionClickListener
 * built from its holder and network. The adapter also carries a PagedList.Config, a
 * MediaGridAdapter and a selected-id LiveData. Other code such as GridSetupObserver reads these
 * through the holder's parent adapter.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import java.util.List;

import adapters.MediaGridAdapter;

import androidx.databinding.DataBindingUtil;

import data.MediaRepository;

import app.databinding.RippleImageItemBinding;

import app.player.MultiActionClickListener;

import networks.Network;

import androidx.paging.PagedList;

import app.util2.AppUtils;

public final class NetworksAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    public List<Network> items;
    /**
     * Must be set before rows bind, because it is the context for loading logos.
     */
    public FragmentActivity activity;
    public MediaRepository genreLiveData;
    public MediaGridAdapter viewModel;
    /**
     * Holds the paging configuration: no placeholders, pages of 12, and the next page requested
     * when 12 items remain. For example, with 24 items loaded, the next load starts once the user
     * reaches item 12.
     */
    public final PagedList.Config adapter;
    /** The networks screen's catalog and item presenter, as its observer hands them on (handlers ActivityObserver kind 3). */
    public app.catalog.ItemManager sourceData;
    public app.home.ItemsPresenter presenter;

    public NetworksAdapter() {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setEnablePlaceholders(false);
        builder.setPageSize(12);
        builder.setPrefetchDistance(12);
        builder.setInitialLoadSizeHint(12);
        this.adapter = builder.build();
    }

    public final MutableLiveData<String> pagingConfig = new MutableLiveData<>();
    /** The picked network's id (= pagingConfig), as the network tap's movies dialog sets and follows it. */
    public final MutableLiveData<String> genreId = pagingConfig;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final RippleImageItemBinding binding;
        /** The owning adapter (= getParentAdapter()), as the network tap reads it. */
        public final NetworksAdapter adapter = NetworksAdapter.this;

        public CategoryViewHolder(RippleImageItemBinding rippleImageItemBinding) {
            super(rippleImageItemBinding.root);
            this.binding = rippleImageItemBinding;
        }

        public final NetworksAdapter getParentAdapter() {
            return NetworksAdapter.this;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        NetworksAdapter owner = categoryHolder.getParentAdapter();
        Network network = owner.items.get(position);
        FragmentActivity activity = owner.activity;
        RippleImageItemBinding itemBinding = categoryHolder.binding;
        AppUtils.load(activity, itemBinding.iconView, network.getLogoPath());
        // The listener gets the holder and this row's network. Binding replaces it, so recycled
        // tiles act on their current network.
        itemBinding.rippleLayout.setOnClickListener(new MultiActionClickListener(categoryHolder, network, 2));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        int defaultState = RippleImageItemBinding.DEFAULT_STATE;
        RippleImageItemBinding itemBinding = (RippleImageItemBinding) DataBindingUtil.inflate(inflater, R.layout.row_item_category, group, false, null);
        return new CategoryViewHolder(itemBinding);
    }

    @Override
    public final int getItemCount() {
        List<Network> networks = this.items;
        if (networks != null) {
            return networks.size();
        }
        return 0;
    }
}
