/*
 * Handles two kinds of click on list rows. Kind 0 builds and shows a full-screen, bottom-anchored
 * confirmation dialog for removing a SerieItem from the watching history, and wires its buttons to
 * DeleteHistoryListener and to dismiss listeners. Any other kind toggles a StreamInfo on the
 * watchlist. It uses the remote repository when favourites are kept online and a session token
 * exists, and the local item store otherwise. In both cases it updates the row's icon and subtitle
 * at once, without waiting for the result.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.streaming.CastStateListener2;

import java.util.Objects;

import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import app.databinding.ItemDetailBinding;
import app.home.CastSessionHandler;
import app.home.WatchlistRemoveObserver;
import app.home.WatchlistRemoveObserverCopy;
import app.ui.handlers2.ResultCallback2;
import app.ui.listeners.DismissClickListener;
import timber.log.Timber;
import media.AnimeItem;
import media.SerieItem;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.AppSettings2;
import app.model3.StreamInfo;
import windows.WindowUtils;

public final class WatchlistToggleListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Parcelable item;

    public WatchlistToggleListener(RecyclerView.ViewHolder viewHolder, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.item = parcelable;
    }

    @Override
    public final void onClick(View view) {
        ConfigHolder configHolder;
        String itemId;
        Completable actionWrapper;
        // Fields are copied to locals and cast per branch; holder must be a RewardHandler for kind
        // 0 and an EpisodeHolder otherwise.
        int kind = this.kind;
        Parcelable parcelable = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (kind) {
            case 0:
                MovieListAdapter.RewardHandler rewardHandler = (MovieListAdapter.RewardHandler) viewHolder;
                SerieItem serieItem = (SerieItem) parcelable;
                Context context = rewardHandler.adapter.context;
                Dialog dialog = new Dialog(context);
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // A transparent ColorDrawable replaces the window's default background; the fresh
                // params object is then filled by copyWindowAttributes before it is adjusted.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(); window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyWindowAttributes(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // screen and anchors at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView txtName = (TextView) dialog.findViewById(R.id.movietitle);
                TextView textView = (TextView) dialog.findViewById(R.id.text_overview_label);
                String type = serieItem.getType();
                // For type "1" or "anime", the episode name is prefixed: episode name "E3" with
                // title "X" reads "E3 : X". Any other type shows the title alone, and getType must
                // not return null, or equals throws.
                if (!type.equals("1") && !type.equals("anime")) {
                    txtName.setText(serieItem.getTitle());
                } else {
                    txtName.setText(serieItem.getEpisodeName() + " : " + serieItem.getTitle());
                }
                // The message joins the confirmation string, a space, the title and the
                // from_history string, with no other separator.
                textView.setText(context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + serieItem.getTitle() + context.getString(R.string.from_history));
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteHistoryListener(rewardHandler, serieItem, dialog, 0));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog, 3));
                dialog.show();
                // setAttributes is called after show so that the adjusted gravity and size
                // override the window's defaults.
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) viewHolder;
                StreamInfo streamInfo = (StreamInfo) parcelable;
                ItemDetailBinding episodeItemIcon = episodeHolder.binding;
                CastSessionHandler castSessionHandler = episodeHolder.castHandler;
                AppSettings2 settings = castSessionHandler.settings;
                CompositeDisposable disposableBag = castSessionHandler.disposables;
                // The remote watchlist is used only when the panel keeps favourites online (1) and a session token
                // exists; otherwise the local item store is used.
                if (settings.getSettings().getFavoriteOnline() == 1 && castSessionHandler.sessionStore.getSession().getToken() != null) {
                    // inQueue decides the direction: true removes the id from the remote watchlist
                    // and false adds it, with the id sent as a string.
                    if (castSessionHandler.inQueue) {
                        configHolder = castSessionHandler.configHolder;
                        itemId = String.valueOf(streamInfo.getId());
                        // The request runs on the io scheduler, and its result reaches
                        // WatchlistRemoveObserver on the main thread; the icon and subtitle below
                        // change before that result arrives.
                        configHolder.remoteRepository.removeFromWatchlist(itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver(episodeHolder));
                        episodeItemIcon.iconImage.setImageResource(R.drawable.add_from_queue);
                        episodeItemIcon.subtitleText.setText(castSessionHandler.context.getText(R.string.add_to_my_list_player));
                    } else {
                        Timber.e("Added To Watchlist", new Object[0]);
                        configHolder = castSessionHandler.configHolder;
                        itemId = String.valueOf(streamInfo.getId());
                        // The add path hands its result to WatchlistRemoveObserverCopy and
                        // switches the icon to the in-favourite state.
                        configHolder.remoteRepository.addToWatchlist(itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserverCopy(episodeHolder));
                        episodeItemIcon.iconImage.setImageResource(R.drawable.ic_in_favorite);
                        episodeItemIcon.subtitleText.setText(castSessionHandler.context.getText(R.string.added_mylist));
                    }
                } else {
                    // The selected item is stored on the handler before either background action
                    // is queued, and the id fills both of AnimeItem's first two arguments.
                    castSessionHandler.selectedItem = new AnimeItem(String.valueOf(streamInfo.getId()), String.valueOf(streamInfo.getId()), streamInfo.getTitle(), streamInfo.getPosterPath());
                    ItemManager itemManager = castSessionHandler.itemManager;
                    // The id must be numeric; otherwise Integer.parseInt throws
                    // NumberFormatException before any action is queued.
                    int parseInt = Integer.parseInt(String.valueOf(streamInfo.getId()));
                    if (itemManager.pageSource.hasAnime(parseInt)) {
                        Timber.e("Removed From Watchlist", new Object[0]);
                        // When the local store already holds the id, ResultCallback2 with kind 7
                        // runs on the io scheduler, and the row switches back to the add state.
                        ResultCallback2 resultCallback2 = new ResultCallback2(episodeHolder, 7);
                        actionWrapper = Completable.fromAction(resultCallback2);
                        disposableBag.add(actionWrapper.subscribeOn(Schedulers.io()).subscribe());
                        episodeItemIcon.iconImage.setImageResource(R.drawable.add_from_queue);
                        episodeItemIcon.subtitleText.setText(castSessionHandler.context.getText(R.string.add_to_my_list_player));
                        Toast.makeText(castSessionHandler.context, "Removed From Watchlist", 0).show();
                        return;
                    }
                    Timber.e("Added To Watchlist", new Object[0]);
                    // Otherwise CastStateListener2 with kind 8 runs the same way, and the row
                    // shows the in-favourite state; both actions go into the handler's disposable
                    // bag.
                    CastStateListener2 castStateListener2 = new CastStateListener2(episodeHolder, 8);
                    actionWrapper = Completable.fromAction(castStateListener2);
                    disposableBag.add(actionWrapper.subscribeOn(Schedulers.io()).subscribe());
                    episodeItemIcon.iconImage.setImageResource(R.drawable.ic_in_favorite);
                    episodeItemIcon.subtitleText.setText(castSessionHandler.context.getText(R.string.added_mylist));
                    Toast.makeText(castSessionHandler.context, "Added To Watchlist", 0).show();
                    return;
                }
                return;
        }
    }
}
