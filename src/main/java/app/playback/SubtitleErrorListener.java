package app.playback;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

/**
 * Only errors give feedback: a short toast saying no subtitles are available. Success,
 * subscription and completion do nothing.
 */
public final class SubtitleErrorListener implements bg.h_2 {
    public final EasyPlexMainPlayer player;

    public SubtitleErrorListener(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override // bg.h_2
    public final void a() {
    }

    @Override // bg.h_2
    public final void b(cg.b_2 disposable) {
    }

    @Override // bg.h_2
    public final void c(Object obj) {
        List list = (List) obj;
    }

    @Override // bg.h_2
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(Throwable th) {
        Toast.makeText(this.player, R.string.substitles_empty, 0).show();
    }
}
