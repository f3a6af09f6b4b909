/*
 * Records a watched movie or episode as a SerieItem and saves it off the main thread. Each report
 * method fills the item from the title and, for episodes, the episode, along with the current
 * user, profile and device ids. It then wraps a callback that holds the ItemManager and the item
 * in an RxJava Completable subscribed on the io scheduler. Both methods add their subscription to
 * the shared static dispatcher, and each returns before the save runs.
 */
package app.util2;

import app.catalog.ItemManager;
import app.playback.SubtitleDownloadCallback;
import app.player.TaskCallback;

import app.prefs.AppSettings;
import settings.AppSettings2;
import settings.DataHolder;

import genres.Genre;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import text.TextFormatter;



import java.util.Iterator;

import media.MediaTitle;
import media.SerieItem;

import model2.Episode;

public final class EventReporter {
    /**
     * Static and shared by both report methods, so every save's subscription is added to this one
     * container.
     */
    public static final CompositeDisposable dispatcher = new CompositeDisposable();

    /**
     * The episode title is built as "S" + season (padded to two digits) + "E" + episode + " : " +
     * name, for example "S02E5 : Pilot".
     */
    public static void reportEpisode(Episode episode, MediaTitle mediaTitle, AppSettings appSettings, ItemManager itemManager, String genre, String seasonNumber, String seasonId, String currentSeason, String position, DataHolder dataHolder, AppSettings2 appSettings2, String type) {
        // A one-digit season gets the "S0" prefix, so season 12 gives "S12".
        StringBuilder titleBuilder = TextFormatter.concat(String.valueOf(seasonNumber).length() < 2 ? "S0" : "S", seasonNumber, "E");
        titleBuilder.append(episode.getEpisodeNumber());
        titleBuilder.append(" : ");
        titleBuilder.append(episode.getName());
        // The constructor gets the series id twice, the poster and the backdrop, but the backdrop
        // is later replaced by the episode's still image.
        SerieItem serieItem = new SerieItem(mediaTitle.getId(), mediaTitle.getId(), mediaTitle.getPosterPath(), mediaTitle.getName(), mediaTitle.getBackdropPath(), "");
        // The profile id is copied only when the profile has one. getProfile() itself must not
        // return null, or the report throws here.
        if (appSettings.getProfile().getId() != null) {
            serieItem.setProfileId(String.valueOf(appSettings.getProfile().getId()));
        }
        serieItem.setUserId(appSettings.getUser().getId());
        // profile mode 1 stores the entry under the profile, otherwise under the user
        serieItem.setOwnerId(appSettings2.getSettings().getProfileSelection() == 1 ? appSettings.getProfile().getId() : appSettings.getUser().getId());
        // A non-numeric rating makes Float.parseFloat throw NumberFormatException, and a null one
        // NullPointerException, which ends the report before anything is saved.
        serieItem.setVoteAverage(Float.parseFloat(episode.getVoteAverage()));
        serieItem.setSerieName(mediaTitle.getName());
        serieItem.setPosterPath(mediaTitle.getPosterPath());
        serieItem.setTitle(titleBuilder.toString());
        serieItem.setBackdropPath(episode.getStillPath());
        serieItem.setEpisodeNumber(episode.getEpisodeNumber());
        serieItem.setSeasonId(seasonId);
        serieItem.setPosition(position);
        serieItem.setMediaId(mediaTitle.getId());
        serieItem.setEpisodeId(String.valueOf(episode.getId()));
        serieItem.setEpisodeName(episode.getName());
        // The same episode id fills both the episode id and the episode Tmdb id fields.
        serieItem.setEpisodeTmdbId(String.valueOf(episode.getId()));
        serieItem.setSerieId(mediaTitle.getId());
        serieItem.setSeasonNumber(seasonNumber);
        // The row's kind: 1 a series' episode, anime an anime's.
        serieItem.setType(type);
        serieItem.setCurrentSeason(currentSeason);
        serieItem.setImdbExternalId(mediaTitle.getImdbExternalId());
        serieItem.setPremium(mediaTitle.getPremium());
        serieItem.setGenreName(genre);
        serieItem.setDeviceId(dataHolder.getDevice().getId());
        // The save runs on an io thread. Because subscribe() gets no handlers, an error thrown
        // while saving goes to RxJava's global error handler, not to the caller.
        dispatcher.add(io.reactivex.rxjava3.core.Completable.fromAction(new TaskCallback(itemManager, serieItem)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
    }

    /**
     * The genre argument survives only when the title lists no genres. For genres Action and
     * Drama, the item is saved with Drama.
     */
    public static void reportMovie(MediaTitle mediaTitle, AppSettings appSettings, ItemManager itemManager, String genre, DataHolder dataHolder, AppSettings2 appSettings2) {
        // the last listed genre wins
        Iterator<Genre> it = mediaTitle.getGenres().iterator();
        while (it.hasNext()) {
            genre = it.next().getName();
        }
        // Unlike the episode path, the constructor gets the backdrop in the poster slot, the movie
        // title and a null last argument. The setters below then put the real poster back.
        SerieItem serieItem = new SerieItem(mediaTitle.getId(), mediaTitle.getId(), mediaTitle.getBackdropPath(), mediaTitle.getTitle(), mediaTitle.getBackdropPath(), null);
        if (appSettings.getProfile().getId() != null) {
            serieItem.setProfileId(String.valueOf(appSettings.getProfile().getId()));
        }
        serieItem.setUserId(appSettings.getUser().getId());
        serieItem.setOwnerId(appSettings2.getSettings().getProfileSelection() == 1 ? appSettings.getProfile().getId() : appSettings.getUser().getId());
        // Movies always save position "0", while episodes carry the caller's position.
        serieItem.setPosition("0");
        // The row's kind, as the history row's play and info read it: 0 movies, 1 series, anime animes.
        serieItem.setType("0");
        serieItem.setPosterPath(mediaTitle.getPosterPath());
        serieItem.setBackdropPath(mediaTitle.getBackdropPath());
        serieItem.setMediaId(mediaTitle.getId());
        serieItem.setExternalId(mediaTitle.getImdbExternalId());
        serieItem.setPremium(mediaTitle.getPremium());
        // The recap flags come from the title, and only this movie path sets them.
        serieItem.setHasRecap(mediaTitle.getHasRecap());
        serieItem.setSkipRecapStartIn(mediaTitle.getSkipRecapStartIn());
        serieItem.setGenreName(genre);
        serieItem.setVoteAverage(mediaTitle.getVoteAverage());
        serieItem.setDeviceId(dataHolder.getDevice().getId());
        // This is the same background save as for episodes, but it goes through
        // SubtitleDownloadCallback instead of TaskCallback. Both get the ItemManager and the item.
        dispatcher.add(io.reactivex.rxjava3.core.Completable.fromAction(new SubtitleDownloadCallback(itemManager, serieItem)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
    }
}
