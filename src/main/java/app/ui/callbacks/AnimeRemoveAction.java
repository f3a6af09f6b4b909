package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Action;

import media.AnimeItem;

/**
 * The confirm button of the remove-anime dialog of the anime list: deletes the anime from the local
 * anime store (run on the io scheduler).
 */
public final class AnimeRemoveAction implements Action {
    public final AnimeListAdapter.AnimeViewHolder holder;
    public final AnimeItem anime;

    public AnimeRemoveAction(AnimeListAdapter.AnimeViewHolder holder, AnimeItem anime) {
        this.holder = holder;
        this.anime = anime;
    }

    @Override
    public void run() {
        holder.outer.repository.preferences.removeAnime(anime);
    }
}
