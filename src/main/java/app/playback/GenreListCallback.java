/*
 * Receives a PersonList from an RxJava stream and fills the player's genres spinner with its
 * items. It restores the player's selectedPosition and attaches a GenreSelectionListener. An empty
 * list shows a short toast instead. Subscription, completion and errors are ignored, so a failed
 * request leaves the spinner as it was and shows no message.
 */
package app.playback;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import java.util.List;
import app.model.credits.CastMember;
import people.PersonList;

public final class GenreListCallback implements io.reactivex.rxjava3.core.Observer {

    public final EasyPlexMainPlayer player;

    public GenreListCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        List<CastMember> items = ((PersonList) obj).getItems();
        if (!items.isEmpty()) {
            EasyPlexMainPlayer easyPlexMainPlayer = this.player;
            easyPlexMainPlayer.binding.genresSpinner.setItem(items);
            // selectedPosition is a field shared on the player, so the previous choice is restored
            // rather than reset to the first item.
            easyPlexMainPlayer.binding.genresSpinner.setSelection(easyPlexMainPlayer.selectedPosition);
            easyPlexMainPlayer.binding.genresSpinner.setOnItemSelectedListener(new com.elsator.ui.player.activities.GenreSelectionListener(this));
            return;
        }
        // 0 is Toast.LENGTH_SHORT; the genres_lists_empty text is what tells this callback apart
        // from GenreLoadCallback.
        Toast.makeText(this.player, R.string.genres_lists_empty, 0).show();
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }
}
