package app.player;

import android.content.Context;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import api.model.MediaLinkFactory;
import app.prefs.AppSettings;
import media.MediaTitle;
import model2.Episode;
import settings.AppSettings2;

/**
 * Plays the episode that the player screen fetched as the next one (a series' first episode of its
 * first season) once the premium and watch-ads checks of its callbacks passed.
 */
public final class StreamController {
    public final Context context;
    public AppSettings settingsStore;
    public AppSettings configStore;
    public AppSettings2 preferences;
    /** Cast name the next link carries. */
    public String mediaKey;

    public StreamController(EasyPlexMainPlayer player) {
        this.context = player;
        this.settingsStore = player.authManager;
        this.configStore = player.authManager;
        this.preferences = player.settings;
    }

    public static void playMedia(StreamController controller, MediaTitle media) {
        if (media.getSeasons() == null || media.getSeasons().isEmpty()
                || media.getSeasons().get(0).getEpisodes().isEmpty()) {
            Toast.makeText(controller.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        Episode episode = media.getSeasons().get(0).getEpisodes().get(0);
        ((EasyPlexMainPlayer) controller.context).playStream(MediaLinkFactory.create(media.getId(), null,
                episode.getName(), "1", media.getTitle(), episode.getLink(), episode.getStillPath(), null,
                episode.getId(), null, null, null, episode.getName(), null, 0, null, media.getPremium(), 0, null,
                null, 0, 0, controller.mediaKey, null, 0.0f, null, null, 0));
    }

    /** The fetch of the next episode, answered by StreamResultCallback. */
    public static final class ResultHandler {
        public final StreamController controller;

        public ResultHandler(StreamController controller) {
            this.controller = controller;
        }
    }

    /** A row of the next-episode list under the name its settings link casts it to (holders). */
    public static final class Holder {
        public final StreamController controller;

        public Holder(StreamController controller) {
            this.controller = controller;
        }
    }

    /** The backend settings whose getLevel() says whether playing needs a signed-in user (next-titles rows, ClickActionDispatcher2 kind 1). */
    public AppSettings2 userSession;
    /** The sign-in tokens (get().getToken() is null when signed out). */
    public settings.AdManager loginSession;
    /** The titles' repository the next-titles rows fetch a title with. */
    public app.catalog.ItemManager api;

    /** Fills the sign-in and backend members from the player screen. */
    public StreamController withPlayer(EasyPlexMainPlayer player) {
        this.userSession = player.settings;
        this.loginSession = player.tokenManager;
        this.api = player.itemManager != null ? player.itemManager : player.repository;
        return this;
    }

    /** The player screen a view is shown in (its context, unwrapped), or null. */
    static EasyPlexMainPlayer playerOf(Context context) {
        while (!(context instanceof EasyPlexMainPlayer) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof EasyPlexMainPlayer ? (EasyPlexMainPlayer) context : null;
    }

    /**
     * A row of the player's next-titles list (PlaybackHelper.MovieViewHolder): its tap fetches the title and
     * StreamResultCallback plays it (ClickActionDispatcher2 kind 1); owner is the player screen's controller.
     */
    public static class StreamHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final StreamController owner;

        public StreamHolder(android.view.View itemView) {
            super(itemView);
            EasyPlexMainPlayer player = playerOf(itemView.getContext());
            // PlaybackHelper inflates its rows in the player screen; a view outside it has no controller
            this.owner = player == null ? null : new StreamController(player).withPlayer(player);
        }
    }
}
