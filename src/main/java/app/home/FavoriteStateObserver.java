/*
 * Updates the detail screen's favourite button from a favourite-state response. Status 1 marks the
 * StreamPlayer as in favourites and shows the added icon and text; any other status clears the
 * flag and shows the add-to-list icon and text.
 */
package app.home;

import api.model.FavoriteState;
import com.elsator.R;
import app.databinding.ItemDetailBinding;

public final class FavoriteStateObserver implements io.reactivex.rxjava3.core.Observer {

    /**
     * Supplies both the StreamPlayer whose inFavorites flag is set and the binding whose icon and
     * text change.
     */
    public final StreamPlayer.QueueHolder streamTitle;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object response) {
        FavoriteState favoriteState = (FavoriteState) response;
        StreamPlayer streamPlayer = streamTitle.player;
        ItemDetailBinding binding = streamTitle.binding;

        if (favoriteState.getStatus() == 1) {
            streamPlayer.inFavorites = true;
            binding.iconImage.setImageResource(R.drawable.ic_in_favorite);
            binding.subtitleText.setText(streamPlayer.activity.getText(R.string.added_mylist));
        } else {
            streamPlayer.inFavorites = false;
            binding.iconImage.setImageResource(R.drawable.add_from_queue);
            binding.subtitleText.setText(streamPlayer.activity.getText(R.string.add_to_my_list_player));
        }
    }

    /**
     * Errors leave both the inFavorites flag and the button unchanged.
     */
    @Override
    public final void onError(Throwable t) {
    }

    public FavoriteStateObserver(StreamPlayer.QueueHolder holder) {
        streamTitle = holder;
    }
}
