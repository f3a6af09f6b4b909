/*
 * Listens to a subtitle stream only for failure: completion, subscription and emitted lists cause
 * no action. Any error shows a short toast with the empty-subtitles message on the player
 * activity.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

public final class SubtitleErrorListener implements io.reactivex.rxjava3.core.Observer {
    public final EasyPlexMainPlayer player;

    public SubtitleErrorListener(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        List list = (List) obj;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(Throwable th) {
        // The 0 duration is Toast.LENGTH_SHORT.
        Toast.makeText(this.player, R.string.substitles_empty, 0).show();
    }
}
