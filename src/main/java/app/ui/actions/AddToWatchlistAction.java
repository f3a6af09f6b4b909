/*
 * Deferred action whose work is picked by kind. With 0 it adds an AnimeItem to the preferences
 * store of an AnimeViewModel's repository. With any other value it deletes a HomeFragment record's
 * entry, keyed by its source, through the fragment's API service.
 */
package app.ui.actions;

import app.catalog.ItemManager;

import com.elsator.ui.viewmodels.AnimeViewModel;

import media.AnimeItem;
import media.RecordItem;

import app.ui.home.HomeFragment;

public final class AddToWatchlistAction implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AddToWatchlistAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // target and argument are cast separately in each case, so a pair that does not
                // match the kind throws ClassCastException only when run.
                AnimeViewModel animeViewModel = (AnimeViewModel) this.target;
                AnimeItem animeItem = (AnimeItem) this.argument;
                animeViewModel.repository.preferences.addAnime(animeItem);
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                RecordItem recordItem = (RecordItem) this.argument;
                ItemManager tVControllerManager = homeFragment.apiService;
                // The record's source string is the key handed to the delete.
                String str = recordItem.source;
                // The stored notification's key (its imdb column): the notifications DAO deletes it.
                tVControllerManager.sourcesService.dao.deleteByKey(str);
                break;
        }
    }
}
