/*
 * Fills the player's genres spinner from an RxJava PersonList result, in the same way as
 * GenreListCallback. On an empty list it shows the unable_to_get_genres toast instead.
 * onSubscribe, onComplete and onError do nothing, so an error produces neither a toast nor a log
 * entry.
 */
package app.playback;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import java.util.List;
import app.model.credits.CastMember;
import people.PersonList;

public final class GenreLoadCallback implements io.reactivex.rxjava3.core.Observer {

    public final EasyPlexMainPlayer player;

    public GenreLoadCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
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
            // The spinner goes back to the position last stored on the player by a selection
            // listener, not to index 0.
            easyPlexMainPlayer.binding.genresSpinner.setSelection(easyPlexMainPlayer.selectedPosition);
            easyPlexMainPlayer.binding.genresSpinner.setOnItemSelectedListener(new com.elsator.ui.player.activities.GenreSelectionListener(this));
            return;
        }
        // Shown only when the request succeeded but returned no items.
        Toast.makeText(this.player, R.string.unable_to_get_genres, 0).show();
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }
}
