/*
 * Observer for a MediaTitle load. It fills the seasons spinner with the title's seasons, selects
 * the first one, and installs a SourceSelectedListener that keeps this callback and the same
 * title. Errors are shown as a short toast of the throwable's text and logged through Timber.
 */
package app.playback;

import android.widget.Toast;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import media.MediaTitle;

public final class PlayerDataCallback implements io.reactivex.rxjava3.core.Observer {

    public final EasyPlexMainPlayer player;

    public PlayerDataCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        Toast.makeText(this.player, th + "", 0).show();
        timber.log.Timber.e(th);
    }

    @Override
    public final void onNext(Object obj) {
        MediaTitle mediaTitle = (MediaTitle) obj;
        PlayerFragment fragment = this.player;
        fragment.binding.seasonsSpinner.setItem(mediaTitle.getSeasons());
        fragment.binding.seasonsSpinner.setSelection(0);
        // The listener reaches the player through this callback and needs the title for its id and
        // its season list.
        fragment.binding.seasonsSpinner.setOnItemSelectedListener(new SourceSelectedListener(this, mediaTitle));
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }
}
