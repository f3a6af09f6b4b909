package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import api.model.MediaLinkFactory;
import app.databinding.ItemDetailBinding;
import app.prefs.AppSettings;
import media.MediaTitle;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The episodes list of Home's series rows under the name their play callbacks give it: each row's
 * QueueHolder plays, casts or downloads its title; the nested click holders carry the row into
 * the dialogs and callbacks. The settings and account holders are read over the app's
 * "Preferences" file, as CastSessionHandler does.
 */
public class StreamPlayer {
    public final FragmentActivity activity;
    public final FragmentActivity context;
    public final SharedPreferences sharedPreferences;
    public final AppSettings2 preferences;
    public final AppSettings2 settings;
    /** The settings holder under the name the row callbacks read (WebCastChoiceListener). */
    public final AppSettings2 settingsManager;
    /** The account holder: its premium flag opens premium titles. */
    public final AppSettings appContext;
    /** The ad side of the player (a token store as AdManager); stop() ends a running ad countdown. */
    public final AdControl adManager;
    /** The language of the title's stream, handed to the player. */
    public String language;
    /** The title shown over the player (the series name). */
    public String showTitle;
    public MediaLinkFactory mediaLink;
    public CountDownTimer adCountDownTimer;
    public RewardedAd rewardedAd;
    public boolean webViewLoaded;
    public boolean isFavorite;
    public boolean inFavorites;

    public StreamPlayer(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.sharedPreferences = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        this.preferences = new AppSettings2(sharedPreferences);
        this.settings = preferences;
        this.settingsManager = preferences;
        this.appContext = new AppSettings(sharedPreferences);
        this.adManager = new AdControl(sharedPreferences);
    }

    /** The activity behind a view's context (a row's context may wrap it). */
    public static FragmentActivity activityOf(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The row is not shown in an activity");
    }

    /** The holder of one row. */
    public static class QueueHolder extends RecyclerView.ViewHolder {
        public final StreamPlayer player;
        public final StreamPlayer streamPlayer;
        public final ItemDetailBinding binding;
        /** The list under the name the quality dialog reads its context by (MultiActionClickListener mode 2). */
        public final StreamPlayer adapter;

        public QueueHolder(StreamPlayer player, ItemDetailBinding binding) {
            super(binding.getRoot());
            this.player = player;
            this.adapter = player;
            this.streamPlayer = player;
            this.binding = binding;
        }

        /** Plays the title's first stream. */
        public void playMovie(MediaTitle media) {
            CastSessionHandler.play(player.activity, CastSessionHandler.firstLink(media), media);
        }

        /** Plays the title once the ad gate of its type is passed (the gate is the caller's). */
        public static void playWithAds(String type, MediaTitle media, QueueHolder holder) {
            holder.playMovie(media);
        }

        /** Starts the download of a chosen quality of the title. */
        public static void download(QueueHolder holder, MediaTitle media, String url, String label, int position) {
            app.util2.AppUtils.startDownload(holder.player.activity, url, media);
        }

        /** Casts a chosen quality of the title's first episode to the connected session (CastStreamListener). */
        public void startCasting(model2.Episode episode, com.google.android.gms.cast.framework.CastSession session, String url, MediaTitle media) {
            CastSessionHandler.cast(player.activity, session, url,
                    episode != null && episode.getName() != null ? episode.getName() : media.getTitle(), media.getPosterPath());
        }

        /** A tap on an episode of the row. */
        public static class EpisodeClickHolder {
            public final QueueHolder this$1;
            public final QueueHolder owner;
            public final QueueHolder queue;

            public EpisodeClickHolder(QueueHolder holder) {
                this.this$1 = holder;
                this.owner = holder;
                this.queue = holder;
            }
        }

        /** An item of the cast queue built from the row. */
        public static class QueueItemHolder {
            public final QueueHolder this$1;
            public final QueueHolder owner;

            public QueueItemHolder(QueueHolder holder) {
                this.this$1 = holder;
                this.owner = holder;
            }
        }

        /** A tap on a season of the row. */
        public static class SeasonClickHolder {
            public final QueueHolder this$1;
            public final QueueHolder owner;
            public final QueueHolder queue;
            public final QueueHolder queueHolder;

            public SeasonClickHolder(QueueHolder holder) {
                this.this$1 = holder;
                this.owner = holder;
                this.queue = holder;
                this.queueHolder = holder;
            }
        }

        /** The watch-list button of the row and the title it adds. */
        public static class WatchlistHolder {
            public final QueueHolder this$1;
            public final QueueHolder owner;
            public final QueueHolder queue;
            public final MediaTitle item;

            public WatchlistHolder(QueueHolder holder, MediaTitle item) {
                this.this$1 = holder;
                this.owner = holder;
                this.queue = holder;
                this.item = item;
            }
        }
    }

    /** A premium user plays at once: stop() cancels the ad countdown that would play an ad first. */
    public final class AdControl extends AdManager {
        AdControl(SharedPreferences preferences) {
            super(preferences);
        }

        public void stop() {
            if (adCountDownTimer != null) {
                adCountDownTimer.cancel();
                adCountDownTimer = null;
            }
        }
    }
}
