package app.playback;

import android.widget.Toast;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import media.MediaTitle;

/**
 * Receives the loaded title and fills the seasons spinner, attaching the listener that builds the
 * episode list.
 */
public final class PlayerDataCallback implements bg.h_2 {

    public final EasyPlexMainPlayer player;

    public PlayerDataCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onError(Throwable th) {
        // Shows the raw throwable text in a short toast and passes it on to the logger.
        Toast.makeText(this.player, th + "", 0).show();
        bk.a_2.a.f(th);
    }

    @Override
    public final void c(Object obj) {
        MediaTitle mediaTitle = (MediaTitle) obj;
        PlayerFragment fragment = this.player;
        fragment.binding.seasonsSpinner.setItem(mediaTitle.getSeasons());
        // Selecting the first season before the listener is attached keeps that first selection
        // from triggering it.
        fragment.binding.seasonsSpinner.setSelection(0);
        fragment.binding.seasonsSpinner.setOnItemSelectedListener(new SourceSelectedListener(this, mediaTitle));
    }

    @Override
    public final void b(cg.b_2 disposable) {
    }
}
