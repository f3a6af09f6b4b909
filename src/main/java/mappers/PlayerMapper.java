package mappers;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import paging.GenresPageDataSourceFactory;

/**
 * The genre picked in the player's selection spinner (its id, as selectedId holds it) mapped to
 * that genre's titles, paged with the player's highBufferConfig; the player's media list shows
 * them (settings.ui.PlayerObserver kind 2). kind is the caller's case number.
 */
public final class PlayerMapper implements Function1<String, LiveData<PagedList<MediaTitle>>> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerMapper(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<MediaTitle>> invoke(String genreId) {
        return new LivePagedListBuilder<>(new GenresPageDataSourceFactory(player.appSettings, genreId, "movie"),
                player.highBufferConfig).build();
    }
}
