package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.cast.framework.CastSession;

import api.model.MediaLinkFactory;
import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import app.databinding.ItemDetailBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import media.MediaTitle;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The episodes of an anime under the name its quality and watch-list callbacks give it: each row's
 * EpisodeHolder plays or casts the chosen stream of its episode. The settings and token holders
 * are read over the app's "Preferences" file, as CastSessionHandler does.
 */
public class AnimeEpisodesAdapter {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final AppSettings2 prefs;
    /** The token store: a signed-in user keeps the watch list on the server. */
    public final AdManager queue;
    public final ItemManager itemManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The watch-list service (the screen sets it). */
    public ConfigHolder configHolder;
    /** Whether the anime is in the user's watch list (the toggle flips it). */
    public boolean isInQueue;
    /** The link of the episode handed to the player. */
    public MediaLinkFactory mediaKey;
    /** The anime's name shown over the player. */
    public String titleText;

    public AnimeEpisodesAdapter(Context context, ItemManager itemManager) {
        this.context = context;
        this.itemManager = itemManager;
        this.sharedPreferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        this.prefs = new AppSettings2(sharedPreferences);
        this.queue = new AdManager(sharedPreferences);
    }

    /** The player holder of the rows (created with the first row). */
    private StreamPlayer player;

    StreamPlayer player() {
        if (player == null) {
            player = new StreamPlayer(StreamPlayer.activityOf(context));
        }
        return player;
    }

    /** The holder of one episode row (a StreamPlayer row: its play helpers apply). */
    public static class EpisodeHolder extends StreamPlayer.QueueHolder {
        public final AnimeEpisodesAdapter owner;
        /** The continue-watching row's handler, when the row is one (CastSessionHandler.EpisodeHolder). */
        public CastSessionHandler handler;

        public EpisodeHolder(AnimeEpisodesAdapter owner, ItemDetailBinding binding) {
            super(owner.player(), binding);
            this.owner = owner;
        }

        /** Sends the chosen stream of an episode to the connected cast device. */
        public void playOnCast(Object episode, CastSession session, String url, MediaTitle media) {
            CastSessionHandler.cast(owner.context, session, url, media.getTitle(), media.getPosterPath());
        }

        /** Plays the chosen stream of an episode in the app's player. */
        public static void playEpisodeStream(EpisodeHolder holder, String url, Object episode, MediaTitle media, Object source) {
            CastSessionHandler.play(holder.owner.context, url, episode != null ? episode : media);
        }
    }
}
