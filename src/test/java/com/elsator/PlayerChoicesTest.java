/*
 * Drives the app under Robolectric from sign-in through playback to check what is offered around
 * play. This includes resuming a title left midway from its details screen or Home's
 * continue-watching row, the progress those show, resume points kept per profile and per account,
 * removing and clearing history, premium and ad gates before a resume, and the server choice.
 * Static helpers click through the screens to build the shared starting states and hand back the
 * screen the test goes on from. The player is always left through leave, so that the kept point is
 * a known number of milliseconds that the later position and progress-bar assertions can be
 * checked against. Backend settings go through the inherited server and are set before the screen
 * that reads them is built, which is why several tests build the main screen again after changing
 * one.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.searchAndOpen;
import static com.elsator.StartTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.users.UserProfiles;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.downloads.AddDownloadDialog;
import app.dralavan.listeners.StreamController;
import app.listeners.MovieListAdapter;
import app.ui.handlers2.PlaybackController;
import app.ui.home.HomeFragment;
import media.MediaTitle;
import model2.Episode;

/** The playback choices beyond play itself, each reached from the program's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class PlayerChoicesTest extends BackendTest {
    /** Plays Home's first latest movie and leaves it midway: the movie's screen. */
    static MovieDetailsActivity leftMidway(BaseActivity main) throws Exception {
        MovieDetailsActivity movie = StartTest.openMovie(main);
        // Under Robolectric a started activity is only recorded, so nextStarted and open are what
        // turn this click into a running player.
        movie.binding.playButtonIcon.performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        // Leaving before the duration is known would seek in an unloaded player, and every later
        // progress check (such as 90) assumes the one-second length has been read.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        // Leaves at 900 ms, so callers can expect a resume at or past 900 and a bar of 90 out of
        // 100.
        leave(player);
        // The movie's screen is returned, not the player, so a caller can read movieDetail for the
        // expected link and id.
        return movie;
    }

    /** Leaves the player at 0.9 s (the stand-in video is one second long). */
    static void leave(EasyPlexMainPlayer player) {
        // The default point is 900 ms of 1000, which later shows as 90 on the progress bars.
        // Callers that need a different point, such as 300 giving 30, use the overload.
        leave(player, 900);
    }

    /** Leaves the player at that point (ms). */
    static void leave(EasyPlexMainPlayer player, long at) {
        // Pausing first stops playback from moving the position on from the seek point before the
        // pause callback reads it.
        player.exoPlayer.pause();
        player.exoPlayer.seekTo(at);
        // Drives the activity's pause step directly without finishing it. The resume assertions in
        // the tests all depend on the position seen at this pause.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
    }

    /** Taps the first row of Home's continue-watching list (its ripple hands the click to its content): the row. */
    static MovieListAdapter.RewardHandler tapContinueWatching(HomeFragment home) throws InterruptedException {
        // The row is fetched only after the list has one, so the tap never reaches an empty
        // recycler. The holder is returned so callers can reach its other buttons and its adapter.
        MovieListAdapter.RewardHandler row = continueWatchingRow(home);
        ((ViewGroup) row.binding.rippleLayout).getChildAt(0).performClick();
        return row;
    }

    /** The first row of Home's continue-watching list, once it lists one. */
    static MovieListAdapter.RewardHandler continueWatchingRow(HomeFragment home) throws InterruptedException {
        // Until the history loads the presenter counts zero, and taking the first holder then
        // would fail or hit a stale row.
        assertTrue("no continue-watching row", await(() -> home.presenter.getItemCount() > 0));
        // Holders in the continue-watching recycler are RewardHandler, which exposes the row's
        // binding and adapter used by the tests.
        return (MovieListAdapter.RewardHandler) StartTest.first(home.binding.continueWatchingRecycler);
    }

    /** Harbor Lights opened from main and its first episode's row tapped: the series screen, whose player starts next. */
    static SerieDetailsActivity firstEpisodeTapped(BaseActivity main) throws Exception {
        // Search hands back the intent of the title it opened, and open builds that series screen
        // from it.
        SerieDetailsActivity serie = open(searchAndOpen(main, "Harbor Lights"), SerieDetailsActivity.class);
        RecyclerView episodes = serie.binding.episodesRecycler;
        // The adapter is null until the episodes load, so both the null check and the count are
        // needed before the first holder is taken.
        assertTrue("no episodes shown", await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0));
        ((PlaybackController.PlayerHolder) StartTest.first(episodes)).binding.cardLayout.performClick();
        // The player is not opened here, and callers call nextStarted on the returned screen
        // themselves, which lets them pick the point they leave at.
        return serie;
    }

    @Test
    public void aMovieLeftMidwayOffersResumeAndResumesThere() throws Exception {
        // Each test in this class signs in again, so its history starts from what that test plays.
        BaseActivity main = signedIn();
        // The screen returned by leftMidway is dropped. Reopening the movie below checks what a
        // fresh details screen reads from the kept point.
        leftMidway(main);
        // Opened again from Home, the movie shows its resume button.
        MovieDetailsActivity again = StartTest.openMovie(main);
        // The resume button may appear only after the screen has read the history, so it is
        // awaited rather than read once.
        assertTrue("no resume button", await(() -> again.binding.resumePlay.getVisibility() == View.VISIBLE));
        // Its resume card shows how far it was played.
        assertTrue("no resume card", await(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE && again.binding.resumeProgress.getProgress() == 90));
        // The resume button, not Play, is what must start from the kept point here.
        again.binding.resumePlay.performClick();
        // The player is started from the reopened screen, so nextStarted is asked of that screen
        // and not of the one from leftMidway.
        EasyPlexMainPlayer resumed = open(nextStarted(again), EasyPlexMainPlayer.class);
        // The resumed player runs on from the kept point (a start from 0 would be well before it).
        assertTrue("started at " + resumed.exoPlayer.getCurrentPosition(), resumed.exoPlayer.getCurrentPosition() >= 900);
    }

    @Test
    public void aMovieLeftMidwayByAnAccountWhoseIdIsPast127ShowsItsResumeCard() throws Exception {
        // dana's id is 128, past the ids that Java keeps one Integer object for.
        BaseActivity main = StartTest.firstProfile(StartTest.profilesScreen("dana@example.com", "dana-pass-3"));
        // The same leave at 900 ms is used as for the first account, so only the account id
        // differs from the test above.
        leftMidway(main);
        MovieDetailsActivity again = StartTest.openMovie(main);
        // Only the card's visibility is checked. Its progress value is covered by the first test.
        assertTrue("no resume card", await(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aMovieLeftByTwoProfilesResumesWhereEachLeftIt() throws Exception {
        // The first profile leaves the movie at 900 ms.
        leftMidway(signedIn());
        // The account's second profile (Kids) is offered no resume, and leaves the movie early on ...
        MovieDetailsActivity kids = StartTest.openMovie(StartTest.switchedTo(1));
        // Read at once, with no await: the second profile has no kept point of its own, so the
        // button is expected gone from the start.
        assertEquals(View.GONE, kids.binding.resumePlay.getVisibility());
        kids.binding.playButtonIcon.performClick();
        // The second profile leaves at 300 ms. If both profiles shared one point, the first
        // profile below would start at about 300 and fail the 900 check.
        leave(open(nextStarted(kids), EasyPlexMainPlayer.class), 300);
        // ... and the first profile's play goes on from where it left the movie.
        MovieDetailsActivity first = StartTest.openMovie(StartTest.switchedTo(0));
        // Play rather than resume is clicked, so the check is that plain Play also goes on from
        // the kept point.
        first.binding.playButtonIcon.performClick();
        EasyPlexMainPlayer again = open(nextStarted(first), EasyPlexMainPlayer.class);
        assertTrue("started at " + again.exoPlayer.getCurrentPosition(), again.exoPlayer.getCurrentPosition() >= 900);
    }

    @Test
    public void aMovieLeftMidwayByAMainAccountPlaysFromItsStartSignedOutAndForTheNextAccountsMainAccount() throws Exception {
        // alice's main account (the profiles screen's main account button) leaves the movie midway and signs out from the drawer ...
        BaseActivity alice = mainAccount(StartTest.profilesScreen());
        leftMidway(alice);
        // The drawer's sign-out control starts the splash screen rather than going back to sign-in
        // directly.
        StartTest.openDrawer(alice).drawerHeaderBinding.getImgLoginOut().performClick();
        // Two hops: the recorded splash screen is opened, and the main screen that the splash then
        // starts is opened from it.
        BaseActivity signedOut = open(nextStarted(open(nextStarted(alice), com.elsator.ui.splash.SplashActivity.class)), BaseActivity.class);
        // ... signed out, and then for bob's main account, its Play starts the movie from its start.
        long started = playedFrom(StartTest.openMovie(signedOut));
        assertEquals(0, started);
        // A second account signs in. Its main account must not see the first account's point.
        BaseActivity bob = mainAccount(StartTest.profilesScreen("bob@example.com", "bob-pass-2"));
        long bobs = playedFrom(StartTest.openMovie(bob));
        // Again 0, so the point is kept per account and not per device.
        assertEquals(0, bobs);
    }

    /** The main screen that the profiles screen's main account button opens. */
    static BaseActivity mainAccount(UserProfiles profiles) throws Exception {
        // Clicking this footer starts the main screen, whose intent is taken from the profiles
        // screen next.
        profiles.binding.footerLayout.performClick();
        return open(nextStarted(profiles), BaseActivity.class);
    }

    /** Where the player that the movie's Play opens starts: its position once created, before it plays on. */
    static long playedFrom(MovieDetailsActivity movie) throws Exception {
        movie.binding.playButtonIcon.performClick();
        // The player is only created, not started or resumed, so playback has not moved on. The
        // position read is the one set while it was being created.
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, nextStarted(movie)).create().get();
        long at = player.exoPlayer.getCurrentPosition();
        // Finished at once so this player does not stay open behind the next one in the test.
        player.finish();
        return at;
    }

    @Test
    public void theMainAccountsContinueWatchingRowKeepsItsHistoryWhenANotificationComes() throws Exception {
        // With the panel's notification counter on, Home reads the row again once a pushed notification is handled.
        server.setting("notification_counter", 1);
        // The first profile leaves the movie at 900 ms, so its history holds exactly one title.
        leftMidway(signedIn());
        // The second profile is picked, so the profiles screen shown next follows a profile with
        // no history.
        StartTest.switchedTo(1);
        // The profiles screen's main account button, after Kids (who watched nothing) was picked.
        UserProfiles profiles = open(nextStarted(org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get()), UserProfiles.class);
        BaseActivity main = mainAccount(profiles);
        HomeFragment home = (HomeFragment) StartTest.last(main);
        // Both must hold: the row shows the one title, and all pending work has run, so the count
        // checked after the push is not still loading.
        assertTrue("no continue-watching row", await(() -> home.presenter.getItemCount() == 1) && StartTest.settled());
        // Handling the pushed notification is what makes Home read the row again, with the counter
        // setting on.
        PlaybackTest.pushFirstMovie(main);
        assertTrue(StartTest.settled());
        // Still one row after the reload: the main account's history was read again, not replaced
        // by an empty one.
        assertEquals(1, home.presenter.getItemCount());
        assertEquals(View.VISIBLE, home.binding.continueWatchingLayout.getVisibility());
    }

    @Test
    public void aMoviePlayedRightAfterSignInWithTheMainAccountIsInHomesContinueWatchingRow() throws Exception {
        BaseActivity main = mainAccount(StartTest.profilesScreen());
        // Played right after the main account button opened the main screen, with no profile
        // picked first.
        leftMidway(main);
        // Selecting the Home tab returns the fragment that shows the row.
        HomeFragment home = StartTest.tab(main, R.id.navigation_home, HomeFragment.class);
        // Only a row's presence is checked, because playing through the main account right after
        // sign-in must write history that Home reads.
        assertTrue("no continue-watching row", await(() -> home.presenter.getItemCount() > 0));
    }

    @Test
    public void aContinueWatchingRowResumesItsMovieAndItsInfoButtonOpensIt() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = leftMidway(main);
        // The last fragment of the main screen is Home. Tapping its row starts the player from the
        // main screen, not from the movie's screen.
        MovieListAdapter.RewardHandler row = tapContinueWatching((HomeFragment) StartTest.last(main));
        EasyPlexMainPlayer resumed = open(nextStarted(main), EasyPlexMainPlayer.class);
        // The resumed item must be the movie's first video, so the row keeps the link played and
        // not just the title.
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue("started at " + resumed.exoPlayer.getCurrentPosition(), resumed.exoPlayer.getCurrentPosition() >= 900);
        // The row's info icon opens the details screen instead of playing.
        row.binding.iconImage.performClick();
        MovieDetailsActivity info = open(nextStarted(main), MovieDetailsActivity.class);
        // The details screen gets the title through its "movie" extra, whose id must match the
        // movie played.
        assertEquals(movie.movieDetail.getId(), ((MediaTitle) info.getIntent().getParcelableExtra("movie")).getId());
    }

    @Test
    public void aContinueWatchingRowsRemoveButtonAsksAndItsConfirmTakesTheTitleOutOfTheHistory() throws Exception {
        BaseActivity main = signedIn();
        MediaTitle movie = leftMidway(main).movieDetail;
        // The history table keys titles by id as text, so the id is turned into a string for the
        // query argument.
        String id = String.valueOf(movie.getId());
        HomeFragment home = (HomeFragment) StartTest.last(main);
        // The close button on the row asks before removing.
        continueWatchingRow(home).binding.closeButton.performClick();
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        // The dialog must be showing and must hold the delete control, so a bare dialog from
        // elsewhere does not pass.
        assertTrue("the remove button asks nothing", asked != null && asked.isShowing() && asked.findViewById(R.id.view_delete_from_history) != null);
        // The dialog names the title to remove, and the name is compared with the movie's title.
        assertEquals(movie.getTitle(), ((android.widget.TextView) asked.findViewById(R.id.movietitle)).getText().toString());
        // Cancel keeps it.
        asked.findViewById(R.id.text_view_cancel).performClick();
        // Lets any removal that the cancel might have set off finish before checking that none
        // happened.
        assertTrue(StartTest.settled());
        // All three must hold: the dialog is closed, the row still lists the title, and the table
        // still has its one row.
        assertTrue("cancel took it out", !asked.isShowing() && home.presenter.getItemCount() == 1 && historyRows(main, id) == 1);
        // Confirm takes it off the row and out of the history table.
        continueWatchingRow(home).binding.closeButton.performClick();
        // The second tap shows a new dialog, so the latest one is fetched again rather than
        // reusing the cancelled one.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        // Removal is awaited on both sides: the row's count drops to 0 and the table holds no row
        // for the id.
        assertTrue("the row stays", await(() -> home.presenter.getItemCount() == 0 && historyRows(main, id) == 0));
    }

    /** The rows of the app's history table kept under that title id. */
    static long historyRows(android.content.Context context, String id) {
        // A separate read-only connection to the app's database file is opened, and
        // try-with-resources closes it after the count. The app's own connection is left alone.
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                context.getDatabasePath("easyplex.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
            // Counts rows rather than fetching them, so the result is 1 while the title is kept
            // and 0 once it is removed.
            return android.database.DatabaseUtils.longForQuery(db, "SELECT count(*) FROM history WHERE id = ?", new String[] {id});
        }
    }

    @Test
    public void aMovieLeftMidwayShowsHowFarItWasPlayedOnItsContinueWatchingRow() throws Exception {
        BaseActivity main = signedIn();
        leftMidway(main);
        // The Home tab is selected again so the fragment reads the history written when the player
        // paused.
        MovieListAdapter.RewardHandler row = continueWatchingRow(StartTest.tab(main, R.id.navigation_home, HomeFragment.class));
        // The row's bar shows how far the movie was played (0.9 s of its one second), its caption the time left.
        assertTrue("the row's bar is at " + row.binding.progressBar.getProgress(), await(() -> row.binding.progressBar.getProgress() == 90));
        // 100 ms remain, which shows as "00:00" in the caption.
        assertEquals("00:00", row.binding.captionText.getText().toString());
    }

    @Test
    public void aContinueWatchingRowOfAMovieMadePremiumOnlyShowsAFreeAccountThePremiumDialog() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = leftMidway(main);
        // The test's own call: the movie is for subscribers only now.
        server.premiumOnly("movies", String.valueOf(movie.movieDetail.getId()));
        tapContinueWatching((HomeFragment) StartTest.last(main));
        // The premium dialog is known by its subscribe button.
        assertTrue("no premium dialog", await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn) != null));
        // No activity recorded after the tap means the row did not start the player for a free
        // account.
        assertEquals("the row played it", null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withWatchAdsToUnlockAFreeAccountsContinueWatchingRowResumesItsMovieAfterARewardedAd() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = leftMidway(main);
        // The panel's ads-to-unlock switch, with rewarded ads from AdMob, read by the app started again.
        StartTest.watchAdsToUnlock(server);
        // A main screen is built again so the ads setting is read at start. The earlier screen
        // would keep the old value.
        BaseActivity again = StartTest.mainScreen();
        HomeFragment home = (HomeFragment) StartTest.last(again);
        // The row is kept so the test can read its adapter's loaded ad.
        MovieListAdapter.RewardHandler row = tapContinueWatching(home);
        // The tap offers the rewarded ad (it had played the movie at once).
        assertTrue("no ads-to-unlock dialog", await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null));
        // The rewarded ad has to be loaded in the row's adapter before the watch button is
        // pressed, since the resume is expected after it.
        assertTrue("no rewarded ad loaded", await(() -> row.adapter.rewardedAd != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // The player is recorded on the rebuilt main screen, not on the first one.
        EasyPlexMainPlayer resumed = open(nextStarted(again), EasyPlexMainPlayer.class);
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // After the ad, the row still resumes from the kept 900 ms.
        assertTrue("started at " + resumed.exoPlayer.getCurrentPosition(), resumed.exoPlayer.getCurrentPosition() >= 900);
    }

    @Test
    public void withWebViewAdsOnAContinueWatchingRowShowsThePanelsAdPageForTenSecondsThenResumesItsMovie() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = leftMidway(main);
        // WebView ads are turned on together with the page they show. Both are set before the main
        // screen is rebuilt.
        server.setting("enable_webview", 1);
        server.setting("webview_link", "https://example.org/ad");
        BaseActivity again = StartTest.mainScreen();
        tapContinueWatching((HomeFragment) StartTest.last(again));
        // The player's intent is taken only after the ad page with that link has run its course.
        EasyPlexMainPlayer resumed = open(StartTest.nextStartedAfterTheWebViewAd(again, "https://example.org/ad"), EasyPlexMainPlayer.class);
        // Only the link is compared. The position after the ad is covered by the rewarded-ad test.
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aSeriesEpisodeLeftMidwayIsResumedFromItsContinueWatchingRow() throws Exception {
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = firstEpisodeTapped(main);
        // The episode is left at the default 900 ms.
        leave(open(nextStarted(serie), EasyPlexMainPlayer.class));
        // The Home tab is selected again, which lets the row pick up the episode just left.
        tapContinueWatching(StartTest.tab(main, R.id.navigation_home, HomeFragment.class));
        EasyPlexMainPlayer resumed = open(nextStarted(main), EasyPlexMainPlayer.class);
        // The series screen's first episode is the one the row must resume.
        Episode episode = serie.playbackController.episodes.get(0);
        // The player's media title carries the episode's id as text, which the resumed play must
        // match.
        assertEquals(String.valueOf(episode.getId()), resumed.mediaLink.title);
        assertEquals(episode.getVideos().get(0).getLink(), resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // The resume point comes from the episode's history entry: 900 ms or later.
        assertTrue("started at " + resumed.exoPlayer.getCurrentPosition(), resumed.exoPlayer.getCurrentPosition() >= 900);
    }

    @Test
    public void withTheServerChoiceOnASeriesContinueWatchingRowListsTheEpisodesServersAndPlaysThePickedOne() throws Exception {
        // Flat Share's first episode (two servers: the backend's Backup Server second) left midway, the app started again with the server choice on.
        BaseActivity main = signedIn();
        // Search opens this series directly, and its screen is opened from the recorded intent.
        SerieDetailsActivity serie = open(searchAndOpen(main, "Flat Share"), SerieDetailsActivity.class);
        // Episodes load after the screen opens, so the null adapter and the empty list are both
        // waited out.
        assertTrue("no episodes shown", await(() -> serie.binding.episodesRecycler.getAdapter() != null && serie.binding.episodesRecycler.getAdapter().getItemCount() > 0));
        ((PlaybackController.PlayerHolder) StartTest.first(serie.binding.episodesRecycler)).binding.cardLayout.performClick();
        // Left at 250 ms, a point of its own. This test checks the server picked, not the
        // position.
        leave(open(nextStarted(serie), EasyPlexMainPlayer.class), 250);
        // The server choice is turned on only after the episode was left, so the first play
        // started without the dialog.
        server.setting("server_dialog_selection", 1);
        BaseActivity again = StartTest.mainScreen();
        tapContinueWatching((HomeFragment) StartTest.last(again));
        // The server choice is shown as an AlertDialog holding a list.
        assertTrue("no server choice", await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // Entry 1 is the second of the two servers.
        pick(1);
        EasyPlexMainPlayer player = open(nextStarted(again), EasyPlexMainPlayer.class);
        String uri = player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The URI must end with the second server's file for episode 311.
        assertTrue(uri, uri.endsWith("/files/media/series-episode-311-2.wav"));
        // The player keeps the point under the episode's id, not the series' (a movie's id too).
        assertEquals("311", player.mediaLink.title);
    }

    @Test
    public void aSeriesEpisodeLeftMidwayShowsHowFarItWasPlayedOnItsContinueWatchingRow() throws Exception {
        BaseActivity main = signedIn();
        // The player is opened from the series screen that firstEpisodeTapped returns.
        EasyPlexMainPlayer player = open(nextStarted(firstEpisodeTapped(main)), EasyPlexMainPlayer.class);
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        // Left at 300 ms of 1000.
        leave(player, 300);
        MovieListAdapter.RewardHandler row = continueWatchingRow(StartTest.tab(main, R.id.navigation_home, HomeFragment.class));
        // 300 × 100 / 1000 = 30 on the bar.
        assertTrue("the row's bar is at " + row.binding.progressBar.getProgress(), await(() -> row.binding.progressBar.getProgress() == 30));
    }

    @Test
    public void anEpisodePlayedFromHomesLatestEpisodesRowIsResumedFromItsContinueWatchingRow() throws Exception {
        // Signed in, then the main account picked: Home's continue-watching row reads the account's history (the episode row's entry keeps no profile).
        signedIn();
        // A login screen built while signed in leads to the profiles screen, where the main
        // account is picked next.
        UserProfiles profiles = open(nextStarted(org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get()), UserProfiles.class);
        BaseActivity main = mainAccount(profiles);
        HomeFragment home = (HomeFragment) StartTest.last(main);
        // The latest-episodes row fills after Home loads. Its first item is the one played.
        assertTrue(await(() -> home.episodeAdapter.getItemCount() > 0));
        // The item is kept before the tap so its link can be compared with the resumed player.
        model2.MediaItem episode = home.episodeAdapter.episodes.get(0);
        ((app.home.EpisodeAdapter.EpisodeViewHolder) StartTest.first(home.binding.episodesRecycler)).binding.container.performClick();
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        // The duration must be loaded before leaving, as in leftMidway.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        // Left at the default 900 ms.
        leave(player);
        tapContinueWatching(StartTest.tab(main, R.id.navigation_home, HomeFragment.class));
        EasyPlexMainPlayer resumed = open(nextStarted(main), EasyPlexMainPlayer.class);
        // The resumed item must be the episode's own link from the latest-episodes list.
        assertEquals(episode.getLink(), resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue("started at " + resumed.exoPlayer.getCurrentPosition(), resumed.exoPlayer.getCurrentPosition() >= 900);
    }

    @Test
    public void anEpisodeInHomesContinueWatchingSeeAllOpensItsSeries() throws Exception {
        // No sign-in here: the main screen is built directly and the row's tap still keeps the
        // episode in history.
        BaseActivity main = StartTest.mainScreen();
        HomeFragment home = (HomeFragment) StartTest.last(main);
        assertTrue(await(() -> home.episodeAdapter.getItemCount() > 0));
        // Its name is compared later with the series that See All opens.
        model2.MediaItem episode = home.episodeAdapter.episodes.get(0);
        // The latest episodes row's tap plays the episode and keeps it in the watch history, as a series' episode.
        ((app.home.EpisodeAdapter.EpisodeViewHolder) StartTest.first(home.binding.episodesRecycler)).binding.container.performClick();
        // The player is only opened, not left. Starting play is what puts the episode into
        // history.
        open(nextStarted(main), EasyPlexMainPlayer.class);
        // Home's continue-watching items must exist before See All can list anything.
        assertTrue(await(() -> home.presenter.items != null && !home.presenter.items.isEmpty()));
        // See All shows its list inside a dialog rather than a new activity.
        home.binding.getAllMovies().performClick();
        // The dialog's recycler holds the history entries. Tapping the first one's image opens the
        // title.
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        ((app.home.TitleRowAdapter.TitleHolder) StartTest.first(history)).image.performClick();
        // The intent is kept so its "movie" extra can be checked after the screen is opened.
        android.content.Intent opened = nextStarted(main);
        SerieDetailsActivity serie = open(opened, SerieDetailsActivity.class);
        // An episode kept from the latest row opens the series whose name matches the episode's.
        assertEquals(episode.getName(), ((MediaTitle) opened.getExtras().get("movie")).getName());
        // The series screen must go on to load its episodes, not stop at an empty list.
        assertTrue("no episodes shown", await(() -> serie.binding.episodesRecycler.getAdapter() != null && serie.binding.episodesRecycler.getAdapter().getItemCount() > 0));
    }

    /** Plays the searched anime's first episode from its row and leaves it midway: the anime's screen. */
    static AnimeDetailsActivity animeEpisodeLeftMidway(BaseActivity main) throws Exception {
        // The anime is found and opened by the shared helper of the title-actions tests.
        AnimeDetailsActivity anime = TitleActionsTest.openAnime(main);
        // Tapping the first episode's row starts the player from the anime's screen.
        TitleActionsTest.firstEpisode(anime).binding.container.performClick();
        EasyPlexMainPlayer player = open(nextStarted(anime), EasyPlexMainPlayer.class);
        // As with movies, the duration must be known before leaving.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        // Left at the default 900 ms.
        leave(player);
        return anime;
    }

    @Test
    public void anAnimeEpisodeLeftMidwayIsResumedFromItsContinueWatchingRow() throws Exception {
        BaseActivity main = signedIn();
        AnimeDetailsActivity anime = animeEpisodeLeftMidway(main);
        tapContinueWatching(StartTest.tab(main, R.id.navigation_home, HomeFragment.class));
        EasyPlexMainPlayer resumed = open(nextStarted(main), EasyPlexMainPlayer.class);
        // The anime screen's click handler holds the episode list. Its first entry is the one
        // played.
        Episode episode = anime.clickHandler.episodes.get(0);
        assertEquals(String.valueOf(episode.getId()), resumed.mediaLink.title);
        // The resumed link must be that episode's first video.
        assertEquals(episode.getVideos().get(0).getLink(), resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue("started at " + resumed.exoPlayer.getCurrentPosition(), resumed.exoPlayer.getCurrentPosition() >= 900);
    }

    @Test
    public void anAnimeEpisodeLeftMidwayShowsHowFarItWasPlayedOnItsContinueWatchingRow() throws Exception {
        BaseActivity main = signedIn();
        animeEpisodeLeftMidway(main);
        MovieListAdapter.RewardHandler row = continueWatchingRow(StartTest.tab(main, R.id.navigation_home, HomeFragment.class));
        // The anime episode left at 900 ms also gives 90 on Home's bar.
        assertTrue("the row's bar is at " + row.binding.progressBar.getProgress(), await(() -> row.binding.progressBar.getProgress() == 90));
    }

    @Test
    public void anAnimeEpisodeLeftMidwayShowsItsResumePointOnItsRow() throws Exception {
        AnimeDetailsActivity anime = animeEpisodeLeftMidway(signedIn());
        // The row is read from the anime screen the episode was played from, not a reopened one.
        StreamController.StreamOptions row = TitleActionsTest.firstEpisode(anime);
        // The row's progress bar becomes visible once the screen knows a point for the episode.
        assertTrue("no resume point on the row", await(() -> row.binding.progressBar.getVisibility() == View.VISIBLE));
    }

    @Test
    public void anAnimeEpisodeLeftMidwayShowsTheAnimesResumeCard() throws Exception {
        BaseActivity main = signedIn();
        AnimeDetailsActivity anime = animeEpisodeLeftMidway(main);
        // The anime is opened afresh so the card is built from the stored history.
        AnimeDetailsActivity again = TitleActionsTest.openAnime(main);
        assertTrue("no resume card", await(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE));
        // The card names the episode left (the history row's title).
        Episode episode = anime.clickHandler.episodes.get(0);
        // For episode 1 with the name "Pilot", the card reads "S01E1 : Pilot". The number is not
        // zero-padded.
        assertEquals("S01E" + episode.getEpisodeNumber() + " : " + episode.getName(), again.binding.resumeTitle.getText().toString());
        // Its bar shows how far the episode was played.
        assertTrue("the card's bar is at " + again.binding.downloadProgress.getProgress(), await(() -> again.binding.downloadProgress.getProgress() == 90));
    }

    @Test
    public void anAnimeEpisodeResumedFromTheAnimesResumeButtonAndLeftEarlierShowsItsNewPointOnTheCard() throws Exception {
        BaseActivity main = signedIn();
        animeEpisodeLeftMidway(main);
        AnimeDetailsActivity again = TitleActionsTest.openAnime(main);
        assertTrue("no resume card", await(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE));
        // Resuming from the card starts the player at the kept episode.
        again.binding.resumePlay.performClick();
        EasyPlexMainPlayer resumed = open(nextStarted(again), EasyPlexMainPlayer.class);
        assertTrue("the video isn't loaded", await(() -> resumed.exoPlayer.getDuration() > 0));
        // The resumed play is left at 300 ms, earlier than the first point.
        leave(resumed, 300);
        // The resumed play keeps its point under the episode, where the card reads it.
        AnimeDetailsActivity third = TitleActionsTest.openAnime(main);
        // A third opening must show 30, so the resumed play wrote its point over the episode's
        // entry and did not keep 90.
        assertTrue("the card's bar is at " + third.binding.downloadProgress.getProgress(), await(() -> third.binding.downloadProgress.getProgress() == 30));
    }

    /** The movie with two servers (the backend's Last Stop Diner), as search opens it. */
    private static MovieDetailsActivity movieWithTwoServers(BaseActivity main) throws Exception {
        // Search opens this title. Its details screen has two video links.
        MovieDetailsActivity movie = open(searchAndOpen(main, "Last Stop Diner"), MovieDetailsActivity.class);
        // The container becomes visible only after the details load, so the links are ready for
        // playing or downloading.
        assertTrue("no details shown", await(() -> movie.binding.itemDetailContainer.getVisibility() == View.VISIBLE));
        return movie;
    }

    /** Taps the entry of the list dialog that the screen shows last. */
    private static void pick(int entry) {
        // The latest dialog must be the list dialog. A cast failure here means another dialog was
        // shown last.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The two-entry check also confirms that entry 1 is the last server.
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick needs a view for the row, so the adapter builds one for that position.
        // The position doubles as the id.
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
    }

    @Test
    public void withTheServerChoiceOnPlayListsTheServersAndPlaysThePickedOne() throws Exception {
        // The server choice is turned on before the details screen is built, so Play reads it.
        server.setting("server_dialog_selection", 1);
        MovieDetailsActivity movie = movieWithTwoServers(signedIn());
        movie.binding.playButtonIcon.performClick();
        // The second server is picked from the dialog.
        pick(1);
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        // The player must play the second video link, matching the picked entry.
        assertEquals(movie.movieDetail.getVideos().get(1).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Taps the clear-history dialog's confirm: its ripple row hands the click to the row's label. */
    static void confirmClear() {
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode)).getChildAt(0).performClick();
    }

    /** Plays Home's first latest movie: Home, once its continue-watching row shows. */
    static HomeFragment watchedOne(BaseActivity main) throws Exception {
        // Home's first latest movie is opened through the shared helper.
        MovieDetailsActivity movie = StartTest.openMovie(main);
        movie.binding.playButtonIcon.performClick();
        // The player is only opened. Starting play alone is enough to make the row show.
        open(nextStarted(movie), EasyPlexMainPlayer.class);
        HomeFragment home = (HomeFragment) StartTest.last(main);
        // The row's layout must be visible, not just filled, since the clearing tests check that
        // it hides again.
        assertTrue("no continue-watching row", await(() -> home.binding.continueWatchingLayout.getVisibility() == View.VISIBLE));
        return home;
    }

    @Test
    public void clearingTheHistoryFromHomeEmptiesTheContinueWatchingRow() throws Exception {
        HomeFragment home = watchedOne(signedIn());
        // The clear control sits in Home's layout outside the binding's fields, so it is found by
        // id.
        home.binding.getRoot().findViewById(R.id.clearHistory).performClick();
        confirmClear();
        // Clearing must both hide the layout and leave the presenter with no items.
        assertTrue("the row stays", await(() -> home.binding.continueWatchingLayout.getVisibility() == View.GONE && home.presenter.getItemCount() == 0));
    }

    @Test
    public void clearingTheHistoryFromSettingsEmptiesTheContinueWatchingRow() throws Exception {
        BaseActivity main = signedIn();
        HomeFragment home = watchedOne(main);
        // The welcome control on the main screen starts Settings.
        main.findViewById(R.id.home_welcome_homepage).performClick();
        com.elsator.ui.settings.SettingsActivity settings = open(nextStarted(main), com.elsator.ui.settings.SettingsActivity.class);
        // This settings button asks to clear the history with the same dialog that confirmClear
        // taps.
        settings.binding.settingsButtonSix.performClick();
        confirmClear();
        // The toast confirms that the clear ran in Settings.
        assertEquals("History cleared", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Home, still alive behind Settings, must hide its row without being reopened.
        assertTrue("the row stays", await(() -> home.binding.continueWatchingLayout.getVisibility() == View.GONE && home.presenter.getItemCount() == 0));
    }

    @Test
    public void aDownloadOfATitleWithTwoLinksFetchesThePickedOne() throws Exception {
        MovieDetailsActivity movie = movieWithTwoServers(signedIn());
        // The download button opens the form for one of the title's links.
        movie.binding.downloadMovie.performClick();
        // The second link, index 1, is chosen for the form.
        AddDownloadDialog form = StartTest.movieDownloadForm(movie, 1);
        // The form's URL field must hold the second video link, not the first.
        assertEquals(movie.movieDetail.getVideos().get(1).getLink(), form.urlField.getText().toString());
    }
}
