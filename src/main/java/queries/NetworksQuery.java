package queries;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.elsator.ui.viewmodels.NetworksViewModel;

import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import paging.GenresPageDataSourceFactory;

/**
 * The titles of the network picked in the networks screen's spinner (its id), paged with the view
 * model's paging config: networks/media/show/{id}/{code} pages.
 */
public final class NetworksQuery implements Function1<String, LiveData<PagedList<MediaTitle>>> {
    public final NetworksViewModel viewModel;

    public NetworksQuery(NetworksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<PagedList<MediaTitle>> invoke(String networkId) {
        return new LivePagedListBuilder<>(new GenresPageDataSourceFactory(viewModel.repository.session, networkId, "network"), viewModel.pagingConfig).build();
    }
}
