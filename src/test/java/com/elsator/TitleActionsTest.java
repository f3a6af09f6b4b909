/*
 * Robolectric tests that drive the detail screens of movies, series, animes and live streams by
 * clicking their views, then check what the app showed (toasts, dialogs, started intents, the
 * player's loaded media) and what the fake backend `server` inherited from BackendTest recorded.
 * Each test sets any server settings it needs before opening the screen they affect, opens the
 * screen through StartTest helpers or openAnime, acts, and waits for asynchronous answers with
 * await, whose boolean result is asserted. The static helpers here chain on ShadowDialog's latest
 * dialog, so the form to fill must be the last dialog shown when they run. Report texts reach the
 * backend as "title: text", the movie's through the suggestion box and the other screens' through
 * the reports.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.nextStartedAfterTheWebViewAd;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.openMovie;
import static com.elsator.StartTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dralavan.listeners.StreamController;
import app.ui.home.HomeFragment;
import media.MediaTitle;
import model2.Episode;

/** The actions of a title's screen, each reached from the launcher as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class TitleActionsTest extends BackendTest {
    @Test
    public void aRatingIsStoredAndTheMovieReloadsWithIt() throws Exception {
        // Signed in, because a signed-out rating tap only shows the review_require_login toast, as
        // the signed-out movie test checks.
        MovieDetailsActivity movie = openMovie(signedIn());
        // The vote count is a string in the model; its parsed value is the baseline the reload
        // must raise by exactly one.
        int votes = Integer.parseInt(movie.movieDetail.getVoteCount());
        movie.binding.reviewLayout.performClick();
        // The rating sheet opened by reviewLayout is picked up as the most recent dialog, so
        // nothing else may open a dialog between the click and this line.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // All four criteria bars get the same value of 8, so the sent rating has a value for every
        // bar on the sheet.
        for (int bar : new int[] {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar}) {
            ((SeekBar) sheet.findViewById(bar)).setProgress(8);
        }
        sheet.findViewById(R.id.view_report).performClick();
        // The lambda re-reads movie.movieDetail on every check, so a model replaced by the reload
        // is seen; with 12 votes before, the wait ends when the reloaded count reads 13.
        assertTrue("the rating was not stored", await(() -> Integer.parseInt(movie.movieDetail.getVoteCount()) == votes + 1));
        // A stored rating also closes the sheet; it is checked after the wait so the answer has
        // arrived.
        assertFalse(sheet.isShowing());
        // A movie that already has an average (every served one): the sheet says the review was sent, as the anime screen's does.
        assertTrue(movie.movieDetail.getVoteAverage() != 0);
        // String.valueOf turns a missing toast into the text "null", so a screen that showed no
        // toast fails with a readable mismatch instead of comparing against null.
        assertEquals(movie.getString(R.string.review_sent), String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the screen's report button, types the text in the report form and sends it: the form closes on the answer. */
    static void sendReport(View button, String text) throws InterruptedException {
        // The click must open the report form; fillReport then takes the latest dialog, so this
        // pair only works when that click shows a dialog.
        button.performClick();
        fillReport(text);
    }

    /** Types the text in the report form shown last and sends it: the form closes on the answer. */
    static void fillReport(String text) throws InterruptedException {
        // Precondition: the report form is the last dialog shown; any dialog opened after it would
        // be filled instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_post)).setText(text);
        dialog.findViewById(R.id.view_report).performClick();
        // The form closing is the only sign of the backend's answer used here; if it stays open,
        // await gives up and the assertion fails with this message.
        assertTrue("the report was not answered", await(() -> !dialog.isShowing()));
    }

    /** Sends the report form shown last with no text: the backend refuses it, and the form stays open, not taken as sent. */
    static void assertABlankReportStaysOpen() throws InterruptedException {
        // Taken before the click so the same form is checked afterwards, whatever dialog the
        // refusal might show.
        Dialog blank = ShadowDialog.getLatestDialog();
        blank.findViewById(R.id.view_report).performClick();
        // The answer comes asynchronously, so the form's state is only read once
        // StartTest.settled() reports true; reading it earlier could see the form open merely
        // because no answer had come yet.
        assertTrue(StartTest.settled());
        assertTrue("a refused report's form closed as sent", blank.isShowing());
    }

    @Test
    public void aBlankReportAfterASentOneIsNotTakenAsSent() throws Exception {
        // A sent report first, then a blank one from the same button, so the blank form follows
        // one that was answered.
        MovieDetailsActivity movie = openMovie(signedIn());
        sendReport(movie.binding.reportButton, "The sound drops out after ten minutes");
        // Reopening the form makes the blank one the latest dialog, which
        // assertABlankReportStaysOpen requires.
        movie.binding.reportButton.performClick();
        assertABlankReportStaysOpen();
        // Exactly one suggestion: the first report was kept and the blank one added none.
        assertEquals(1, server.suggestions().size());
    }

    @Test
    public void aSecondReportOnTheMovieSeriesAnimeAndLiveScreensIsSaidSentOnce() throws Exception {
        // One signed-in main screen serves all four title screens, so the toast counts run on
        // through the whole test.
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        assertASecondReportIsSaidSentOnce(() -> movie.binding.reportButton.performClick());
        SerieDetailsActivity serie = SeriesTest.harborLights(main);
        // On the series screen the report form opens from the layoutSeasons view, tapped through
        // SeriesTest.tap.
        assertASecondReportIsSaidSentOnce(() -> SeriesTest.tap(serie, serie.binding.layoutSeasons));
        // The main screen is put back on its home tab after the series before the anime is opened
        // from it.
        StartTest.tab(main, R.id.navigation_home, HomeFragment.class);
        AnimeDetailsActivity anime = openAnime(main);
        // The anime screen's report form opens from reviewLayout; its rating is on downloadLayout.
        assertASecondReportIsSaidSentOnce(() -> anime.binding.reviewLayout.performClick());
        com.elsator.ui.streaming.StreamingetailsActivity live = BrowseTest.firstStream(main);
        // The live stream screen's report form opens from its playButton binding.
        assertASecondReportIsSaidSentOnce(() -> live.binding.playButton.performClick());
        // One request per send: the movie's reports go to the suggestion box, the others to the reports.
        assertEquals(8, server.suggestions().size() + server.reports().size());
    }

    /** Sends two reports from the form that {@code open} shows: the second one's answer says 'Report sent' once, not once per report sent before. */
    static void assertASecondReportIsSaidSentOnce(Runnable open) throws InterruptedException {
        // The first round is sent and settled before the count is taken, so its own toasts are not
        // counted.
        open.run();
        fillReport("The sound drops out");
        assertTrue(StartTest.settled());
        // Toast count after the first report's answer; only toasts from the second round add to
        // it.
        int before = ShadowToast.shownToastCount();
        // The same opener again, so the second form comes from the same button as the first.
        open.run();
        fillReport("The picture freezes");
        assertTrue(StartTest.settled());
        // With a count of n before, the second round must end at n + 1; a toast for each report
        // sent so far would give n + 2. The message carries the latest toast text to show what was
        // said.
        assertEquals("toasts: " + ShadowToast.getTextOfLatestToast(), 1, ShadowToast.shownToastCount() - before);
    }

    @Test
    public void aReportIsKeptByTheBackend() throws Exception {
        // A signed-in movie screen; the signed-out test below checks the same path without an
        // account.
        MovieDetailsActivity movie = openMovie(signedIn());
        sendReport(movie.binding.reportButton, "The sound drops out after ten minutes");
        // The movie screen's report form posts to the backend's suggestion box (suggest/{code}).
        assertEquals(List.of(movie.movieDetail.getTitle() + ": The sound drops out after ten minutes"), server.suggestions());
    }

    @Test
    public void aMoviesReportAndRatingFormsSendButtonsSayWhatTheyDo() throws Exception {
        // Both forms share the view_report id for their send button, so the label is what tells
        // them apart.
        MovieDetailsActivity movie = openMovie(signedIn());
        // Each form's send button (view_report) said 'View report'.
        movie.binding.reportButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // The send button is read as a TextView for its label.
        assertEquals("Send report", ((android.widget.TextView) report.findViewById(R.id.view_report)).getText().toString());
        // Dismissed so the rating sheet opened next is the latest dialog and only one form is
        // open.
        report.dismiss();
        movie.binding.reviewLayout.performClick();
        // The rating sheet's send button, found under the same id, must carry its own label.
        assertEquals("Submit rating", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.view_report)).getText().toString());
    }

    @Test
    public void aMoviesListCommentRatingAndReportDroppedByTheBackendLeaveTheAppRunningAndTheFormsOpen() throws Exception {
        // Every failing action below runs on this signed-in movie screen.
        MovieDetailsActivity movie = openMovie(signedIn());
        // The comment sheet is opened before the failures are set, so its own loading is
        // unaffected and only the actions below meet them.
        Dialog comments = TitlesTest.commentSheet(movie);
        // My list, comments, ratings and reports each have their path made to fail.
        for (String path : new String[] {"/api/movie/addtofav/", "/api/media/addcomment", "/api/media/addrating", "/api/suggest/"}) {
            server.failPath(path, 0);
        }
        // An array, because the lambda cannot assign local variables; it keeps both forms for the
        // checks after the run.
        Dialog[] forms = new Dialog[2];
        // Every action runs inside crashesWhile, which returns what was thrown; an empty list
        // means the app kept running.
        List<Throwable> crashes = StartTest.crashesWhile(() -> {
            // Favorite tap whose request fails; the toast check below confirms it was not reported
            // as added.
            movie.binding.favoriteIcon.performClick();
            ((EditText) comments.findViewById(R.id.comment_message)).setText("Lost on the way");
            comments.findViewById(R.id.add_comment_btn).performClick();
            movie.binding.reviewLayout.performClick();
            forms[0] = ShadowDialog.getLatestDialog();
            ((SeekBar) forms[0].findViewById(R.id.storySeekbar)).setProgress(8);
            forms[0].findViewById(R.id.view_report).performClick();
            // The report form is opened after the rating form, so forms[1] is the report and
            // forms[0] the rating sheet.
            movie.binding.reportButton.performClick();
            forms[1] = ShadowDialog.getLatestDialog();
            ((EditText) forms[1].findViewById(R.id.et_post)).setText("The sound drops out");
            forms[1].findViewById(R.id.view_report).performClick();
        });
        // The list is printed in the message so a failure shows which exceptions came up.
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        // The expected success toast is built from the title, so this checks that exact text was
        // never shown.
        assertFalse("added to My list was said", ShadowToast.showedToast("Added " + movie.movieDetail.getTitle() + " To Watchlist"));
        // Both sends failed, so both forms must still be open rather than closed as if sent.
        assertTrue("a form closed as sent", forms[0].isShowing() && forms[1].isShowing());
        // The failing suggestion path kept nothing, so the failed report must not appear among the
        // suggestions.
        assertTrue(server.suggestions().isEmpty());
    }

    @Test
    public void signedOutAMoviesReportIsKeptByTheBackend() throws Exception {
        // StartTest.mainScreen() opens the app without signing in.
        MovieDetailsActivity movie = openMovie(StartTest.mainScreen());
        sendReport(movie.binding.reportButton, "The subtitles are out of step");
        // The signed-out report is stored in the same "title: text" form as a signed-in one.
        assertEquals(List.of(movie.movieDetail.getTitle() + ": The subtitles are out of step"), server.suggestions());
    }

    @Test
    public void signedOutAMoviesMyListRatingShareDownloadAndCastDoWhatTheyDoWithoutAnAccount() throws Exception {
        MovieDetailsActivity movie = openMovie(StartTest.mainScreen());
        // The id is parsed because the local database is queried with an int.
        int id = Integer.parseInt(movie.movieDetail.getId());
        movie.binding.favoriteIcon.performClick();
        // Signed out, the favorite tap stores the movie in the device's database instead of an
        // account list.
        assertTrue("not kept in the local watchlist", await(() -> movie.movieRepository.database.hasMovie(id)));
        movie.binding.reviewLayout.performClick();
        // A signed-out rating tap only shows the login-required toast.
        assertEquals(movie.getString(R.string.review_require_login), String.valueOf(ShadowToast.getTextOfLatestToast()));
        movie.binding.shareIcon.performClick();
        // Sharing starts a chooser even without an account.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(movie).getAction());
        movie.binding.downloadMovie.performClick();
        // The add-download form for the first video, index 0, must appear.
        assertNotNull("no add-download form", StartTest.movieDownloadForm(movie, 0));
        // The cast row's first member must open, through StartTest's helper.
        StartTest.openFirstCast(movie);
    }

    @Test
    public void signedOutTheSeriesAnimeAndLiveScreensKeepMyListOnTheDeviceAskToLogInToRateOrCommentAndSendReports() throws Exception {
        // The series screen opened without an account.
        SerieDetailsActivity serie = SeriesTest.harborLights(StartTest.mainScreen());
        // On this screen layoutRating toggles My list, as the local-watchlist check right after
        // shows.
        SeriesTest.tap(serie, serie.binding.layoutRating);
        // The series id is parsed to int for the local mapper's lookup.
        assertTrue("the series is not kept in the local watchlist", await(() -> serie.movieService.mapper.hasSeries(Integer.parseInt(serie.season.getId()))));
        // layoutTrailers is this screen's rating entry, which signed out only toasts the login
        // message.
        SeriesTest.tap(serie, serie.binding.layoutTrailers);
        assertEquals(serie.getString(R.string.review_require_login), String.valueOf(ShadowToast.getTextOfLatestToast()));
        SeriesTest.tap(serie, serie.binding.layoutSeasons);
        // The report form opened by layoutSeasons is the latest dialog, so fillReport sends it.
        fillReport("Season two is missing");
        AnimeDetailsActivity anime = openAnime(StartTest.mainScreen());
        // footerLayout is the anime's My list toggle.
        anime.binding.footerLayout.performClick();
        // The anime is kept in the local watchlist behind pageSource, keyed by its parsed id.
        assertTrue("the anime is not kept in the local watchlist", await(() -> anime.apiService.pageSource.isInWatchlist(Integer.parseInt(anime.mediaInfo.getId()))));
        assertEquals("Added to my list Sky Foxes", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same toggle removes it, with its own toast naming the anime.
        anime.binding.footerLayout.performClick();
        assertEquals("Removed from my list Sky Foxes", String.valueOf(ShadowToast.getTextOfLatestToast()));
        anime.binding.fabPlay.performClick();
        // fabPlay opens the comments; signed out, a tv_undo view appears as the login prompt.
        assertTrue("no login prompt for the comments", await(() -> anime.findViewById(R.id.tv_undo) != null));
        // downloadLayout is the anime's rating entry and, signed out, only toasts the login
        // message.
        anime.binding.downloadLayout.performClick();
        assertEquals(anime.getString(R.string.review_require_login), String.valueOf(ShadowToast.getTextOfLatestToast()));
        sendReport(anime.binding.reviewLayout, "Episode two has no sound");
        // The live stream screen is opened from a fresh signed-out main screen; its report opens
        // from playButton.
        sendReport(BrowseTest.firstStream(StartTest.mainScreen()).binding.playButton, "The picture freezes");
        // The three reports are listed in the order they were sent: series, anime, live stream.
        assertEquals(List.of("Harbor Lights: Season two is missing", "Sky Foxes: Episode two has no sound", "North News 24: The picture freezes"), server.reports());
    }

    @Test
    public void theExternalPlayersChoicesHandTheStreamToThosePlayers() throws Exception {
        // The panel's setting that offers the external players.
        server.setting("enable_vlc", 1);
        // The setting must be on before the screen opens, so its play sheet offers the two
        // external players.
        MovieDetailsActivity movie = openMovie(signedIn());
        movie.binding.playButtonIcon.performClick();
        // The play sheet with the player choices is the latest dialog after the play tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The expected stream is the movie's first video link.
        String stream = movie.movieDetail.getVideos().get(0).getLink();
        sheet.findViewById(R.id.vlc).performClick();
        // Read right after the VLC tap, so this intent belongs to that choice.
        Intent first = nextStarted(movie);
        assertEquals(app.util2.AppConstants.vlcPkg, first.getPackage());
        // The stream is handed over as the intent's data URI.
        assertEquals(stream, first.getData().toString());
        // The same sheet is used for the second choice, so it stays usable after the first.
        sheet.findViewById(R.id.mxPlayer).performClick();
        Intent second = nextStarted(movie);
        // The MX choice must target its own package with the same stream.
        assertEquals(app.util2.AppConstants.mxPkg, second.getPackage());
        assertEquals(stream, second.getData().toString());
    }

    @Test
    public void theExternalPlayersGetThePlayedMoviesAndLiveStreamsName() throws Exception {
        server.setting("enable_vlc", 1);
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        movie.binding.playButtonIcon.performClick();
        // MX from the movie's play sheet; the title travels in the "title" extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        assertEquals(movie.movieDetail.getTitle(), nextStarted(movie).getStringExtra("title"));
        com.elsator.ui.streaming.StreamingetailsActivity live = BrowseTest.firstStream(main);
        // On the live stream screen the player choice sheet opens from secondaryButton.
        live.binding.secondaryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        // The expected name comes from the stream held by the live screen's view model.
        assertEquals(live.streamingViewModel.streams.getValue().getName(), nextStarted(live).getStringExtra("title"));
    }

    @Test
    public void aRelatedTitleOpensItsScreen() throws Exception {
        MovieDetailsActivity movie = openMovie(signedIn());
        RecyclerView related = movie.binding.rvMyLike;
        // The adapter is set and filled asynchronously, so items are waited for before any row is
        // looked up.
        assertTrue("no related titles shown", await(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0));
        related.measure(0, 0);
        // RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) returns null.
        related.layout(0, 0, 1080, 600);
        // The first related item is kept before the click to compare with the screen it opens.
        MediaTitle first = movie.relatedAdapter.items.get(0);
        ((app.home.RelatedItemsAdapter.RelatedViewHolder) related.findViewHolderForAdapterPosition(0)).binding.cardView.performClick();
        // The started intent is turned into a real MovieDetailsActivity by open.
        MovieDetailsActivity other = open(nextStarted(movie), MovieDetailsActivity.class);
        // The new screen loads its title asynchronously, so its text is waited for rather than
        // read at once.
        assertTrue("the related title didn't open", await(() -> first.getTitle().equals(other.binding.textMovieTitle.getText().toString())));
    }

    @Test
    public void theShareIconSharesTheTitle() throws Exception {
        MovieDetailsActivity movie = openMovie(signedIn());
        movie.binding.shareIcon.performClick();
        Intent chooser = nextStarted(movie);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text only has to contain the title, not equal it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(movie.movieDetail.getTitle()));
        // The share sheet offers the app's own copy target, which puts the shared text on the clipboard.
        android.content.pm.ActivityInfo copy = movie.getPackageManager().queryIntentActivities(share, 0).get(0).activityInfo;
        // The first activity resolved for the send intent must be the app's copy target.
        assertEquals(app.ui.ClipboardActivity.class.getName(), copy.name);
        // A copy of the send intent is addressed to that activity by class and run through setup,
        // as the system would start it.
        Robolectric.buildActivity(app.ui.ClipboardActivity.class, new Intent(share).setClassName(copy.packageName, copy.name)).setup();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) movie.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be the shared text exactly.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withWatchAdsToUnlockOnAFreeAccountPlaysAMovieAfterARewardedAd() throws Exception {
        // Configures the server for the watch-ads-to-unlock mode before any screen is opened.
        StartTest.watchAdsToUnlock(server);
        MovieDetailsActivity movie = openMovie(signedIn());
        movie.binding.playButtonIcon.performClick();
        // The free account's play tap shows the sheet whose watch-ads button leads to the player.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        // The player's current media item must point at the movie's first video link.
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withWatchAdsToUnlockAPremiumAccountPlaysAMovieDirectly() throws Exception {
        StartTest.watchAdsToUnlock(server);
        MovieDetailsActivity movie = openMovie(StartTest.premiumSignedIn(server));
        // No ads on the screen of a premium account, and its play offers none.
        assertEquals(View.GONE, movie.binding.adContainer.getVisibility());
        movie.binding.playButtonIcon.performClick();
        // No sheet step: the play tap alone must start the player.
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withWebViewAdsOnAMoviesPlayShowsThePanelsAdPageForTenSecondsThenPlaysIt() throws Exception {
        // The panel's web-view ads: the page of its webview_link before the movie plays.
        server.setting("enable_webview", 1);
        // The ad page's address the player start must wait through, as passed to
        // nextStartedAfterTheWebViewAd below.
        server.setting("webview_link", "https://example.org/ad");
        MovieDetailsActivity movie = openMovie(signedIn());
        movie.binding.playButtonIcon.performClick();
        // The helper gets past the ad page at that address and returns the intent started after
        // it.
        EasyPlexMainPlayer player = open(nextStartedAfterTheWebViewAd(movie, "https://example.org/ad"), EasyPlexMainPlayer.class);
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aPremiumAccountPlaysAPremiumOnlyMovieDirectlyAndItsScreenSaysPremium() throws Exception {
        BaseActivity main = StartTest.premiumSignedIn(server);
        // The main screen's current fragment is Home.
        HomeFragment home = (HomeFragment) StartTest.last(main);
        // Home's rows load asynchronously; its first item's id is needed below.
        assertTrue(await(() -> home.viewBinder.getItemCount() > 0));
        // The test's own call: Home's first latest movie is for subscribers only.
        server.premiumOnly("movies", home.viewBinder.items.get(0).getId());
        MovieDetailsActivity movie = openMovie(main);
        // The premium label must be both shown and read "Premium".
        assertEquals(View.VISIBLE, movie.binding.moviePremium.getVisibility());
        assertEquals("Premium", movie.binding.moviePremium.getText().toString());
        movie.binding.playButtonIcon.performClick();
        // A premium account is not stopped by the premium-only flag: the player starts directly.
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        assertEquals(movie.movieDetail.getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void homesMostPopularCardOfAPremiumOnlyMovieSaysPremium() throws Exception {
        // The most popular row's first movie (section8, the movies by views) is for subscribers only; the second is not.
        server.premiumOnly("movies", "5");
        HomeFragment home = (HomeFragment) StartTest.last(StartTest.mainScreen());
        // More than one item, so both the premium card at 0 and the free card at 1 exist.
        assertTrue(await(() -> home.rowAdapterA.getItemCount() > 1));
        StartTest.layOutScreen(home.requireActivity());
        RecyclerView row = home.binding.recyclerA;
        // Width exactly 1080 and height at most 600, so the row lays out its cards in a known area
        // and binds the first positions.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, 600);
        // The first card's holder is a TopTenHolder, whose binding carries the title and the
        // premium badge.
        app.databinding.CardItemBinding premium = ((app.home.MovieRowAdapter.TopTenHolder) row.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Paper Lanterns", premium.titleText.getText().toString());
        assertEquals("Premium", premium.premiumBadge.getText().toString());
        // StartTest.seen checks the badge is really visible on screen, not just set to VISIBLE.
        assertTrue("the premium badge is not seen", StartTest.seen(premium.premiumBadge));
        // Scrolling alone does not bind the holder at position 1; the measure and layout that
        // follow do.
        row.scrollToPosition(1);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, 600);
        // The free movie's card hides its badge entirely.
        assertEquals(View.GONE, ((app.home.MovieRowAdapter.TopTenHolder) row.findViewHolderForAdapterPosition(1)).binding.premiumBadge.getVisibility());
    }

    @Test
    public void aFreeAccountIsRefusedAPremiumOnlyMovieAndItsSubscribeOpensTheSubscriptionPage() throws Exception {
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) StartTest.last(main);
        assertTrue(await(() -> home.viewBinder.getItemCount() > 0));
        server.premiumOnly("movies", home.viewBinder.items.get(0).getId());
        MovieDetailsActivity movie = openMovie(main);
        movie.binding.playButtonIcon.performClick();
        // Robolectric's record of started activities must be empty: the play tap opened nothing.
        assertEquals("a free account's play started a screen", null, org.robolectric.Shadows.shadowOf(movie).getNextStartedActivity());
        Dialog premium = ShadowDialog.getLatestDialog();
        // The dialog says why.
        assertEquals(movie.getString(R.string.premium_only_title), ((TextView) ((android.view.ViewGroup) premium.findViewById(R.id.subscribe_btn).getParent()).getChildAt(0)).getText().toString());
        premium.findViewById(R.id.subscribe_btn).performClick();
        // The main looper is idled so the subscribe tap's work, including its fragment change,
        // runs before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(premium.isShowing());
        // The subscription page is a PremiumWebFragment put in the activity's content view.
        assertTrue(movie.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof app.ui.listeners2.PremiumWebFragment);
    }

    @Test
    public void withDownloadsOffAMoviesDownloadIsRefused() throws Exception {
        // Downloads switched off in the server settings before the screen loads them.
        server.setting("enable_download", 0);
        MovieDetailsActivity movie = openMovie(signedIn());
        movie.binding.downloadMovie.performClick();
        // The refusal is shown as the download_disabled text in a dialog.
        assertEquals(movie.getString(R.string.download_disabled), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.download_message)).getText().toString());
        // No download screen or other activity is started.
        assertEquals(null, nextStarted(movie));
    }

    @Test
    public void withPremiumOnlyDownloadsAFreeAccountsMovieDownloadOffersPremium() throws Exception {
        server.setting("default_downloads_options", "PremuimOnly");
        MovieDetailsActivity movie = openMovie(signedIn());
        movie.binding.downloadMovie.performClick();
        // The premium offer is a dialog with a subscribe button.
        assertNotNull("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn));
        assertEquals(null, nextStarted(movie));
    }

    @Test
    public void withDownloadsUnlockedByAdsAFreeAccountDownloadsAMovieAfterARewardedAd() throws Exception {
        server.setting("default_downloads_options", "WithAdsUnlock");
        // Admob as the ad network, so the screen loads a rewarded ad to unlock the download.
        server.setting("default_network", "Admob");
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        // The download tap is only made once the rewarded ad has loaded.
        assertTrue("no rewarded ad loaded", await(() -> movie.rewardedAd != null));
        movie.binding.downloadMovie.performClick();
        // confirmDownload completes the download step and returns the downloads fragment to check.
        details.SerieDetailsFragment downloads = StartTest.confirmDownload(main, movie);
        // The download shows up asynchronously in the downloads list.
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
    }

    @Test
    public void withPremiumOnlyDownloadsAPremiumAccountDownloadsAMovie() throws Exception {
        server.setting("default_downloads_options", "PremuimOnly");
        BaseActivity main = StartTest.premiumSignedIn(server);
        MovieDetailsActivity movie = openMovie(main);
        movie.binding.downloadMovie.performClick();
        // Premium accounts get straight to confirming the download despite the premium-only
        // setting.
        details.SerieDetailsFragment downloads = StartTest.confirmDownload(main, movie);
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
    }

    @Test
    public void aMoviesMaturityRatingShowsItsMeaningWhenTapped() throws Exception {
        MovieDetailsActivity movie = openMovie(signedIn());
        // The first certification is the one shown on the screen.
        links.Link rating = movie.movieDetail.getCertifications().get(0);
        // The label shows the code immediately followed by the label, with nothing between.
        assertEquals(rating.getCode() + rating.getLabel(), movie.binding.viewMovieCertification.getText().toString());
        movie.binding.viewMovieCertification.performClick();
        // Idled so the view with the meaning is shown before it is looked up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The meaning is found through the activity, since it is not part of the screen's binding.
        assertEquals(rating.getMeaning(), ((android.widget.TextView) movie.findViewById(R.id.meaning)).getText().toString());
    }

    @Test
    public void aPlayedMovieIsInHomesContinueWatchingRow() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        movie.binding.playButtonIcon.performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        // The player is paused by hand; after that, Home is expected to list the movie in its
        // continue-watching row.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        HomeFragment home = (HomeFragment) StartTest.last(main);
        String id = movie.movieDetail.getId();
        // The row must be visible and its presenter must hold an item with the movie's id; items
        // are cast to MediaTitle to read it.
        assertTrue("the movie is not in the continue-watching row", await(() -> home.binding.continueWatchingLayout.getVisibility() == View.VISIBLE
                && home.presenter.items.stream().anyMatch(t -> id.equals(((MediaTitle) t).getId()))));
        // The row's adapter is the presenter whose items were checked.
        assertEquals(home.presenter, home.binding.continueWatchingRecycler.getAdapter());
    }

    /** The anime's first episode row, once the season's episodes are listed. */
    static StreamController.StreamOptions firstEpisode(AnimeDetailsActivity anime) throws InterruptedException {
        RecyclerView episodes = anime.binding.recyclerView;
        // Episodes are listed asynchronously, so the wait precedes any lookup.
        assertTrue("no episodes shown", await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0));
        episodes.measure(0, 0);
        // A full-screen size, so at least the first episode row is laid out and bound.
        episodes.layout(0, 0, 1080, 1920);
        // The holder is cast to the StreamOptions row type, whose binding the tests tap.
        return (StreamController.StreamOptions) episodes.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void anAnimesEpisodePlaysItsLink() throws Exception {
        AnimeDetailsActivity anime = openAnime(signedIn());
        // Tapping the row's container plays the episode.
        firstEpisode(anime).binding.container.performClick();
        EasyPlexMainPlayer player = open(nextStarted(anime), EasyPlexMainPlayer.class);
        // The expected link comes from the first episode held by the screen's clickHandler.
        Episode first = anime.clickHandler.episodes.get(0);
        assertEquals(first.getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void anAnimesEpisodeCoverPlaysItsLink() throws Exception {
        AnimeDetailsActivity anime = openAnime(signedIn());
        // The button over the episode's image.
        firstEpisode(anime).binding.closeButton.performClick();
        EasyPlexMainPlayer player = open(nextStarted(anime), EasyPlexMainPlayer.class);
        assertEquals(anime.clickHandler.episodes.get(0).getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withTheExternalPlayersOnAnAnimesEpisodeGoesToThePickedPlayer() throws Exception {
        server.setting("enable_vlc", 1);
        AnimeDetailsActivity anime = openAnime(signedIn());
        // With VLC on, the episode tap shows the player choice sheet instead of starting the
        // player.
        firstEpisode(anime).binding.container.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = nextStarted(anime);
        assertEquals(app.util2.AppConstants.vlcPkg, vlc.getPackage());
        // The episode's first video link goes to VLC as the intent data.
        assertEquals(anime.clickHandler.episodes.get(0).getVideos().get(0).getLink(), vlc.getData().toString());
    }

    @Test
    public void withTheServerListAndTheExternalPlayersAnAnimesResumedDirectSourcePlaysThePickedQualityInVlc() throws Exception {
        // The server-list setting makes an episode tap list its sources before playing.
        server.setting("server_dialog_selection", 1);
        server.setting("enable_vlc", 1);
        BaseActivity main = signedIn();
        AnimeDetailsActivity anime = openAnime(main);
        firstEpisode(anime).binding.container.performClick();
        // The source list is the ListView of an AlertDialog.
        android.widget.ListView sources = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The ListView is not laid out, so the row view is made from the adapter and clicked at
        // position 0.
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        // The app's own player is picked from the choice sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        EasyPlexMainPlayer player = open(nextStarted(anime), EasyPlexMainPlayer.class);
        // A duration above zero shows the video really loaded, which a resume point then relies
        // on.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        // Leaving the player mid-video is what gives the anime a resume card.
        PlayerChoicesTest.leave(player);
        AnimeDetailsActivity again = openAnime(main);
        assertTrue("no resume card", await(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE));
        // The anime's resume button lists the episode's servers (its own streams request).
        Dialog before = ShadowDialog.getLatestDialog();
        again.binding.resumePlay.performClick();
        assertTrue("no server list", await(() -> ShadowDialog.getLatestDialog() != before));
        // The episode's last server is its direct source, whose page (my.mail) answers two qualities: 720p, then 360p.
        android.widget.ListView servers = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The last server's index is count - 1; with 3 servers it is 2.
        int last = servers.getAdapter().getCount() - 1;
        servers.performItemClick(servers.getAdapter().getView(last, null, servers), last, last);
        // The server list is kept to detect the quality list that replaces it as latest dialog.
        Dialog serverList = ShadowDialog.getLatestDialog();
        assertTrue("no quality list", await(() -> ShadowDialog.getLatestDialog() != serverList));
        android.widget.ListView qualities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Index 1 is 360p; index 0 is 720p.
        assertEquals("360p", qualities.getAdapter().getItem(1).toString());
        qualities.performItemClick(qualities.getAdapter().getView(1, null, qualities), 1, 1);
        // The picked quality goes to VLC from the player choice sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent vlc = nextStarted(again);
        assertEquals(app.util2.AppConstants.vlcPkg, vlc.getPackage());
        // The expected link is the server's base URL with its 5-character "http:" swapped for
        // "https:", followed by the file path of the 360p quality.
        assertEquals("https:" + server.baseUrl().substring("http:".length()) + "/files/media/animes-episode-411-360p.wav", vlc.getData().toString());
    }

    @Test
    public void withWatchAdsToUnlockOnAFreeAccountPlaysAnAnimesEpisodeAfterARewardedAd() throws Exception {
        StartTest.watchAdsToUnlock(server);
        AnimeDetailsActivity anime = openAnime(signedIn());
        firstEpisode(anime).binding.container.performClick();
        // The watch-ads button is taken from the latest dialog before waiting, so dialogs shown
        // later cannot replace it.
        View watchAds = ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play);
        // The rewarded ad loads in the background (the stand-in answers on the main looper).
        assertTrue("no rewarded ad", await(() -> anime.clickHandler.rewardedAd != null));
        // The button is only clicked after the rewarded ad is ready.
        watchAds.performClick();
        EasyPlexMainPlayer player = open(nextStarted(anime), EasyPlexMainPlayer.class);
        // The player gets the first episode's first video link.
        assertEquals(anime.clickHandler.episodes.get(0).getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withWatchAdsToUnlockAnAnimesEpisodeSubscribeDialogsGoProOpensSettings() throws Exception {
        // Its go pro button opens Settings, as the first commit's go pro buttons do (EpisodeClickListener kind 3);
        // it showed the premium message.
        StartTest.watchAdsToUnlock(server);
        AnimeDetailsActivity anime = openAnime(signedIn());
        // With watch-ads unlock on, the episode tap shows the subscribe dialog.
        firstEpisode(anime).binding.container.performClick();
        Dialog subscribe = ShadowDialog.getLatestDialog();
        subscribe.findViewById(R.id.text_view_go_pro).performClick();
        // Go pro starts the app's settings activity.
        assertEquals("com.elsator.ui.settings.SettingsActivity", nextStarted(anime).getComponent().getClassName());
        // The subscribe dialog closes on the go pro tap.
        assertTrue("the subscribe dialog stayed", !subscribe.isShowing());
    }

    @Test
    public void withWatchAdsToUnlockAFreeAccountResumesAnAnimesEpisodeFromItsResumeButtonAfterARewardedAd() throws Exception {
        StartTest.watchAdsToUnlock(server);
        BaseActivity main = signedIn();
        AnimeDetailsActivity anime = openAnime(main);
        firstEpisode(anime).binding.container.performClick();
        View watchAds = ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play);
        // The first screen's ad lives on its clickHandler.
        assertTrue("no rewarded ad", await(() -> anime.clickHandler.rewardedAd != null));
        watchAds.performClick();
        EasyPlexMainPlayer player = open(nextStarted(anime), EasyPlexMainPlayer.class);
        // The video must load before leaving, so a resume point exists.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        PlayerChoicesTest.leave(player);
        // The anime opened again: its resume button offers the subscribe sheet, whose ad plays the episode left.
        AnimeDetailsActivity again = openAnime(main);
        assertTrue("no resume card", await(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE));
        again.binding.resumePlay.performClick();
        View resumeAds = ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play);
        // On the reopened screen the resume path uses the activity's own rewardedAd, not the
        // episode list's.
        assertTrue("no rewarded ad on the anime's screen", await(() -> again.rewardedAd != null));
        resumeAds.performClick();
        EasyPlexMainPlayer resumed = open(nextStarted(again), EasyPlexMainPlayer.class);
        // The resumed episode is the one played on the first screen.
        assertEquals(anime.clickHandler.episodes.get(0).getVideos().get(0).getLink(), resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withWebViewAdsOnAnAnimesEpisodePlayShowsThePanelsAdPageForTenSecondsThenPlaysIt() throws Exception {
        // The panel's web-view ads: the page of its webview_link before the episode plays.
        server.setting("enable_webview", 1);
        // The ad page the episode play must go through, passed to the helper below.
        server.setting("webview_link", "https://example.org/ad");
        AnimeDetailsActivity anime = openAnime(signedIn());
        firstEpisode(anime).binding.container.performClick();
        EasyPlexMainPlayer player = open(nextStartedAfterTheWebViewAd(anime, "https://example.org/ad"), EasyPlexMainPlayer.class);
        assertEquals(anime.clickHandler.episodes.get(0).getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aFreeAccountIsRefusedAPremiumOnlyAnimesEpisode() throws Exception {
        // The test's own call: Sky Foxes (the anime openAnime opens) is for subscribers only.
        server.premiumOnly("animes", "1");
        AnimeDetailsActivity anime = openAnime(signedIn());
        // The tap must show an offer instead of playing.
        firstEpisode(anime).binding.container.performClick();
        assertNotNull("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn));
        // No player or other screen was started.
        assertEquals(null, nextStarted(anime));
    }

    @Test
    public void aFreeAccountIsRefusedAPremiumOnlyAnimesEpisodeFromTheAnimesResumeButton() throws Exception {
        BaseActivity main = signedIn();
        // An episode left midway, so the anime gets a resume card.
        PlayerChoicesTest.animeEpisodeLeftMidway(main);
        // The test's own call: from now on Sky Foxes is for subscribers only.
        server.premiumOnly("animes", "1");
        AnimeDetailsActivity again = openAnime(main);
        assertTrue("no resume card", await(() -> again.binding.resumeLayout.getVisibility() == View.VISIBLE));
        again.binding.resumePlay.performClick();
        // The resume tap must not start any screen.
        assertEquals("a free account's resume started a screen", null, nextStarted(again));
        assertNotNull("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn));
    }

    /** Opens the anime from the search tab and waits until its screen is set up (its cast from the credits is the last step shown). */
    static AnimeDetailsActivity openAnime(BaseActivity main) throws Exception {
        // Found through the search tab of the given main screen and opened from the returned
        // intent.
        AnimeDetailsActivity anime = open(StartTest.searchAndOpen(main, "Sky Foxes"), AnimeDetailsActivity.class);
        // A filled adapter is the readiness signal callers rely on before touching the screen.
        assertTrue("the anime is not set up", await(() -> anime.adapter.getItemCount() > 0));
        return anime;
    }

    @Test
    public void anAnimesSeasonSpinnerRelatedRowShareAndBackDoWhatTheyName() throws Exception {
        AnimeDetailsActivity anime = openAnime(signedIn());
        // The content is visible only once loaded, which the reachability check needs.
        assertTrue(await(() -> anime.binding.scrollView.getVisibility() == View.VISIBLE));
        // The back arrow, the season spinner and the share row must be reachable on screen.
        StartTest.assertReachable(anime.binding.posterImage, anime.binding.seasonSpinner, anime.binding.watchlistLayout);
        // The toolbar's season spinner names the season and lists its episodes when picked.
        assertEquals("Season 1", anime.binding.seasonSpinner.getSelectedItem().toString());
        // The current episode list's controller, to detect its replacement.
        StreamController before = anime.clickHandler;
        // The listener is called directly with position 0, as a pick of the first season would
        // call it.
        anime.binding.seasonSpinner.getOnItemSelectedListener().onItemSelected(anime.binding.seasonSpinner, null, 0, 0);
        // A pick replaces clickHandler with a new one holding the season's two episodes.
        assertTrue(await(() -> anime.clickHandler != before && anime.clickHandler.getItemCount() == 2));
        // The related animes row (the binding's trailersList) opens the tapped anime.
        RecyclerView related = anime.binding.trailersList;
        // The related row fills asynchronously.
        assertTrue("no related animes", await(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0));
        related.measure(0, 0);
        // Laid out so the first holder exists.
        related.layout(0, 0, 1080, 600);
        // The first related anime's name, to compare with the opened screen.
        String name = anime.contentLoader.items.get(0).getName();
        ((app.home.RelatedItemsAdapter.RelatedViewHolder) related.findViewHolderForAdapterPosition(0)).binding.cardView.performClick();
        AnimeDetailsActivity other = open(nextStarted(anime), AnimeDetailsActivity.class);
        // The opened screen shows the anime's name in its dislikeText view.
        assertTrue("the related anime did not open", await(() -> name.equals(other.binding.dislikeText.getText().toString())));
        // The "Share" row (the binding's watchlistLayout) and the toolbar's back arrow (its posterImage).
        anime.binding.watchlistLayout.performClick();
        // watchlistLayout shares through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(anime).getAction());
        anime.binding.posterImage.performClick();
        // posterImage acts as back and finishes the screen.
        assertTrue(anime.isFinishing());
    }

    @Test
    public void anAnimesEpisodeDownloadedFromItsRowShowsInTheDownloadsTab() throws Exception {
        BaseActivity main = signedIn();
        AnimeDetailsActivity anime = openAnime(main);
        // actionButton is the row's download button.
        firstEpisode(anime).binding.actionButton.performClick();
        // The row's download chooser lists the episode's sources: the first is picked.
        android.widget.ListView sources = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picked by a made-up row view, since the list is not laid out.
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        // The download is confirmed and the downloads fragment returned for the check.
        details.SerieDetailsFragment downloads = StartTest.confirmDownload(main, anime);
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
    }

    @Test
    public void withDownloadsUnlockedByAdsAFreeAccountsAnimeEpisodeIsDownloadedAfterARewardedAd() throws Exception {
        server.setting("default_downloads_options", "WithAdsUnlock");
        server.setting("default_network", "Admob");
        BaseActivity main = signedIn();
        AnimeDetailsActivity anime = openAnime(main);
        StreamController.StreamOptions row = firstEpisode(anime);
        // The row's ad is held by clickHandler and is waited for before the tap.
        assertTrue("no rewarded ad loaded", await(() -> anime.clickHandler.rewardedAd != null));
        // The holder was fetched before the wait, and its button is tapped only after the ad
        // loaded.
        row.binding.actionButton.performClick();
        details.SerieDetailsFragment downloads = StartTest.confirmDownload(main, anime);
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
    }

    @Test
    public void withDownloadsOffAnAnimesEpisodeDownloadIsRefused() throws Exception {
        server.setting("enable_download", 0);
        AnimeDetailsActivity anime = openAnime(signedIn());
        firstEpisode(anime).binding.actionButton.performClick();
        // Same refusal text as the movie's.
        assertEquals(anime.getString(R.string.download_disabled), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.download_message)).getText().toString());
        assertEquals(null, nextStarted(anime));
    }

    @Test
    public void withWatchingForSignedInUsersOnlyASignedOutUsersAnimeEpisodeDownloadAsksToLogIn() throws Exception {
        // The panel's forcewatchbyauth, which the first commit's anime row download gate reads as its login switch.
        server.setting("forcewatchbyauth", 1);
        AnimeDetailsActivity anime = openAnime(StartTest.mainScreen());
        firstEpisode(anime).binding.actionButton.performClick();
        // The exact login-required text as the latest toast.
        assertEquals(anime.getString(R.string.you_must_be_logged_in_to_download_the_stream), ShadowToast.getTextOfLatestToast());
        // No source list, which is an AlertDialog, was shown.
        assertFalse("the sources were listed", ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // Nothing else was started either.
        assertEquals(null, nextStarted(anime));
    }

    @Test
    public void withPremiumOnlyDownloadsAFreeAccountsAnimeEpisodeDownloadOffersPremium() throws Exception {
        // The panel's download option that keeps downloads for subscribers.
        server.setting("default_downloads_options", "PremuimOnly");
        AnimeDetailsActivity anime = openAnime(signedIn());
        firstEpisode(anime).binding.actionButton.performClick();
        // A free account gets the subscribe offer.
        assertNotNull("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn));
        assertEquals(null, nextStarted(anime));
    }

    @Test
    public void withPremiumOnlyDownloadsAPremiumAccountsAnimeEpisodeDownloadListsItsSources() throws Exception {
        server.setting("default_downloads_options", "PremuimOnly");
        AnimeDetailsActivity anime = openAnime(StartTest.premiumSignedIn(server));
        firstEpisode(anime).binding.actionButton.performClick();
        android.widget.ListView sources = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Each of the episode's videos is one source row.
        assertEquals(anime.clickHandler.episodes.get(0).getVideos().size(), sources.getAdapter().getCount());
    }

    @Test
    public void anAnimeAddedToMyListShowsAsInTheListWhenOpenedAgain() throws Exception {
        BaseActivity main = signedIn();
        // The toggle is tapped on the first screen, which is not kept.
        openAnime(main).binding.footerLayout.performClick();
        // The toast text is how the add is confirmed.
        assertTrue("not added", await(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast())));
        AnimeDetailsActivity again = openAnime(main);
        // On the reopened screen, isStarted is the flag that shows the anime as in the list.
        assertTrue("not shown as in the list", await(() -> again.isStarted));
    }

    @Test
    public void aCommentPostedOnAnAnimeIsListedUnderIt() throws Exception {
        AnimeDetailsActivity anime = openAnime(signedIn());
        anime.binding.fabPlay.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The comment total is loaded before posting, so the later "1 comments" reflects the post.
        assertTrue(await(() -> ((TextView) sheet.findViewById(R.id.comment_total)).getText().length() > 0));
        ((EditText) sheet.findViewById(R.id.comment_message)).setText("The foxes' flight is lovely");
        // Posts the typed comment from the sheet.
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // The total reads "1 comments" and the comment list held by downloadManager has the new
        // text.
        assertTrue("the comment is not listed", await(() -> "1 comments".equals(((TextView) sheet.findViewById(R.id.comment_total)).getText().toString())
                && anime.downloadManager.items.stream().anyMatch(c -> "The foxes' flight is lovely".equals(c.getComment()))));
    }

    @Test
    public void anAnimesRatingIsStoredAndTheAnimeReloadsWithIt() throws Exception {
        AnimeDetailsActivity anime = openAnime(signedIn());
        // The vote count is read from the view model's current anime model.
        int votes = Integer.parseInt(anime.animeViewModel.animeDetail.getValue().getVoteCount());
        // The anime's rate button (the layout's "review").
        anime.binding.downloadLayout.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int bar : new int[] {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar}) {
            ((SeekBar) sheet.findViewById(bar)).setProgress(8);
        }
        // Sends the rating with all four bars at 8.
        sheet.findViewById(R.id.view_report).performClick();
        // The view model's reloaded anime carries one more vote.
        assertTrue("the rating was not stored", await(() -> Integer.parseInt(anime.animeViewModel.animeDetail.getValue().getVoteCount()) == votes + 1));
        // A stored rating closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void anAnimeRatedAndLeftBeforeTheAnswerComesLeavesTheAppRunning() throws Exception {
        org.robolectric.android.controller.ActivityController<AnimeDetailsActivity> anime =
                Robolectric.buildActivity(AnimeDetailsActivity.class, StartTest.searchAndOpen(signedIn(), "Sky Foxes"));
        // The rating path's answer is held back while the block runs; crashesWithTheAnswerHeld
        // returns whatever was thrown.
        List<Throwable> crashes = StartTest.crashesWithTheAnswerHeld(server, "/api/media/addrating", sent -> {
            anime.setup();
            // Waits for loaded content and a shown scroll view before the rating tap.
            assertTrue(await(() -> anime.get().adapter.getItemCount() > 0 && anime.get().binding.scrollView.isShown()));
            anime.get().binding.downloadLayout.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((SeekBar) sheet.findViewById(R.id.storySeekbar)).setProgress(8);
            sheet.findViewById(R.id.view_report).performClick();
            // Back before the rating's answer comes.
            assertTrue("no rating sent", await(() -> sent.getCount() == 0));
            anime.get().getOnBackPressedDispatcher().onBackPressed();
            assertTrue(anime.get().isFinishing());
            // The screen is taken down while the answer is still held.
            anime.pause().stop().destroy();
        });
        // The list is printed in the message when anything was thrown.
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    @Test
    public void aBlankAnimeReportAfterASentOneIsNotTakenAsSent() throws Exception {
        AnimeDetailsActivity anime = openAnime(signedIn());
        // A sent report first.
        sendReport(anime.binding.reviewLayout, "Episode two has no sound");
        // The same button reopens the form for the blank send.
        anime.binding.reviewLayout.performClick();
        assertABlankReportStaysOpen();
    }

    @Test
    public void anAnimesReportIsKeptByTheBackend() throws Exception {
        sendReport(openAnime(signedIn()).binding.reviewLayout, "Episode two has no sound");
        // The anime's report is stored as "Sky Foxes: text" among the reports.
        assertEquals(List.of("Sky Foxes: Episode two has no sound"), server.reports());
    }

    @Test
    public void aMoviesTrailerPlaysInThePlayer() throws Exception {
        MovieDetailsActivity movie = openMovie(signedIn());
        // The trailer button starts the player.
        movie.binding.buttonPlayTrailer.performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        // The player gets the movie's trailer URL.
        assertEquals(movie.movieDetail.getTrailerUrl(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void anAnimesTrailerPlaysInThePlayer() throws Exception {
        AnimeDetailsActivity anime = openAnime(signedIn());
        // leftLayout is the anime's trailer button.
        anime.binding.leftLayout.performClick();
        EasyPlexMainPlayer player = open(nextStarted(anime), EasyPlexMainPlayer.class);
        // Only the path's end is checked, since the URL starts with the server's base.
        assertTrue(player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/media/animes-1-trailer.wav"));
    }

    @Test
    public void withNothingPlayedTheContinueWatchingRowIsHidden() throws Exception {
        HomeFragment home = (HomeFragment) StartTest.last(signedIn());
        // Waited until the presenter is attached, so the hidden state is checked after setup.
        assertTrue(await(() -> home.binding.continueWatchingRecycler.getAdapter() == home.presenter));
        // With no played title, the row is GONE.
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
    }
}
