package listeners;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.comment2.CommentAdapter;
import app.ui.handlers2.PlaybackController;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import responses.SerieResponse;

/**
 * Told by a comment dialog's adapter after one of its comments was deleted (CommentAdapter.listener,
 * CommentDeleteCallback): the dialog's comments are read again. Kind 1: an episode of the series
 * screen (owner = its episodes adapter, id = the episode id); kind 2: the anime screen (owner = the
 * screen, id = the anime id), whose comments LiveData the open dialog observes.
 */
public class CommentListener implements CommentAdapter.OnDeleteListener {
    public final int kind;
    public final Object owner;
    public final Object id;

    public CommentListener(int kind, Object owner, Object id) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onDeleted() {
        reload();
    }

    /** Reads the dialog's comments again (after a delete, or after a new comment was posted). */
    public void reload() {
        switch (kind) {
            case 1: {
                PlaybackController player = (PlaybackController) owner;
                int episodeId = Integer.parseInt(String.valueOf(id));
                player.itemManager.repository.getEpisodeComments(episodeId, player.settingsManager.getSettings().userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            CommentAdapter adapter = player.commentAdapter;
                            adapter.setItems(response.getComments(), player.context, player.appSettings, player.itemManager);
                            adapter.notifyDataSetChanged();
                        }, throwable -> timber.log.Timber.e(throwable));
                return;
            }
            case 2: {
                AnimeDetailsActivity anime = (AnimeDetailsActivity) owner;
                anime.animeViewModel.loadComments(Integer.parseInt(String.valueOf(id)));
                return;
            }
            default:
        }
    }
}
