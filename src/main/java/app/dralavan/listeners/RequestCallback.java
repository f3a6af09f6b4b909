/*
 * Reacts to a comment deletion by loading the episode's comments again.
 */
package app.dralavan.listeners;

import app.catalog.ItemManager;
import app.comment2.CommentAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final  class RequestCallback implements CommentAdapter.OnDeleteListener {

    public final DetailsFragment.DetailsViewHolder holder;
    public final Integer episodeId;


    public RequestCallback(DetailsFragment.DetailsViewHolder holder, Integer num) {
        this.holder = holder;
        this.episodeId = num;
    }

    @Override
    public void onDeleted() {
        DetailsFragment.DetailsViewHolder holder = this.holder;
        DetailsFragment owner = holder.owner;
        ItemManager itemManager = owner.itemManager;
        Integer num = this.episodeId;
        String str = owner.settings.loadConfig().accountId;
        // The fetch runs on the IO scheduler and delivers its result on the main thread, where
        // PlaylistLoadCallback rebuilds the adapter; it uses the stored episode id and the account
        // id from config, and a null episode id throws on intValue.
        itemManager.repository.getEpisodeAnimeComments(num.intValue(), str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaylistLoadCallback(holder));
    }
}
