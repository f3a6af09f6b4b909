package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import media.MediaTitle;
import settings.AppSettings2;

/**
 * What the "up next" helpers of the player screen (server pick, resolver and ad callbacks) know of
 * the screen's movie list (MovieListAdapter): its player, settings, the genre shown with the next
 * title, the countdown to it, and how it plays a title.
 */
public abstract class CountdownTimer extends androidx.paging.PagedListAdapter {
    public Context context;
    public EasyPlexMainPlayer host;
    public AppSettings2 settings;
    public app.prefs.AppSettings authManager;
    /** Genre name shown with the next title (MovieItemClickListener writes it). */
    public String subtitle;
    public final Countdown countdown = new Countdown();
    /** The settings under the name the row click's fetch reads (= settings). */
    public AppSettings2 userSession;
    /** Where the next title is fetched from (the row click's fetch). */
    public app.catalog.ItemManager itemManager;

    protected CountdownTimer(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /** Plays the title with the link that a resolver or the quality pick gave. */
    public abstract void playStream(MediaTitle item, String url);

    /** Plays the title: its server at once, or the one the user picks. */
    protected abstract void playTitle(MediaTitle media);

    public static void playMedia(CountdownTimer timer, MediaTitle media) {
        timer.countdown.stop();
        timer.playTitle(media);
    }

    /** After an interstitial ad closes, the next title plays. */
    public static void playNext(CountdownTimer timer, MediaTitle media) {
        playMedia(timer, media);
    }

    /** Counts down on the main thread and runs the action when the time is up, unless stopped. */
    public static final class Countdown {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Runnable pending;

        public void start(long millis, Runnable action) {
            stop();
            pending = action;
            handler.postDelayed(action, millis);
        }

        public void stop() {
            if (pending != null) {
                handler.removeCallbacks(pending);
                pending = null;
            }
        }
    }

    /** The fetch of the next title, answered by StreamResultListener. */
    public static final class StreamFetchCallback {
        public final CountdownTimer timer;

        public StreamFetchCallback(CountdownTimer timer) {
            this.timer = timer;
        }
    }
}
