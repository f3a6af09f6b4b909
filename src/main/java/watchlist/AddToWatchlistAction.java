package watchlist;

import com.elsator.ui.viewmodels.AnimeViewModel;

import io.reactivex.rxjava3.functions.Action;
import media.AnimeItem;

/**
 * The background write of the anime screen's watchlist button (kind 0): the anime joins the local
 * watchlist (the anime store of the view model's repository).
 */
public final class AddToWatchlistAction implements Action {
    public final int kind;
    public final AnimeViewModel viewModel;
    public final AnimeItem item;

    public AddToWatchlistAction(int kind, AnimeViewModel viewModel, AnimeItem item) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void run() {
        viewModel.itemManager.pageSource.addAnime(item);
    }
}
