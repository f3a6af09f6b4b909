/*
 * Drives the app under Robolectric from a signed-in main screen into its video player, its push
 * notifications and its download manager, and checks what each shows, plays, stores and fetches.
 * The helpers chain: a screen is opened, a button is clicked, and the intent it started is taken
 * with nextStarted and opened with open. Robolectric never runs a started service by itself, so
 * each test builds the download or notification service from the recorded start intent. Tests
 * share state through DownloadService.downloads, the application's list of started services, the
 * download database and the backend's settings and failure rules.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.searchAndOpen;
import static com.elsator.StartTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.downloadmanager.service.DownloadService;
import com.elsator.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.downloads.AddDownloadDialog;
import app.player.intents.DownloadListAdapter;
import details.SerieDetailsFragment;
import app.player.SubtitleController;
import app.ui.home.HomeFragment;
import app.preferences.AppPreferences;
import entity.DownloadInfo;
import media.MediaTitle;
import model2.Episode;
import subtitles.SubtitleTrack;

/** The player's jobs and the download manager's, each reached from the program's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class PlaybackTest extends BackendTest {
    // Checks the subtitle panel twice. Closing it must hide it with no track chosen; reopening it
    // and tapping the first row must reload the player's media item with that subtitle attached
    // and show its name as the label.
    @Test
    public void aPickedSubtitleIsLoadedIntoThePlayerAndThePanelsCloseHidesItUnpicked() throws Exception {
        MovieDetailsActivity movie = StartTest.openMovie(signedIn());
        movie.binding.playButtonIcon.performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        player.binding.subtitlesButton.performClick();
        RecyclerView list = player.binding.subtitlesRecyclerView;
        // The rows are bound after the panel opens, so findViewHolderForAdapterPosition returns
        // null until a layout pass has placed row 0; polling avoids reading a null holder.
        assertTrue("no subtitle row shown", await(() -> list.findViewHolderForAdapterPosition(0) != null));
        View row = ((SubtitleController.SubtitleHolder) list.findViewHolderForAdapterPosition(0)).binding.titleView;
        // At the default window size the panel's rows and its close are reached.
        StartTest.assertReachable(row, player.binding.subtitlesCloseButton);
        player.binding.subtitlesCloseButton.performClick();
        assertFalse("the panel stays", player.binding.subtitleSelector.isShown());
        // The close above hid the panel. It is reopened so the row view taken earlier is on screen
        // again when it is tapped.
        player.binding.subtitlesButton.performClick();
        // The first subtitle of the movie's details is read before the tap, since the player is
        // expected to load exactly that entry for row 0.
        SubtitleTrack picked = movie.movieDetail.getSubstitles().get(0);
        row.performClick();
        // The media item's local configuration carries both the video URI and its subtitle
        // configurations. The video link must be unchanged, so choosing a subtitle swaps only the
        // side track.
        MediaItem.LocalConfiguration playing = player.exoPlayer.getCurrentMediaItem().localConfiguration;
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), playing.uri.toString());
        assertEquals(picked.getUrl(), playing.subtitleConfigurations.get(0).uri.toString());
        assertEquals(picked.getName(), player.playerController.subtitlesLabel.get());
    }

    // Plays the first episode of the series and expects the next-episode action to switch the
    // player to the season's second episode.
    @Test
    public void theNextEpisodeActionPlaysTheSeasonsNextEpisode() throws Exception {
        SerieDetailsActivity serie = open(searchAndOpen(signedIn(), "Harbor Lights"), SerieDetailsActivity.class);
        EasyPlexMainPlayer player = open(firstEpisodePlayed(serie), EasyPlexMainPlayer.class);
        assertTrue("no next episode offered", await(() -> player.binding.nextEpisodeButton.getVisibility() == View.VISIBLE));
        // At the default window size the action shows its words on one line, reached as the row scrolls.
        assertTrue("the next episode action is not reachable", StartTest.reachable(player.binding.nextEpisodeButton));
        // A line count of 1 means the label fits without wrapping at the default window size.
        assertEquals(1, player.binding.nextEpisodeButton.getLineCount());
        player.binding.nextEpisodeButton.performClick();
        // Index 1 is the episode after the one firstEpisodePlayed tapped, which is index 0 of the
        // same list the details screen built.
        Episode next = serie.playbackController.episodes.get(1);
        assertEquals(next.getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // The player's media link names an episode by its numeric id as a string, so the id is
        // converted before comparing.
        assertEquals(String.valueOf(next.getId()), player.mediaLink.title);
    }

    // Checks that the subtitles and next-episode actions do not overlap the controller's time
    // text, basic controls, progress bar or centre controls. That is two actions times four ids,
    // so eight rectangle checks.
    @Test
    public void theSeriesPlayersActionsShowClearOfTheVideosTimeAndButtons() throws Exception {
        SerieDetailsActivity serie = open(searchAndOpen(signedIn(), "Harbor Lights"), SerieDetailsActivity.class);
        EasyPlexMainPlayer player = open(firstEpisodePlayed(serie), EasyPlexMainPlayer.class);
        assertTrue("no next episode offered", await(() -> player.binding.nextEpisodeButton.getVisibility() == View.VISIBLE));
        // Runs the queued main-thread work so the controller's views have been measured and placed
        // before their window positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (View action : new View[] {player.binding.subtitlesButton, player.binding.nextEpisodeButton}) {
            for (int id : new int[] {androidx.media3.ui.R.id.exo_time, androidx.media3.ui.R.id.exo_basic_controls, androidx.media3.ui.R.id.exo_progress, androidx.media3.ui.R.id.exo_center_controls}) {
                // Each action is cast to TextView so its label can name the pair in the failure
                // message. Rect.intersects needs a shared area, so rectangles that only touch
                // along an edge pass. For example, an action ending at x=300 and a bar starting at
                // x=300 do not intersect.
                assertFalse(((android.widget.TextView) action).getText() + " lies over " + player.getResources().getResourceEntryName(id),
                        android.graphics.Rect.intersects(inWindow(action), inWindow(player.findViewById(id))));
            }
        }
    }

    /** Where the view lies in its window. */
    static android.graphics.Rect inWindow(View view) {
        // getLocationInWindow fills a two-element array with the left and top offsets.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Width and height are added to the offsets. A view at (10, 20) that is 100 by 40 gives
        // Rect(10, 20, 110, 60), with the right and bottom edges exclusive as Rect keeps them.
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Taps the series' first episode once its episodes are shown: the player it starts. */
    static Intent firstEpisodePlayed(SerieDetailsActivity serie) throws Exception {
        // Waits for more than two episode rows, so at least three exist. The rotation test later
        // reads the third episode of the same list.
        RecyclerView episodes = serie.binding.episodesRecycler;
        assertTrue("no episodes shown", await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 2));
        // Clicks the card of row 0 through SeriesTest's helper, which resolves the row's view
        // holder. The intent the click starts is returned for the caller to open as a player.
        SeriesTest.episodeRow(serie, 0).binding.cardLayout.performClick();
        return nextStarted(serie);
    }

    // Uses an ActivityController rather than open so that recreate() can destroy and rebuild the
    // player as a rotation does. The rebuilt player must keep the episode the next action switched
    // to, and offer the one after it.
    @Test
    public void aPlayerRotatedAfterTheNextEpisodeActionPlaysThatEpisodeOn() throws Exception {
        SerieDetailsActivity serie = open(searchAndOpen(signedIn(), "Harbor Lights"), SerieDetailsActivity.class);
        org.robolectric.android.controller.ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, firstEpisodePlayed(serie)).setup();
        assertTrue("no next episode offered", await(() -> player.get().binding.nextEpisodeButton.getVisibility() == View.VISIBLE));
        player.get().binding.nextEpisodeButton.performClick();
        // The URI is captured before recreate, because afterwards player.get() returns the new
        // activity instance.
        String next = player.get().exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        player.recreate();
        assertEquals(next, player.get().exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // Its next-episode action offers the episode after that one.
        String third = serie.playbackController.episodes.get(2).getName();
        // After the rebuild the next-episode label loads again from the episode list, so it is
        // polled rather than read once. Episode index 2 follows index 1, which is now playing.
        assertTrue("the next episode offered is not the third", await(() -> third.equals(player.get().playerController.nextEpisodeName.get())));
    }

    // Walks media3's built-in controller buttons on the movie player: play/pause, a tap on the
    // time bar, rewind, fast-forward and the Settings speed menu. It then leaves with Back and
    // checks that a resume position was saved.
    @Test
    public void thePlayersOwnControlsPauseSeekSetTheSpeedAndBackLeavesKeepingTheResumePoint() throws Exception {
        MovieDetailsActivity movie = StartTest.openMovie(signedIn());
        movie.binding.playButtonIcon.performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        // A positive duration appears only once the player has prepared the media. Before that,
        // seeking and position checks would have nothing to act on.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        // Played to its end (the stand-in video is one second long), play plays it again and pause pauses it.
        View playPause = player.findViewById(androidx.media3.ui.R.id.exo_play_pause);
        // The play/pause button's content description reflects the player's state, so reading
        // "Play" shows the controller has caught up with the ended video.
        assertTrue(await(() -> "Play".contentEquals(playPause.getContentDescription())));
        playPause.performClick();
        // Play on an ended item restarts it, so the state must have left STATE_ENDED and
        // playWhenReady must be true.
        assertTrue("play didn't play", player.exoPlayer.getPlayWhenReady() && player.exoPlayer.getPlaybackState() != androidx.media3.common.Player.STATE_ENDED);
        playPause.performClick();
        assertFalse("pause didn't pause", player.exoPlayer.getPlayWhenReady());
        StartTest.assertReachable(playPause, player.findViewById(androidx.media3.ui.R.id.exo_progress), player.findViewById(androidx.media3.ui.R.id.exo_settings));
        // The time bar seeks where it is tapped (its middle: half the one-second video).
        View bar = player.findViewById(androidx.media3.ui.R.id.exo_progress);
        // A DOWN then UP at the bar's horizontal middle is a complete tap, which the time bar
        // turns into a seek.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        }
        // Half the bar's width maps to half of the 1000 ms duration, which is 500 ms. The 50 ms
        // tolerance covers rounding between pixels and milliseconds.
        assertTrue("at " + player.exoPlayer.getCurrentPosition(), Math.abs(player.exoPlayer.getCurrentPosition() - 500) < 50);
        player.findViewById(androidx.media3.ui.R.id.exo_rew_with_amount).performClick();
        // Rewinding from about 500 ms lands exactly on 0, because the player does not seek before
        // the start.
        assertEquals(0, player.exoPlayer.getCurrentPosition());
        player.findViewById(androidx.media3.ui.R.id.exo_ffwd_with_amount).performClick();
        // Fast-forward from 0 is expected to land near the end of the one-second item, past 900
        // ms.
        assertTrue("at " + player.exoPlayer.getCurrentPosition(), player.exoPlayer.getCurrentPosition() > 900);
        // Settings' Speed lists the speeds; the one picked plays.
        player.findViewById(androidx.media3.ui.R.id.exo_settings).performClick();
        // Row 0 of the settings popup opens the speed list. popupList is called again because that
        // list replaces the popup's contents.
        StartTest.first(popupList()).itemView.performClick();
        // The sixth entry of the speed list is the one the assertion below expects to set 1.5x
        // speed.
        popupList().findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(1.5f, player.exoPlayer.getPlaybackParameters().speed, 0f);
        // Back leaves the player, which keeps where it was left.
        player.exoPlayer.seekTo(600);
        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("back doesn't leave the player", player.isFinishing());
        // Robolectric does not run the finishing activity's lifecycle by itself, so onPause is
        // called directly. The test expects the resume position to be written then into the
        // "player_resume" preferences.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        assertTrue(player.getSharedPreferences("player_resume", 0).getAll().containsValue(600L));
    }

    // The loading spinner must stop showing once the player reports STATE_READY or later.
    // Otherwise it covers the play button.
    @Test
    public void thePlayersLoadingSpinnerLeavesThePlayButtonOnceTheVideoIsReady() throws Exception {
        MovieDetailsActivity movie = StartTest.openMovie(signedIn());
        movie.binding.playButtonIcon.performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        // Player states are ordered integers. Using >= accepts READY and also ENDED, since the
        // short item may finish before the poll sees it.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getPlaybackState() >= androidx.media3.common.Player.STATE_READY));
        assertTrue("the spinner stays over the play button", await(() -> !player.binding.loadingView.isShown()));
    }

    /** The list of the popup last shown, laid out. */
    static RecyclerView popupList() {
        // Idling the main looper lets a popup that was requested but not yet shown appear, so
        // getLatestPopupWindow returns it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A popup's content is never laid out under Robolectric. measure(0, 0) passes UNSPECIFIED
        // specs and the fixed 320 by 470 layout makes the list create view holders.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        return list;
    }

    // A video whose link ends in .html must open EmbedActivity, and its web view must load that
    // exact link, instead of the media player.
    @Test
    public void anEmbedLinkOpensInTheWebPlayer() throws Exception {
        MovieDetailsActivity movie = open(searchAndOpen(signedIn(), "Rooftop Cinema"), MovieDetailsActivity.class);
        // The details container becomes visible only after the details have loaded. Clicking play
        // earlier would find no video list.
        assertTrue("no details shown", await(() -> movie.binding.itemDetailContainer.getVisibility() == View.VISIBLE));
        movie.binding.playButtonIcon.performClick();
        EmbedActivity web = open(nextStarted(movie), EmbedActivity.class);
        String link = movie.movieDetail.getVideos().get(0).getLink();
        assertTrue(link, link.endsWith(".html"));
        assertEquals(link, shadowOf(web.webView).getLastLoadedUrl());
    }

    /** Downloads Home's first movie from its screen's download button: the finished download. */
    static DownloadInfo fetchedMovie(BaseActivity main) throws Exception {
        // The steps run in a fixed order. The download button opens the form, confirmDownload
        // accepts it, and then the recorded service start must be run by hand, because nothing
        // else runs the service under Robolectric.
        MovieDetailsActivity movie = StartTest.openMovie(main);
        movie.binding.downloadMovie.performClick();
        StartTest.confirmDownload(main, movie);
        Intent start = runLastStarted();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The start intent carries the download's UUID, which is the key into the service's static
        // map of DownloadInfo. The returned object is the one the service updates as it runs.
        DownloadInfo info = DownloadService.downloads.get((java.util.UUID) start.getSerializableExtra(DownloadService.EXTRA_DOWNLOAD_ID));
        // Status 200 is the finished value this test waits for. The message includes the status
        // and error so a failed fetch shows why.
        assertTrue("download not finished: " + info.status + " " + info.error, await(() -> info.status == 200));
        return info;
    }

    /** The first download's row in the Downloads tab, shown anew. */
    static RecyclerView.ViewHolder firstRow(BaseActivity main) throws Exception {
        // Switching to Home first makes the Downloads tab build a new fragment. The returned rows
        // then reflect the current database and service state, not a view made earlier.
        StartTest.tab(main, R.id.navigation_home, HomeFragment.class);
        SerieDetailsFragment downloads = StartTest.tab(main, R.id.navigation_download, SerieDetailsFragment.class);
        RecyclerView list = (RecyclerView) downloads.getView();
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
        list.measure(0, 0);
        // The tab's list is laid out at a full-screen size so that holders exist for the visible
        // positions; position 0 is returned, or null if no row was placed.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0);
    }

    // Taps the row of a finished movie download and expects the player to open the downloaded file
    // by its file URI.
    @Test
    public void aFinishedDownloadsRowPlaysItsFile() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo info = fetchedMovie(main);
        android.view.View card = ((DownloadListAdapter.FinishedViewHolder) firstRow(main)).itemCard;
        // A card with zero width could never receive a real tap, so it is checked as seen and
        // given a size before performClick.
        assertTrue("the row's card can't be tapped", StartTest.seen(card) && card.getWidth() > 0);
        card.performClick();
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        // The expected URI is built the same way the download's path is stored: the directory path
        // plus the file name.
        assertEquals(android.net.Uri.fromFile(new File(info.dirPath.getPath(), info.fileName)),
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void withTheExternalPlayersOfferedAFinishedDownloadsRowHandsItsFileToThePickedPlayer() throws Exception {
        // Turns on the backend setting for an external player before sign-in, so the finished row
        // opens a sheet of players instead of playing at once.
        server.setting("enable_vlc", 1);
        BaseActivity main = signedIn();
        DownloadInfo info = fetchedMovie(main);
        String file = android.net.Uri.fromFile(new File(info.dirPath.getPath(), info.fileName)).toString();
        ((DownloadListAdapter.FinishedViewHolder) firstRow(main)).itemCard.performClick();
        assertTrue("no players' sheet", await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vlc) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The external player's button must hand off an ACTION_VIEW intent addressed to that app's
        // package, with the file URI as data.
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = nextStarted(main);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals(file, vlc.getDataString());
        // The sheet is still the same dialog, so the in-app player button on it is tapped next and
        // must open the same file.
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        assertEquals(file, player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    // Deletes a finished download from its row menu. The row must leave the list and its record
    // must leave the download database.
    @Test
    public void aFinishedDownloadsMenuDeletesItFromTheListAndTheDatabase() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo info = fetchedMovie(main);
        ((DownloadListAdapter.FinishedViewHolder) firstRow(main)).menuButton.performClick();
        SeriesTest.pickFromPopup(R.id.delete_menu);
        // StartTest.last returns the latest fragment shown on the main screen, which is the
        // Downloads tab firstRow opened.
        SerieDetailsFragment downloads = (SerieDetailsFragment) StartTest.last(main);
        assertTrue("the download stays listed", await(() -> downloads.adapter.getItemCount() == 0));
        app.database.AppDatabase2 dao = app.database.DownloadDatabase.getInstance(main).downloadDao();
        // Room reads off the main thread.
        assertTrue("the download stays stored", await(() -> java.util.concurrent.CompletableFuture.supplyAsync(dao::getAllInfo).join()
                .stream().noneMatch(d -> d.id.equals(info.id))));
    }

    /** The Downloads tab's rows as they read: each one's name and kind, top first. */
    static java.util.List<String> rowsRead(BaseActivity main) throws Exception {
        // firstRow is called for its effect of rebuilding and laying out the tab. Its return value
        // is not needed here.
        firstRow(main);
        RecyclerView list = (RecyclerView) StartTest.last(main).getView();
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            DownloadListAdapter.FinishedViewHolder row = (DownloadListAdapter.FinishedViewHolder) list.findViewHolderForAdapterPosition(i);
            assertTrue(StartTest.seen(row.mediaNameView));
            // Each entry joins the row's name and its kind with " · ", for example "Night Signal ·
            // Movies".
            rows.add(row.mediaNameView.getText() + " · " + row.downloadTypeView.getText());
        }
        return rows;
    }

    /**
     * The app started again in a new process: the service knows no download, and the tab reads them from the download
     * database. The old screen's Downloads tab, gone with its process, is left first, so no answer it still awaited joins them.
     */
    static BaseActivity restarted(BaseActivity old) throws Exception {
        // The tab is left before the in-memory map is cleared, so a reply the old tab still
        // awaited cannot add rows to the new screen's view.
        StartTest.tab(old, R.id.navigation_home, HomeFragment.class);
        DownloadService.downloads.clear();
        return StartTest.mainScreen();
    }

    // Downloads a movie and an episode, restarts the app, and checks both rows. It then plays the
    // episode from its row, checks the series screen shows its progress, deletes it, and restarts
    // again.
    @Test
    public void aMovieAndAnEpisodeDownloadedAreListedAfterARestartAndTheEpisodesRowPlaysItUnderTheEpisodeAndIsDeleted() throws Exception {
        BaseActivity main = signedIn();
        fetchedMovie(main);
        SerieDetailsActivity serie = SeriesTest.harborLights(main);
        SeriesTest.episodeRow(serie, 0).binding.downloadButton.performClick();
        StartTest.confirmDownload(main, serie);
        DownloadInfo episode = DownloadService.downloads.get((java.util.UUID) runLastStarted().getSerializableExtra(DownloadService.EXTRA_DOWNLOAD_ID));
        app.database.AppDatabase2 dao = app.database.DownloadDatabase.getInstance(main).downloadDao();
        // Waits until both records are stored as finished (status 200). The restarted tab reads
        // only the database, since restarted clears the service's map.
        assertTrue("not both stored finished", await(() -> java.util.concurrent.CompletableFuture.supplyAsync(dao::getAllInfo).join()
                .stream().filter(d -> d.status == 200).count() == 2));
        BaseActivity again = restarted(main);
        // The episode, downloaded second, is expected as the top row after restart, and the movie
        // below it.
        assertEquals(java.util.List.of("Arrivals · Episode", "Night Signal · Movies"), rowsRead(again));
        ((DownloadListAdapter.FinishedViewHolder) firstRow(again)).itemCard.performClick();
        EasyPlexMainPlayer player = open(nextStarted(again), EasyPlexMainPlayer.class);
        assertEquals(android.net.Uri.fromFile(new File(episode.dirPath.getPath(), episode.fileName)), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        // Leaves the player through another test class's helper. The episode row is then expected
        // to show a progress bar for the resume point.
        PlayerChoicesTest.leave(player, 250);
        SerieDetailsActivity reopened = SeriesTest.harborLights(again);
        assertTrue("no resume point on the episode's row", await(() -> SeriesTest.episodeRow(reopened, 0).binding.progressBar.getVisibility() == View.VISIBLE));
        ((DownloadListAdapter.FinishedViewHolder) firstRow(again)).menuButton.performClick();
        SeriesTest.pickFromPopup(R.id.delete_menu);
        // One stored record means only the episode was removed.
        assertTrue("the episode stays stored", await(() -> java.util.concurrent.CompletableFuture.supplyAsync(dao::getAllInfo).join().size() == 1));
        assertEquals(java.util.List.of("Night Signal · Movies"), rowsRead(restarted(again)));
    }

    // serves compares the file on disk with what the backend serves at the download's URL.
    @Test
    public void anAddedDownloadIsFetchedToAFileOnDisk() throws Exception {
        DownloadInfo info = fetchedMovie(signedIn());
        assertTrue(StartTest.serves(info.url, new File(info.dirPath.getPath(), info.fileName)));
    }

    /** Pushes Home's first latest movie to the app's messaging service; the movie. */
    static MediaTitle pushFirstMovie(BaseActivity main) throws Exception {
        // The latest fragment is expected to be Home. Its binder must hold items before the first
        // one can be pushed.
        HomeFragment home = (HomeFragment) StartTest.last(main);
        assertTrue(await(() -> home.viewBinder.getItemCount() > 0));
        MediaTitle title = home.viewBinder.items.get(0);
        // The push as the messaging service receives it: its data payload in the intent's extras.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("tmdb", title.getId()).putExtra("type", "movie").putExtra("title", title.getTitle())
                .putExtra("overview", title.getOverview()).putExtra("backdrop", title.getBackdropPath());
        // The app's own messaging service class is built with the push as its start intent.
        // startCommand(0, 1) gives no flags and start id 1, as a single delivery.
        Robolectric.buildService(com.elsator.ui.notifications.NotificationManager.class, push).create().startCommand(0, 1);
        return title;
    }

    /**
     * With the panel's notification counter on, signs in, pushes Home's first latest movie and runs the notification
     * service that the push started, as Android would (it stores the notification): the main screen, once Home's toolbar counts it.
     */
    BaseActivity countedPush() throws Exception {
        // The counter setting is applied before sign-in so the screens read it when they load.
        server.setting("notification_counter", 1);
        BaseActivity main = signedIn();
        pushFirstMovie(main);
        // The supplier filters every service start the application recorded down to those of the
        // notification handler. It is re-read on each poll because the start happens later, off
        // the test's thread.
        java.util.function.Supplier<java.util.List<Intent>> stores = () -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(com.elsator.ui.notifications.NotificationHandlerService.class.getName())).collect(java.util.stream.Collectors.toList());
        assertTrue("the notification isn't stored", await(() -> !stores.get().isEmpty()));
        // Only the first recorded handler start is run, since one push should have asked for
        // exactly one store.
        Robolectric.buildService(com.elsator.ui.notifications.NotificationHandlerService.class, stores.get().get(0)).create().startCommand(0, 1);
        app.databinding.MenuToolbarBinding toolbar = ((HomeFragment) StartTest.last(main)).binding.getToolbar();
        // The badge must be visible and read "1" for the single stored push.
        assertTrue("no count shown", await(() -> toolbar.countBadge.getVisibility() == View.VISIBLE && "1".contentEquals(toolbar.countBadge.getText())));
        return main;
    }

    // Opens the bell's dialog after one counted push and taps its first entry. The started title's
    // id must match Home's first movie, which pushFirstMovie pushed.
    @Test
    public void withTheNotificationCounterOnAPushIsCountedUnderHomesBellWhoseListOpensTheTitle() throws Exception {
        BaseActivity main = countedPush();
        HomeFragment home = (HomeFragment) StartTest.last(main);
        home.binding.getToolbar().getNextButton().performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        list.measure(0, 0);
        // The dialog's list gets a full-screen layout so position 0 has a holder to click.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(home.viewBinder.items.get(0).getId(), ((MediaTitle) nextStarted(main).getParcelableExtra("movie")).getId());
    }

    // Switches from Home to Discover and back three times with the counter on, collecting any
    // throwable raised meanwhile. An empty list means no crash.
    @Test
    public void withTheNotificationCounterOnHomeLeftForAnotherTabLeavesTheAppRunning() throws Exception {
        server.setting("notification_counter", 1);
        BaseActivity main = signedIn();
        // Home follows the stored notifications for its bell while its view lives; a tab switch ends that (three switches, as a user makes them).
        java.util.List<Throwable> crashes = StartTest.crashesWhile(() -> {
            for (int i = 0; i < 3; i++) {
                // settled is asserted before each switch, so each tab change starts from an idle
                // app rather than overlapping unfinished work.
                assertTrue(StartTest.settled());
                StartTest.tab(main, R.id.navigation_search, com.elsator.ui.search.DiscoverFragment.class);
                assertTrue(StartTest.settled());
                StartTest.tab(main, R.id.navigation_home, HomeFragment.class);
            }
        });
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    // The dialog's clear-all action must hide the badge (GONE) and empty the list that backs the
    // bell.
    @Test
    public void theBellsClearAllEmptiesTheNotificationsList() throws Exception {
        HomeFragment home = (HomeFragment) StartTest.last(countedPush());
        app.databinding.MenuToolbarBinding toolbar = home.binding.getToolbar();
        toolbar.getNextButton().performClick();
        View clearAll = ShadowDialog.getLatestDialog().findViewById(R.id.btn_clearAll);
        assertTrue("the clear-all row is not reachable", StartTest.reachable(clearAll));
        clearAll.performClick();
        assertTrue("the list stays", await(() -> toolbar.countBadge.getVisibility() == View.GONE && home.navHeaderState.getItemCount() == 0));
    }

    // A long press on the bell does the same clearing without opening the dialog.
    @Test
    public void aLongPressOnTheBellClearsTheStoredNotifications() throws Exception {
        HomeFragment home = (HomeFragment) StartTest.last(countedPush());
        app.databinding.MenuToolbarBinding toolbar = home.binding.getToolbar();
        toolbar.getNextButton().performLongClick();
        assertTrue("the count stays", await(() -> toolbar.countBadge.getVisibility() == View.GONE && home.navHeaderState.getItemCount() == 0));
    }

    // After one push is stored, a second push, this time for a series, must still produce a shown
    // notification. Its channel must be at default importance.
    @Test
    public void aPushAfterAStoredOneStillAlerts() throws Exception {
        BaseActivity main = countedPush();
        // This intent is built by push with key-value pairs and started on a fresh service
        // instance, so it is a separate delivery.
        Robolectric.buildService(com.elsator.ui.notifications.NotificationManager.class, push("tmdb", "1", "type", "serie", "title", "Harbor Lights"))
                .create().startCommand(0, 1);
        Notification shown = shown(main, "Harbor Lights");
        // It comes on the pushes' channel at its default importance (with sound, peeking), which the stored push left as it was.
        assertEquals(android.app.NotificationManager.IMPORTANCE_DEFAULT,
                main.getSystemService(android.app.NotificationManager.class).getNotificationChannel(shown.getChannelId()).getImportance());
    }

    // Checks that the notification handler started for a stored push runs in the foreground with
    // the class's FOREGROUND_ID, and that the manifest declares a foreground type for it.
    @Test
    public void aPushStoredWhileHomeShowsRunsItsForegroundServiceWithADeclaredType() throws Exception {
        server.setting("notification_counter", 1);
        pushFirstMovie(signedIn());
        // Home starts the notification service as a foreground service, which stores the push.
        java.util.function.Supplier<java.util.Optional<Intent>> store = () -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(com.elsator.ui.notifications.NotificationHandlerService.class.getName())).findFirst();
        assertTrue("the notification isn't stored", await(() -> store.get().isPresent()));
        // get() returns the service instance, so its shadow can report the foreground notification
        // it last posted.
        android.app.Service service = Robolectric.buildService(com.elsator.ui.notifications.NotificationHandlerService.class, store.get().get()).create().startCommand(0, 1).get();
        // Read by its id: the service drops its notification once the push is stored, which can come before this line.
        assertEquals("it ran in the foreground", com.elsator.ui.notifications.NotificationHandlerService.FOREGROUND_ID, shadowOf(service).getLastForegroundNotificationId());
        // An app that targets Android 14 must declare the type of a foreground service, or Android 14 throws from its
        // startForeground (MissingForegroundServiceTypeException, which Robolectric doesn't raise).
        android.content.pm.ServiceInfo declared = service.getPackageManager().getServiceInfo(new android.content.ComponentName(service, service.getClass()), 0);
        // The type check matters only when the app targets SDK 34 or higher. This assertion keeps
        // the test tied to that condition.
        assertTrue(service.getApplicationInfo().targetSdkVersion >= 34);
        // getForegroundServiceType returns 0 when the manifest entry declares no type.
        assertTrue("no foreground service type declared", declared.getForegroundServiceType() != 0);
    }

    // Checks that the pushed movie's notification shows its title, and that the pending intent it
    // holds opens the movie's details with that title.
    @Test
    public void aPushedNotificationIsShownAndItsTapOpensTheTitle() throws Exception {
        BaseActivity main = signedIn();
        MediaTitle title = pushFirstMovie(main);
        android.app.NotificationManager system = main.getSystemService(android.app.NotificationManager.class);
        assertTrue("no notification shown", await(() -> !shadowOf(system).getAllNotifications().isEmpty()));
        Notification shown = shadowOf(system).getAllNotifications().get(0);
        assertEquals(title.getTitle(), shadowOf(shown).getContentTitle().toString());
        // The content intent is a PendingIntent. Its shadow returns the saved Intent, which can be
        // opened like any started one.
        MovieDetailsActivity movie = open(shadowOf(shown.contentIntent).getSavedIntent(), MovieDetailsActivity.class);
        assertTrue("the title didn't open", await(() -> title.getTitle().equals(movie.binding.textMovieTitle.getText().toString())));
    }

    /** A push message with the data (key, value, ...), as the messaging service gets it. */
    static Intent push(String... data) {
        // The action is the one the messaging library delivers to its service, so the app's
        // service treats the intent as an incoming message.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        // Arguments are read in pairs, so the count must be even; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. For example, push("type", "anime",
        // "title", "X") gives two String extras.
        for (int i = 0; i < data.length; i += 2) push.putExtra(data[i], data[i + 1]);
        return push;
    }

    /** The system notification shown with that title, once it is. */
    static Notification shown(BaseActivity main, String title) throws InterruptedException {
        android.app.NotificationManager system = main.getSystemService(android.app.NotificationManager.class);
        // String.valueOf turns a missing content title into "null", so notifications without a
        // title are skipped rather than throwing.
        java.util.function.Supplier<java.util.Optional<Notification>> shown = () -> shadowOf(system).getAllNotifications().stream()
                .filter(n -> title.equals(String.valueOf(shadowOf(n).getContentTitle()))).findFirst();
        assertTrue("no notification shown", await(() -> shown.get().isPresent()));
        return shown.get().get();
    }

    /**
     * Pushes the data (key, value, ...) to the app's messaging service, with the panel's notification counter on:
     * what the shown notification's tap opens and what a tap on the stored entry in Home's bell list opens.
     */
    static Intent[] pushedAndTapped(BaseActivity main, String... data) throws Exception {
        // Callers must have turned the counter setting on before sign-in. Otherwise no entry is
        // stored and the wait for the bell list fails.
        Intent push = push(data);
        String title = push.getStringExtra("title");
        Robolectric.buildService(com.elsator.ui.notifications.NotificationManager.class, push).create().startCommand(0, 1);
        Notification shown = shown(main, title);
        // The notification service that the push started, run as Android would (it stores the notification).
        java.util.function.Supplier<Intent> store = () -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> title.equals(i.getStringExtra("title"))).findFirst().orElse(null);
        assertTrue("the notification isn't stored", await(() -> store.get() != null));
        Robolectric.buildService(com.elsator.ui.notifications.NotificationHandlerService.class, store.get()).create().startCommand(0, 1);
        HomeFragment home = (HomeFragment) StartTest.last(main);
        // The entry's index in the bell list is found by label, and is -1 while it is absent. The
        // earlier pushes of the same test may sit before it.
        java.util.function.IntSupplier at = () -> java.util.stream.IntStream.range(0, home.navHeaderState.items.size())
                .filter(i -> title.equals(home.navHeaderState.items.get(i).label)).findFirst().orElse(-1);
        assertTrue("the notification isn't listed", await(() -> at.getAsInt() >= 0));
        home.binding.getToolbar().getNextButton().performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(at.getAsInt()).itemView.performClick();
        // Element 0 is what the system notification opens; element 1 is what the bell entry
        // started. Both must open the same destination.
        return new Intent[] {shadowOf(shown.contentIntent).getSavedIntent(), nextStarted(main)};
    }

    // Both taps for a pushed live stream must open the streaming details screen with its content
    // shown and the pushed name as its title.
    @Test
    public void aPushedLiveStreamAndItsEntryInTheBellsListOpenTheStreamsDetails() throws Exception {
        server.setting("notification_counter", 1);
        for (Intent tap : pushedAndTapped(signedIn(), "tmdb", "1", "type", "streaming", "title", "North News 24")) {
            com.elsator.ui.streaming.StreamingetailsActivity details = open(tap, com.elsator.ui.streaming.StreamingetailsActivity.class);
            assertTrue("the stream didn't open", await(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE
                    && "North News 24".equals(details.binding.titleText.getText().toString())));
        }
    }

    // Pushes a series, an anime and a custom link in turn on one signed-in screen. It checks that
    // both the notification and the bell entry of each open the right screen, or for the link a
    // view intent.
    @Test
    public void pushedSeriesAnimeAndLinkNotificationsAndTheirEntriesInTheBellsListOpenWhatTheyName() throws Exception {
        server.setting("notification_counter", 1);
        BaseActivity main = signedIn();
        for (Intent tap : pushedAndTapped(main, "tmdb", "1", "type", "serie", "title", "Harbor Lights")) {
            SerieDetailsActivity serie = open(tap, SerieDetailsActivity.class);
            assertTrue("the series didn't open with its episodes", await(() -> serie.binding.episodesRecycler.getAdapter() != null
                    && serie.binding.episodesRecycler.getAdapter().getItemCount() > 0 && "Harbor Lights".equals(serie.binding.castText.getText().toString())));
        }
        for (Intent tap : pushedAndTapped(main, "tmdb", "2", "type", "anime", "title", "Tea House Spirits")) {
            com.elsator.ui.animes.AnimeDetailsActivity anime = open(tap, com.elsator.ui.animes.AnimeDetailsActivity.class);
            assertTrue("the anime didn't open with its episodes", await(() -> anime.adapter.getItemCount() > 0
                    && "Tea House Spirits".equals(anime.binding.dislikeText.getText().toString())));
        }
        // A custom push carries a link and no id. Both taps are expected to be ACTION_VIEW intents
        // with that exact link as data.
        for (Intent tap : pushedAndTapped(main, "type", "custom", "link", "https://example.org/offer", "title", "Offer")) {
            assertEquals(Intent.ACTION_VIEW, tap.getAction());
            assertEquals("https://example.org/offer", tap.getDataString());
        }
    }

    // Delivers two pushes to one running service instance, the second with start id 2 while the
    // first may still be loading its picture. Both must be shown and the first must still open its
    // own series.
    @Test
    public void twoPushesToTheRunningMessagingServiceEachOpenTheirOwnTitle() throws Exception {
        BaseActivity main = signedIn();
        // The messaging service gets the anime's push while it still shows the series' (its picture loading).
        org.robolectric.android.controller.ServiceController<com.elsator.ui.notifications.NotificationManager> service = Robolectric.buildService(
                com.elsator.ui.notifications.NotificationManager.class, push("tmdb", "1", "type", "serie", "title", "Harbor Lights")).create().startCommand(0, 1);
        // withIntent replaces the controller's intent, so startCommand reaches the same service
        // object that is handling the first push.
        service.withIntent(push("tmdb", "2", "type", "anime", "title", "Tea House Spirits")).startCommand(0, 2);
        android.app.NotificationManager system = main.getSystemService(android.app.NotificationManager.class);
        assertTrue("not both shown", await(() -> shadowOf(system).getAllNotifications().size() == 2));
        Notification series = shown(main, "Harbor Lights");
        SerieDetailsActivity serie = open(shadowOf(series.contentIntent).getSavedIntent(), SerieDetailsActivity.class);
        assertTrue("the series didn't open", await(() -> "Harbor Lights".equals(serie.binding.castText.getText().toString())));
    }

    /** Adds a download of a link that the backend lacks from the movie screen's form, and runs it: the failed download. */
    DownloadInfo failedDownload(BaseActivity main) throws Exception {
        // The form at index 0 is filled with a URL the backend has no file for and a name, then
        // confirmed.
        MovieDetailsActivity movie = StartTest.openMovie(main);
        movie.binding.downloadMovie.performClick();
        AddDownloadDialog form = StartTest.movieDownloadForm(movie, 0);
        form.urlField.setText(server.baseUrl() + "/files/missing/lost.wav");
        form.nameField.setText("lost.wav");
        form.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadInfo info = DownloadService.downloads.get((java.util.UUID) runLastStarted().getSerializableExtra(DownloadService.EXTRA_DOWNLOAD_ID));
        // The failing fetch is expected to end with status 404.
        assertTrue("download not failed: " + info.status, await(() -> info.status == 404));
        return info;
    }

    /** Runs the download that the app asked the download service for last, as Android would start it; its intent. */
    static Intent runLastStarted() {
        // Each call builds a new service instance from the recorded intent, just as Android would
        // start a service that is not running.
        Intent start = lastAsked();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        return start;
    }

    /** The download service's start that the app asked for last (ACTION_RUN_DOWNLOAD), not run yet. */
    static Intent lastAsked() {
        // The recorded starts are never removed, so this returns the most recent download run ever
        // asked for, or null if none was asked.
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> DownloadService.ACTION_RUN_DOWNLOAD.equals(i.getAction())).reduce((a, b) -> b).orElse(null);
    }

    /** Adds Home's first movie from its screen's download button: the download, queued (the service not run yet). */
    static DownloadInfo queuedMovie(BaseActivity main) throws Exception {
        // Ends before the service is run, so callers can change backend behaviour or network state
        // first, then run it with runLastStarted.
        MovieDetailsActivity movie = StartTest.openMovie(main);
        movie.binding.downloadMovie.performClick();
        StartTest.confirmDownload(main, movie);
        return DownloadService.downloads.get((java.util.UUID) lastAsked().getSerializableExtra(DownloadService.EXTRA_DOWNLOAD_ID));
    }

    // A download that ends with an error must not leave a file behind.
    @Test
    public void aDownloadOfALinkTheServerLacksFailsWithItsCode() throws Exception {
        DownloadInfo info = failedDownload(signedIn());
        assertFalse(new File(info.dirPath.getPath(), info.fileName).exists());
    }

    /** The add-download form that a signed-in movie's download button opens. */
    static AddDownloadDialog addDownloadForm() throws Exception {
        // Signs in and opens the form for the first download row of the movie, ready for a test to
        // fill and confirm.
        MovieDetailsActivity movie = StartTest.openMovie(signedIn());
        movie.binding.downloadMovie.performClick();
        return StartTest.movieDownloadForm(movie, 0);
    }

    // Confirms three malformed http links in turn and requires the form to stay open, no download
    // to be added, and an error dialog fragment to be shown, with no crash.
    @Test
    public void aLinkTheDownloadCannotFetchIsRefusedByTheAddFormAndLeavesTheAppRunning() throws Exception {
        AddDownloadDialog form = addDownloadForm();
        // Links of the http scheme with no host, a host with a space or a port out of range.
        java.util.List<Throwable> crashes = StartTest.crashesWhile(() -> {
            for (String bad : new String[] {"http://", "http://exa mple.org/a.wav", "https://example.org:99999/a.wav"}) {
                form.urlField.setText(bad);
                form.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // A recorded run start means the form accepted a link. That start is run so its
                // failure is collected too, and the loop stops because the form is then closed.
                if (lastAsked() != null) {
                    // Taken: the form has closed, and the download service runs it.
                    runLastStarted();
                    break;
                }
            }
        });
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        // Being still shown with an empty map shows that every one of the three links was refused.
        assertTrue(form.alertDialog.isShowing() && DownloadService.downloads.isEmpty());
        assertTrue("no refusal shown", form.getChildFragmentManager().findFragmentByTag("create_file_error_dialog") != null);
    }

    // Fails the file's path with 500 before the queued download runs. The error row must show the
    // host with N/A for size, and the HTTP reason as its error.
    @Test
    public void aDownloadWhoseFileTheBackendFailsShowsItsHostSizeAndErrorInItsRow() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo info = queuedMovie(main);
        // Only the URL's path is given to the backend's failure rule, so the query and host do not
        // matter.
        server.failPath(new java.net.URL(info.url).getPath(), 500);
        runLastStarted();
        assertTrue("download not failed: " + info.status, await(() -> info.status == 500));
        DownloadListAdapter.ErrorViewHolder row = (DownloadListAdapter.ErrorViewHolder) firstRow(main);
        assertTrue(StartTest.seen(row.statusView) && StartTest.seen(row.errorView));
        assertEquals("127.0.0.1 \u2022 N/A", row.statusView.getText().toString());
        assertEquals("Error: Internal Server Error", row.errorView.getText().toString());
    }

    // First completes one download, then queues another whose connection the backend drops. It
    // checks that the error row shows the cause, and that the finished file plays to its end with
    // no network at all.
    @Test
    public void aDroppedFetchFailsWithItsErrorShownAndAFinishedDownloadsRowPlaysItsFileWithTheNetworkOff() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo done = fetchedMovie(main);
        // The movie downloaded again: the backend drops the fetch's connection.
        server.failPath(new java.net.URL(done.url).getPath(), 0);
        StartTest.tab(main, R.id.navigation_home, HomeFragment.class);
        DownloadInfo dropped = queuedMovie(main);
        runLastStarted();
        // A dropped connection is expected to end with status 495, unlike the HTTP codes of other
        // failures.
        assertTrue("download not failed: " + dropped.status, await(() -> dropped.status == 495));
        DownloadListAdapter.ErrorViewHolder failed = (DownloadListAdapter.ErrorViewHolder) firstRow(main);
        assertTrue(StartTest.seen(failed.errorView) && failed.errorView.getText().toString().startsWith("Error: unexpected end of stream"));
        // The device goes offline (the backend unreached too): the finished download's row plays its file to the end.
        android.net.ConnectivityManager connectivity = main.getSystemService(android.net.ConnectivityManager.class);
        // A null active network makes the connectivity manager report the device as offline. The
        // broadcast lets listeners registered for CONNECTIVITY_ACTION react.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // Failing the root path stands for every path, so any network read the player tried would
        // fail.
        server.failPath("/", 0);
        RecyclerView list = (RecyclerView) StartTest.last(main).getView();
        ((DownloadListAdapter.FinishedViewHolder) list.findViewHolderForAdapterPosition(1)).itemCard.performClick();
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        assertEquals(android.net.Uri.fromFile(new File(done.dirPath.getPath(), done.fileName)), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        // Reaching STATE_ENDED shows the whole local file played without a network. The player's
        // error is included if it did not.
        assertTrue("not played: " + player.exoPlayer.getPlayerError(), await(() -> player.exoPlayer.getPlaybackState() == androidx.media3.common.Player.STATE_ENDED));
    }

    // The resume button on a failed row sets status 190 at once and asks the service once more.
    // Running that start must fail again with 404 and an error set.
    @Test
    public void aFailedDownloadsResumeButtonHasItFetchedAgain() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo info = failedDownload(main);
        // The count of recorded starts before the tap, so exactly one more can be required
        // afterwards.
        int asked = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size();
        ((DownloadListAdapter.ErrorViewHolder) firstRow(main)).resumeButton.performClick();
        assertEquals(190, info.status);
        assertEquals("the service isn't asked again", asked + 1, shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size());
        assertEquals(info.id, runLastStarted().getSerializableExtra(DownloadService.EXTRA_DOWNLOAD_ID));
        assertTrue("the download didn't run again: " + info.status, await(() -> info.status == 404 && info.error != null));
    }

    // Pausing a queued download must set status 197 and keep it through a service run that fetches
    // nothing. Pausing again resumes it and lets a later run finish the file.
    @Test
    public void aQueuedDownloadsPauseButtonShowsItsIconAndHoldsItUntilPlayedAgain() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = StartTest.openMovie(main);
        movie.binding.downloadMovie.performClick();
        StartTest.confirmDownload(main, movie);
        DownloadListAdapter.ActiveViewHolder row = (DownloadListAdapter.ActiveViewHolder) firstRow(main);
        DownloadInfo info = row.item.info;
        for (android.widget.ImageButton button : new android.widget.ImageButton[] {row.pauseButton, row.cancelButton}) {
            // A button with no drawable would show as an empty square, so each must have an icon
            // and be reachable on screen.
            assertTrue("the row's button shows no icon", button.getDrawable() != null && StartTest.reachable(button));
        }
        row.pauseButton.performClick();
        assertEquals(197, info.status);
        // The service that the form asked for runs now, as Android would start it: the paused download stays paused.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> DownloadService.ACTION_RUN_DOWNLOAD.equals(i.getAction())).findFirst().get();
        DownloadService service = Robolectric.buildService(DownloadService.class, asked).create().startCommand(0, 1).get();
        // The service stops itself once it has nothing to fetch. The unchanged status and the
        // absent file show the paused download was skipped.
        assertTrue(await(() -> shadowOf(service).isStoppedBySelf()));
        assertEquals(197, info.status);
        assertFalse(new File(info.dirPath.getPath(), info.fileName).exists());
        // The second tap on the same button resumes the download, and its new run start is the
        // last one recorded.
        row.pauseButton.performClick();
        runLastStarted();
        assertTrue("the download didn't run again: " + info.status, await(() -> info.status == 200));
        assertTrue(StartTest.serves(info.url, new File(info.dirPath.getPath(), info.fileName)));
    }

    // Cancels a download while its fetch is blocked after the first byte. The record must leave
    // the database, and releasing the fetch must not store it again.
    @Test
    public void aRunningDownloadsCancelButtonStopsItAndItStaysRemoved() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = StartTest.openMovie(main);
        movie.binding.downloadMovie.performClick();
        StartTest.confirmDownload(main, movie);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> DownloadService.ACTION_RUN_DOWNLOAD.equals(i.getAction())).findFirst().get();
        DownloadInfo info = DownloadService.downloads.get((java.util.UUID) asked.getSerializableExtra(DownloadService.EXTRA_DOWNLOAD_ID));
        // The backend sends the file's first byte and holds the rest: the fetch is caught while it runs.
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // sent opens when the backend has written the first byte. The backend then waits on gate
        // before sending the rest, which holds the fetch mid-transfer.
        server.holdFile(new java.net.URL(info.url).getPath(), sent, gate);
        DownloadService service = Robolectric.buildService(DownloadService.class, asked).create().startCommand(0, 1).get();
        // The 30-second limit bounds the wait so a fetch that never starts fails the test instead
        // of hanging.
        assertTrue("the fetch didn't start", sent.await(30, java.util.concurrent.TimeUnit.SECONDS));
        ((DownloadListAdapter.ActiveViewHolder) firstRow(main)).cancelButton.performClick();
        app.database.AppDatabase2 dao = app.database.DownloadDatabase.getInstance(main).downloadDao();
        java.util.function.BooleanSupplier unstored = () -> java.util.concurrent.CompletableFuture.supplyAsync(dao::getAllInfo).join()
                .stream().noneMatch(d -> d.id.equals(info.id));
        assertTrue("the download stays stored", await(unstored));
        // Releasing the gate lets the blocked fetch return, so any late write of the cancelled
        // record would happen before the next checks.
        gate.countDown();
        assertTrue(await(() -> shadowOf(service).isStoppedBySelf()));
        assertTrue("the removed download is stored again: " + info.status, unstored.getAsBoolean());
        // The cancelled download is expected to be left at status 192.
        assertEquals(192, info.status);
    }

    // A parameter change sent to the service while a held fetch runs must not stop the service
    // early. It stops itself only after the download finishes with 200.
    @Test
    public void aChangeAskedForWhileADownloadRunsLeavesTheServiceUpUntilTheDownloadEnds() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo info = queuedMovie(main);
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        server.holdFile(new java.net.URL(info.url).getPath(), sent, gate);
        org.robolectric.android.controller.ServiceController<DownloadService> service =
                Robolectric.buildService(DownloadService.class, lastAsked()).create().startCommand(0, 1);
        assertTrue("the fetch didn't start", sent.await(30, java.util.concurrent.TimeUnit.SECONDS));
        download.DownloadParams params = new download.DownloadParams();
        params.description = "Renamed";
        service.withIntent(new Intent(main, DownloadService.class).setAction(DownloadService.ACTION_CHANGE_PARAMS)
                .putExtra(DownloadService.EXTRA_DOWNLOAD_ID, info.id).putExtra(DownloadService.EXTRA_PARAMS, params)).startCommand(0, 2);
        // Stopping here would end the service while the fetch it runs is still blocked on the
        // gate.
        assertFalse("the service stopped while the download runs", shadowOf(service.get()).isStoppedBySelf());
        gate.countDown();
        assertTrue(await(() -> info.status == 200 && shadowOf(service.get()).isStoppedBySelf()));
    }

    // Pauses a download in mid-fetch, checks status 197, resumes it, and requires the row already
    // on screen to turn into a finished row without reopening the tab.
    @Test
    public void aRunningDownloadPausedAndPlayedAgainIsFetchedWholeAndItsShownRowTurnsFinished() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo info = queuedMovie(main);
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        server.holdFile(new java.net.URL(info.url).getPath(), sent, gate);
        DownloadService service = Robolectric.buildService(DownloadService.class, lastAsked()).create().startCommand(0, 1).get();
        assertTrue("the fetch didn't start", sent.await(30, java.util.concurrent.TimeUnit.SECONDS));
        DownloadListAdapter.ActiveViewHolder row = (DownloadListAdapter.ActiveViewHolder) firstRow(main);
        // The running row says its size so far, its total, its time left (the file's total is not known yet: unknown) and its speed.
        assertTrue("the row isn't shown running", await(() -> row.statusView.getText().toString().split(" \u2022 ").length == 3));
        // The second part is the infinity sign, the value shown while the backend has not yet
        // given a total size.
        assertEquals("\u221e", row.statusView.getText().toString().split(" \u2022 ")[1]);
        row.pauseButton.performClick();
        // The gate is released after the pause so the interrupted fetch can return and the service
        // can stop.
        gate.countDown();
        assertTrue(await(() -> shadowOf(service).isStoppedBySelf()));
        assertEquals(197, info.status);
        row.pauseButton.performClick();
        runLastStarted();
        // The Downloads tab stays shown: its row follows the download to its end.
        RecyclerView list = (RecyclerView) StartTest.last(main).getView();
        // The list is re-measured and laid out on every poll, so the holder at position 0 reflects
        // the latest binding and can turn into a FinishedViewHolder.
        assertTrue("the row isn't shown finished", await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0) instanceof DownloadListAdapter.FinishedViewHolder;
        }));
        assertTrue(StartTest.serves(info.url, new File(info.dirPath.getPath(), info.fileName)));
    }

    /** The download manager's settings, opened from Settings' download button. */
    static com.elsator.ui.downloadmanager.ui.settings.SettingsActivity downloadSettings(BaseActivity main) throws Exception {
        // The welcome view on Home opens Settings. Its fifth settings button then opens the
        // download manager's own settings screen.
        main.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(main), SettingsActivity.class);
        settings.binding.settingsButtonFive.performClick();
        return open(nextStarted(settings), com.elsator.ui.downloadmanager.ui.settings.SettingsActivity.class);
    }

    @Test
    public void theDownloadSettingsOpenFromSettingsAndKeepASwitch() throws Exception {
        com.elsator.ui.downloadmanager.ui.settings.SettingsActivity downloads = downloadSettings(signedIn());
        // The first switch is "unmetered connections only"; the download manager reads it back.
        ViewGroup rows = (ViewGroup) ((ViewGroup) downloads.findViewById(android.R.id.content)).getChildAt(0);
        CompoundButton unmeteredOnly = (CompoundButton) rows.getChildAt(1);
        boolean before = new AppPreferences(downloads).isUnmeteredConnectionsOnly();
        unmeteredOnly.performClick();
        // A new AppPreferences is created for the read, so the value comes from storage rather
        // than from an object held since before the click.
        assertEquals(!before, new AppPreferences(downloads).isUnmeteredConnectionsOnly());
    }

    // With unmetered-only on and the device on metered mobile data, a download run must end in
    // status 195. Its row must show one visible "Waiting for network" label, and no file may be
    // written.
    @Test
    public void withUnmeteredConnectionsOnlyADownloadOnMobileDataWaitsForANetworkUnfetched() throws Exception {
        BaseActivity main = signedIn();
        com.elsator.ui.downloadmanager.ui.settings.SettingsActivity downloads = downloadSettings(main);
        ((ViewGroup) ((ViewGroup) downloads.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(new AppPreferences(downloads).isUnmeteredConnectionsOnly());
        // The device is online on its mobile data, a metered network.
        assertTrue(main.getSystemService(android.net.ConnectivityManager.class).isActiveNetworkMetered());
        MovieDetailsActivity movie = StartTest.openMovie(main);
        movie.binding.downloadMovie.performClick();
        StartTest.confirmDownload(main, movie);
        DownloadInfo info = DownloadService.downloads.get((java.util.UUID) runLastStarted().getSerializableExtra(DownloadService.EXTRA_DOWNLOAD_ID));
        assertTrue("the download didn't wait: " + info.status, await(() -> info.status == 195));
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        // findViewsWithText collects every view whose text contains the phrase. Requiring exactly
        // one avoids matching a duplicate or hidden label.
        firstRow(main).itemView.findViewsWithText(words, "Waiting for network", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the row doesn't say it waits", words.size() == 1 && StartTest.seen(words.get(0)));
        assertFalse("fetched anyway", new File(info.dirPath.getPath(), info.fileName).exists());
    }

    /** The device's network changes to this one (null: none), and Android says so (CONNECTIVITY_ACTION). */
    static void networkNow(BaseActivity main, android.net.NetworkInfo network, android.net.NetworkCapabilities capabilities) {
        // The active network info is replaced, and capabilities are attached only when given. For
        // example, networkNow(main, null, null) takes the device offline.
        android.net.ConnectivityManager connectivity = main.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        if (capabilities != null) {
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        }
        main.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the broadcast's receivers run before the caller checks for
        // new service starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the download that the app asked the download service for last, and waits until the service is done with it. */
    static void runLastStartedToItsEnd() throws InterruptedException {
        // The service is built and started from the last recorded run, then polled until it stops
        // itself, which the callers treat as the end of its work.
        DownloadService service = Robolectric.buildService(DownloadService.class, lastAsked()).create().startCommand(0, 1).get();
        assertTrue(await(() -> shadowOf(service).isStoppedBySelf()));
    }

    // A download run while offline waits with 195. When the original network comes back, exactly
    // one new run must be asked for, and running it must fetch the file with 200.
    @Test
    public void aDownloadThatWaitedOfflineIsFetchedOnceTheNetworkIsBack() throws Exception {
        BaseActivity main = signedIn();
        DownloadInfo info = queuedMovie(main);
        // The network info active at sign-in is kept so it can be restored later as "the network
        // is back".
        android.net.NetworkInfo online = main.getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo();
        // The device loses its network before the download service gets to the download: it waits for a network.
        networkNow(main, null, null);
        runLastStartedToItsEnd();
        assertEquals(195, info.status);
        // The start count is taken before reconnecting, so only starts caused by the reconnection
        // are counted.
        int asked = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size();
        networkNow(main, online, null);
        assertEquals("the service isn't asked again", asked + 1, shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size());
        runLastStartedToItsEnd();
        assertEquals(200, info.status);
        assertTrue(StartTest.serves(info.url, new File(info.dirPath.getPath(), info.fileName)));
    }

    // With unmetered-only on, a waiting download must not be restarted when metered data is
    // announced again. A Wi-Fi network that is unmetered and not roaming must bring exactly one
    // new run that fetches the file.
    @Test
    public void withUnmeteredConnectionsOnlyADownloadWaitingOnMobileDataIsFetchedOnceTheDeviceIsOnWifi() throws Exception {
        BaseActivity main = signedIn();
        com.elsator.ui.downloadmanager.ui.settings.SettingsActivity downloads = downloadSettings(main);
        ((ViewGroup) ((ViewGroup) downloads.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        DownloadInfo info = queuedMovie(main);
        runLastStartedToItsEnd();
        assertEquals(195, info.status);
        int asked = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size();
        // Android tells of the mobile data again: still not a network the settings allow.
        networkNow(main, main.getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo(), null);
        // Announcing the same metered network adds no start, so the count must be unchanged.
        assertEquals(asked, shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size());
        // The device joins a Wi-Fi network (unmetered, not roaming).
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[] {android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET,
                android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED, android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING}) {
            shadowOf(wifi).addCapability(capability);
        }
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        // The NetworkInfo's type is Wi-Fi and its state is connected and available. The
        // capabilities set above are attached to the same active network for checks that use them.
        networkNow(main, org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED), wifi);
        assertEquals("the service isn't asked again", asked + 1, shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().size());
        runLastStartedToItsEnd();
        assertEquals(200, info.status);
        assertTrue(StartTest.serves(info.url, new File(info.dirPath.getPath(), info.fileName)));
    }

    // Picks the shared storage's Movies folder as the save folder through the document-tree
    // picker. The preference must show its absolute path, and the next download must be written
    // there.
    @Test
    public void aSaveFolderPickedInTheDownloadSettingsGetsTheDownloads() throws Exception {
        // Installs the test's documents provider so tree URIs under its authority resolve to files
        // under its root.
        SharedStorageProvider.install();
        BaseActivity main = signedIn();
        com.elsator.ui.downloadmanager.ui.settings.SettingsActivity downloads = downloadSettings(main);
        androidx.preference.PreferenceFragmentCompat storage = downloads.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof androidx.preference.PreferenceFragmentCompat).map(f -> (androidx.preference.PreferenceFragmentCompat) f)
                .findFirst().orElseThrow(() -> new AssertionError("no storage settings"));
        // The preference fragment's list is used because its row 0 is the save-folder preference
        // that launches the picker.
        RecyclerView rows = storage.getListView();
        View saveIn = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("the save folder row is hidden", StartTest.seen(saveIn));
        saveIn.performClick();
        // The system's folder picker answers with a folder of the shared storage.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(downloads).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        File folder = new File(SharedStorageProvider.root, "Movies");
        assertTrue(folder.mkdirs());
        // The tree document id is "primary:Movies", which the provider is expected to map to the
        // Movies directory under its root.
        android.net.Uri tree = android.provider.DocumentsContract.buildTreeDocumentUri(SharedStorageProvider.AUTHORITY, "primary:Movies");
        shadowOf(downloads).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(folder.getAbsolutePath(), storage.findPreference(downloads.getString(R.string.pref_key_save_downloads_in)).getSummary().toString());
        DownloadInfo info = fetchedMovie(main);
        assertTrue(StartTest.serves(info.url, new File(folder, info.fileName)));
    }

    // Rotates the download settings between the picker's launch and its answer. The picked folder
    // must still be saved and shown on the rebuilt screen.
    @Test
    public void aSaveFolderPickedWhileTheDownloadSettingsAreRotatedIsKept() throws Exception {
        SharedStorageProvider.install();
        BaseActivity main = signedIn();
        main.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(main), SettingsActivity.class);
        settings.binding.settingsButtonFive.performClick();
        org.robolectric.android.controller.ActivityController<com.elsator.ui.downloadmanager.ui.settings.SettingsActivity> downloads =
                Robolectric.buildActivity(com.elsator.ui.downloadmanager.ui.settings.SettingsActivity.class, nextStarted(settings)).setup();
        ((androidx.preference.PreferenceFragmentCompat) downloads.get().getSupportFragmentManager().getFragments().get(0)).getListView()
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(downloads.get()).getNextStartedActivityForResult();
        // The screen is rotated behind the system's folder picker, which then answers with a folder.
        downloads.recreate();
        File folder = new File(SharedStorageProvider.root, "Movies");
        assertTrue(folder.mkdirs());
        // The result is delivered to the new activity with the request code of the original
        // launch, as Android does after a rotation.
        shadowOf(downloads.get()).callOnActivityResult(picker.requestCode, android.app.Activity.RESULT_OK,
                new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri(SharedStorageProvider.AUTHORITY, "primary:Movies")));
        androidx.preference.PreferenceFragmentCompat storage = (androidx.preference.PreferenceFragmentCompat) downloads.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(folder.getAbsolutePath(), String.valueOf(storage.findPreference(downloads.get().getString(R.string.pref_key_save_downloads_in)).getSummary()));
    }

    /**
     * Turns the download settings' 'Move finished downloads' on and picks the shared storage's Moved folder as their
     * 'Move finished downloads to' folder in the system's folder picker: that folder.
     */
    static File moveFinishedDownloadsToAPickedFolder(BaseActivity main) throws Exception {
        // Order matters. The move switch, row 5 of the content's rows, must be on before the
        // fragment's row 1 opens the picker for the move folder.
        com.elsator.ui.downloadmanager.ui.settings.SettingsActivity downloads = downloadSettings(main);
        ViewGroup rows = (ViewGroup) ((ViewGroup) downloads.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(5).performClick();
        androidx.preference.PreferenceFragmentCompat storage = (androidx.preference.PreferenceFragmentCompat) downloads.getSupportFragmentManager().getFragments().get(0);
        storage.getListView().findViewHolderForAdapterPosition(1).itemView.performClick();
        File folder = new File(SharedStorageProvider.root, "Moved");
        assertTrue(folder.mkdirs());
        // getNextStartedActivityForResult returns the picker's start so its intent can be answered
        // with the Moved tree URI.
        shadowOf(downloads).receiveResult(shadowOf(downloads).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri(SharedStorageProvider.AUTHORITY, "primary:Moved")));
        return folder;
    }

    /** The finished download asks the download service to change its folder; the service runs as Android would start it. */
    static void runFolderChange() throws Exception {
        // Takes the first recorded change-parameters start. The tests calling this have asked for
        // no earlier change, so it is the finished download's move request.
        java.util.function.Supplier<Intent> change = () -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> DownloadService.ACTION_CHANGE_PARAMS.equals(i.getAction())).findFirst().orElse(null);
        assertTrue("the folder isn't changed", await(() -> change.get() != null));
        Robolectric.buildService(DownloadService.class, change.get()).create().startCommand(0, 1);
    }

    // With move-after-download on, the finished file must end up in the picked Moved folder with
    // the served content, and the original file must be gone.
    @Test
    public void withMoveAfterDownloadOnAFinishedDownloadMovesToThePickedFolder() throws Exception {
        SharedStorageProvider.install();
        BaseActivity main = signedIn();
        File folder = moveFinishedDownloadsToAPickedFolder(main);
        DownloadInfo info = fetchedMovie(main);
        File saved = new File(info.dirPath.getPath(), info.fileName);
        runFolderChange();
        assertTrue(StartTest.serves(info.url, new File(folder, info.fileName)));
        assertFalse(saved.exists());
    }

    // Moves a finished download, restarts the app, and checks that its row plays the moved
    // document through a document URI, not a plain file path.
    @Test
    @Config(shadows = {SharedStorageProvider.ShadowDocumentsProvider.class})
    public void aFinishedDownloadMovedToThePickedFolderPlaysItsMovedFileAfterTheAppStartsAgain() throws Exception {
        SharedStorageProvider.install();
        BaseActivity main = signedIn();
        File folder = moveFinishedDownloadsToAPickedFolder(main);
        // The system folder picker's start, answered above.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadInfo info = fetchedMovie(main);
        runFolderChange();
        // The expected URI is a document URI built from the download's tree URI directory and the
        // provider's id for the moved file.
        android.net.Uri moved = android.provider.DocumentsContract.buildDocumentUriUsingTree(info.dirPath, SharedStorageProvider.idOf(new File(folder, info.fileName)));
        // The app started again reads the download from the download database: its row plays the file where it was moved.
        BaseActivity again = restarted(main);
        ((DownloadListAdapter.FinishedViewHolder) firstRow(again)).itemCard.performClick();
        EasyPlexMainPlayer player = open(nextStarted(again), EasyPlexMainPlayer.class);
        assertEquals(moved, player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
    }

    // Sets both a move folder and a save folder. The download must be saved in Movies, then moved
    // to Moved, and its row must play the document in the new place.
    @Test
    @Config(shadows = {SharedStorageProvider.ShadowDocumentsProvider.class})
    public void aDownloadSavedInAPickedFolderMovesToThePickedMoveFolderAndItsRowPlaysItThere() throws Exception {
        SharedStorageProvider.install();
        BaseActivity main = signedIn();
        File moved = moveFinishedDownloadsToAPickedFolder(main);
        // The save folder picked too: the shared storage's Movies.
        com.elsator.ui.downloadmanager.ui.settings.SettingsActivity downloads = downloadSettings(main);
        ((androidx.preference.PreferenceFragmentCompat) downloads.getSupportFragmentManager().getFragments().get(0)).getListView()
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        File saveIn = new File(SharedStorageProvider.root, "Movies");
        assertTrue(saveIn.mkdirs());
        shadowOf(downloads).receiveResult(shadowOf(downloads).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri(SharedStorageProvider.AUTHORITY, "primary:Movies")));
        // The system folder picker's two starts, answered above.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadInfo info = fetchedMovie(main);
        assertTrue(new File(saveIn, info.fileName).exists());
        runFolderChange();
        assertTrue("not moved", new File(moved, info.fileName).exists() && StartTest.serves(info.url, new File(moved, info.fileName)));
        assertFalse(new File(saveIn, info.fileName).exists());
        ((DownloadListAdapter.FinishedViewHolder) firstRow(main)).itemCard.performClick();
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        assertEquals(android.provider.DocumentsContract.buildDocumentUriUsingTree(info.dirPath, SharedStorageProvider.idOf(new File(moved, info.fileName))),
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
    }

    // With download mode 1, the row's chooser must show the download-manager apps and the in-app
    // option. One external choice must receive the link by ACTION_VIEW, and the app choice must
    // fill the add-download form.
    @Test
    public void withTheDownloadModeOneAMoviesDownloadRowOffersADMOneDMAndTheApp() throws Exception {
        // The panel's download mode is its enable_download, 1 in the stub's settings.
        MovieDetailsActivity movie = StartTest.openMovie(signedIn());
        String link = movie.movieDetail.getVideos().get(0).getLink();
        movie.binding.downloadMovie.performClick();
        StartTest.tapDownloadRow(0);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue("ADM not offered", chooser.findViewById(R.id.withAdm).isShown());
        // 1DM gets the link (without it installed, Android would open its store page instead).
        chooser.findViewById(R.id.with1DM).performClick();
        Intent handed = nextStarted(movie);
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        // The intent is addressed by package, so Android resolves it only to that app.
        assertEquals("idm.internet.download.manager", handed.getPackage());
        assertEquals(link, handed.getDataString());
        chooser.findViewById(R.id.withApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddDownloadDialog form = (AddDownloadDialog) movie.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        assertEquals(link, form.urlField.getText().toString());
        // The file name is the title with every character outside letters, digits, "_" and "-"
        // removed. For example "A Film: Part 2" becomes "AFilmPart2".
        assertEquals(movie.movieDetail.getTitle().replaceAll("[^a-zA-Z0-9_-]", ""), form.nameField.getText().toString());
    }

    // An empty link and a non-URL link must each set the invalid-URL error. A valid link with an
    // empty name must set the empty-name error, and nothing may be queued.
    @Test
    public void theAddDownloadFormRefusesAnEmptyOrMalformedLinkAndAnEmptyName() throws Exception {
        AddDownloadDialog form = addDownloadForm();
        String link = form.urlField.getText().toString();
        for (String bad : new String[] {"", "not a link"}) {
            form.urlField.setText(bad);
            form.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(form.getString(R.string.add_download_error_invalid_url), String.valueOf(form.urlField.getError()));
        }
        // The form's original link is restored so only the empty name can cause the refusal.
        form.urlField.setText(link);
        form.nameField.setText("");
        form.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(form.getString(R.string.download_error_empty_name), String.valueOf(form.binding.nameLayout.getError()));
        assertTrue(form.alertDialog.isShowing() && DownloadService.downloads.isEmpty());
    }

    // The paste button must read a copied link and offer it in a list dialog. Choosing entry 0
    // puts it in the link field.
    @Test
    public void theAddDownloadFormsPasteButtonPutsACopiedLinkInTheLinkField() throws Exception {
        AddDownloadDialog form = addDownloadForm();
        String link = server.baseUrl() + "/files/media/copied.wav";
        form.requireActivity().getSystemService(android.content.ClipboardManager.class).setPrimaryClip(android.content.ClipData.newPlainText("link", link));
        View paste = form.alertDialog.findViewById(R.id.url_clipboard_button);
        assertTrue("no paste button shown", paste != null && StartTest.seen(paste));
        paste.performClick();
        androidx.appcompat.app.AlertDialog copied = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick with position 0 selects the first offered entry; the null view and id 0
        // are not needed by the list's click handling here.
        copied.getListView().performItemClick(null, 0, 0);
        assertEquals(link, form.urlField.getText().toString());
    }

    // For OK and then Cancel, an episode's download form opens in AddDownloadActivity, survives a
    // rotation, and must close the activity when either button is pressed.
    @Test
    public void anAddDownloadFormRotatedThenConfirmedOrCancelledClosesItsScreen() throws Exception {
        // An episode's download opens the form in its own screen (a movie's opens it on the movie screen).
        SerieDetailsActivity serie = SeriesTest.harborLights(signedIn());
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            SeriesTest.episodeRow(serie, 0).binding.downloadButton.performClick();
            org.robolectric.android.controller.ActivityController<AddDownloadActivity> add = Robolectric.buildActivity(AddDownloadActivity.class, nextStarted(serie)).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // A rotation while the form shows: the form comes back, and its OK or Cancel closes the screen with it.
            add.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            ((AddDownloadDialog) add.get().getSupportFragmentManager().getFragments().get(0)).alertDialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the emptied add-download screen stays open", add.get().isFinishing());
        }
        // Exactly one download exists because only the OK pass queued one; the Cancel pass must
        // add none.
        assertEquals(1, DownloadService.downloads.size());
    }
}
