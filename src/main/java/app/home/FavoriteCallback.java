/*
 * Updates a queue row's favourite state from each FavoriteState emission. Status 1 marks the title
 * as in the list, sets the flag on the StreamPlayer and shows the added text and icon. Every other
 * status clears the flag and restores the add-to-list text and icon.
 */
package app.home;

import com.elsator.R;

import app.databinding.ItemDetailBinding;
import api.model.FavoriteState;

public final class FavoriteCallback implements io.reactivex.rxjava3.core.Observer {
    public final /* synthetic */ StreamPlayer.QueueHolder holder;

    public /* synthetic */ FavoriteCallback(StreamPlayer.QueueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final /* synthetic */ void onComplete() {
    }

    @Override
    public final /* synthetic */ void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public final /* synthetic */ void onNext(Object state) {
        FavoriteState favoriteState = (FavoriteState) state;
        StreamPlayer.QueueHolder queueHolder = holder;
        ItemDetailBinding binding = queueHolder.binding;
        StreamPlayer streamPlayer = queueHolder.streamPlayer;
        // Only 1 counts as favourite; 0 or any other value takes the second branch.
        if (favoriteState.getStatus() == 1) {
            streamPlayer.isFavorite = true;
            binding.headerText.setText(streamPlayer.activity.getText(R.string.added_mylist));
            binding.iconImage.setImageResource(R.drawable.ic_in_favorite);
            return;
        }
        streamPlayer.isFavorite = false;
        binding.iconImage.setImageResource(R.drawable.add_from_queue);
        binding.headerText.setText(streamPlayer.activity.getText(R.string.add_to_my_list_player));
    }

    @Override
    public final /* synthetic */ void onError(Throwable e) {
    }
}
