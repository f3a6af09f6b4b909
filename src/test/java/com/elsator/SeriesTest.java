/*
 * Exercises the series details screen under Robolectric, reaching it each time as a user would: a
 * search from a signed-in, signed-out or switched-profile main screen. Each test then taps rows,
 * buttons and menu entries, and asserts on what the screen, its dialogs, the player or the backend
 * fixture ends up holding. The helpers share one rule: views are measured and laid out at 1080 by
 * 1920 before they are tapped or read, because unlaid views have no size and no bound rows.
 * Backend settings go through the inherited server field before the screen is opened, and
 * asynchronous results are polled with await rather than assumed after a click.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.nextStartedAfterTheWebViewAd;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.searchAndOpen;
import static com.elsator.StartTest.seen;
import static com.elsator.StartTest.signedIn;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.casts.CastDetailsActivity;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.comment2.CommentAdapter;
import app.ui.handlers2.PlaybackController;
import details.SerieDetailsFragment;

import model2.Episode;

/** The series and anime screens beyond StartTest's, each reached from the launcher as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class SeriesTest extends BackendTest {
    /** Harbor Lights as the search opens it, once its first season's episodes are listed and its details shown (in place of the progress). */
    static SerieDetailsActivity harborLights() throws Exception {
        // Uses a signed-in main screen, so every test that calls this overload runs as an account
        // rather than signed out.
        return harborLights(signedIn());
    }

    // Returns only once the first season's episode adapter holds at least one item and the scroll
    // view is shown, so callers can read rows at once without waiting again.
    static SerieDetailsActivity harborLights(BaseActivity main) throws Exception {
        // The search's result is handed to open, which yields the details screen typed as
        // SerieDetailsActivity.
        SerieDetailsActivity serie = open(searchAndOpen(main, "Harbor Lights"), SerieDetailsActivity.class);
        RecyclerView episodes = serie.binding.episodesRecycler;
        // The null check on the adapter comes first because the list has no adapter until the
        // episodes arrive, and the condition is polled from the start.
        assertTrue("no episodes shown", await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0 && serie.binding.scrollView.isShown()));
        return serie;
    }

    @Test
    public void theSeasonPickedInTheSpinnerListsThatSeasonsEpisodes() throws Exception {
        // Spinner position 1 is the second season, since position 0 is the season listed when the
        // screen opens.
        SerieDetailsActivity serie = harborLights();
        serie.binding.seasonSpinner.setSelection(1);
        // The season's episodes replace the list asynchronously, so the count of 2 is polled
        // rather than read right after setSelection.
        assertTrue("the second season is not listed", await(() -> serie.binding.episodesRecycler.getAdapter().getItemCount() == 2));
        // The names come from the controller's episodes list rather than the rows, so the check
        // does not depend on layout.
        List<String> names = serie.playbackController.episodes.stream().map(Episode::getName).collect(Collectors.toList());
        assertEquals(List.of("Return", "Regatta"), names);
    }

    @Test
    public void aSeasonListedLastFirstListsFirstFirstWhenPickedAgainAfterAnotherSeason() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // The order is flipped before the season changes, so the first season was listed last
        // first when it was left.
        serie.binding.sortButton.performClick();
        serie.binding.seasonSpinner.setSelection(1);
        assertTrue("the second season is not listed", await(() -> serie.binding.episodesRecycler.getAdapter().getItemCount() == 2));
        // Back to position 0, the first season, which has three episodes against the second
        // season's two.
        serie.binding.seasonSpinner.setSelection(0);
        assertTrue("the first season is not listed", await(() -> serie.binding.episodesRecycler.getAdapter().getItemCount() == 3));
        // Picked again, the season starts in the backend's order, as its new list's sort flag says; the order button lists it last first.
        assertEquals("S01E1 : Arrivals", episodeRow(serie, 0).binding.subtitleText.getText().toString());
        serie.binding.sortButton.performClick();
        assertEquals("S01E3 : Fog", episodeRow(serie, 0).binding.subtitleText.getText().toString());
    }

    @Test
    public void theOrderButtonListsTheSeasonsEpisodesLastFirstAndBack() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // The first row's subtitle before any sorting, in the "SxxEy : name" form, kept to find it
        // again after the flips.
        String first = episodeRow(serie, 0).binding.subtitleText.getText().toString();
        // The count is taken before the flip, so count - 1 below is the last position; with three
        // episodes that is position 2.
        int count = serie.playbackController.getItemCount();
        serie.binding.sortButton.performClick();
        // After the click the controller's own list is reversed, so its first entry names the
        // episode now shown on the first row.
        String last = serie.playbackController.episodes.get(0).getName();
        assertTrue(episodeRow(serie, 0).binding.subtitleText.getText().toString().endsWith(" : " + last));
        // The row that was first is now last, which shows the whole list was reversed and not just
        // its head changed.
        assertEquals(first, episodeRow(serie, count - 1).binding.subtitleText.getText().toString());
        // A second click restores the backend's order, putting the original first row back at
        // position 0.
        serie.binding.sortButton.performClick();
        assertEquals(first, episodeRow(serie, 0).binding.subtitleText.getText().toString());
    }

    @Test
    public void anEpisodeLeftMidwayShowsItsResumePointOnItsRow() throws Exception {
        SerieDetailsActivity serie = harborLights();
        PlaybackController.PlayerHolder row = episodeRow(serie, 0);
        // Before any play the row has no resume point, so the later VISIBLE can only come from
        // this play.
        assertEquals(View.GONE, row.binding.progressBar.getVisibility());
        // Tapping the card starts the player, which nextStarted picks up next.
        row.binding.cardLayout.performClick();
        // The user leaves the stand-in video early on.
        PlayerChoicesTest.leave(open(nextStarted(serie), EasyPlexMainPlayer.class), 250);
        // The row is updated only after the player is left and the screen resumes, hence the
        // polling.
        assertTrue("no resume point on the row", await(() -> row.binding.progressBar.getVisibility() == View.VISIBLE));
    }

    @Test
    public void anEpisodeLeftMidwayByOneProfileShowsNoResumePointOnItsRowForAnother() throws Exception {
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.cardLayout.performClick();
        // Left with leave's default, which is still enough to put a resume point on the row.
        PlayerChoicesTest.leave(open(nextStarted(serie), EasyPlexMainPlayer.class));
        // The row is fetched again in each poll, since rebinding can replace the holder seen
        // before.
        assertTrue("no resume point on the row", await(() -> episodeRow(serie, 0).binding.progressBar.getVisibility() == View.VISIBLE));
        // The account's second profile (Kids) is picked: its row shows none.
        PlaybackController.PlayerHolder row = episodeRow(harborLights(StartTest.switchedTo(1)), 0);
        // The bar below is read only once settled holds, so a GONE that is merely not yet updated
        // cannot pass.
        assertTrue(StartTest.settled());
        assertEquals(View.GONE, row.binding.progressBar.getVisibility());
    }

    /** The episode row at the position, once the list is laid out. */
    static PlaybackController.PlayerHolder episodeRow(SerieDetailsActivity serie, int position) {
        // Measuring with 0, 0 uses an unspecified spec of size zero; the fixed layout that follows
        // is what gives the list its size.
        RecyclerView episodes = serie.binding.episodesRecycler;
        episodes.measure(0, 0);
        // Only positions within the laid-out 1080 by 1920 area get holders, so a row past it comes
        // back null and the caller's next access fails.
        episodes.layout(0, 0, 1080, 1920);
        return (PlaybackController.PlayerHolder) episodes.findViewHolderForAdapterPosition(position);
    }

    /** Taps the entry of the popup menu that is shown last (the menu's list is the last window the app added). */
    static void pickFromPopup(int item) throws Exception {
        // Idling the main looper first lets the popup's window be added before the window list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // WindowManagerGlobal is reached by reflection because its mViews list of root views is
        // private; getInstance gives the process's single instance.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        // The last root is the window added most recently, which is the popup just opened by the
        // preceding click.
        ListView list = findList((View) roots.get(roots.size() - 1));
        // Entries are matched by MenuItemImpl item id, so the caller passes a menu resource id,
        // not a position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItemImpl) list.getAdapter().getItem(i)).getItemId() == item) {
                // The click passes no view, only the position and the adapter's id, which is
                // enough for the list's click listener.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached when no entry has the id, so a menu that lacks the entry fails the test here
        // rather than silently doing nothing.
        throw new AssertionError("the menu offers no such entry");
    }

    // Depth-first, in child order, returning the first ListView found; null when the tree holds
    // none, in which case pickFromPopup fails on its adapter call.
    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anEpisodeDownloadedFromItsRowShowsInTheDownloadsTab() throws Exception {
        // The same main screen is passed to confirmDownload, which returns the downloads fragment
        // whose adapter is polled.
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        // The row's download button, not its card, starts the download path.
        episodeRow(serie, 0).binding.downloadButton.performClick();
        SerieDetailsFragment downloads = StartTest.confirmDownload(main, serie);
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
    }

    @Test
    public void withDownloadsUnlockedByAdsAnEpisodeIsDownloadedAfterARewardedAd() throws Exception {
        // The panel's download option that has a free account watch a rewarded ad (AdMob) first.
        server.setting("default_downloads_options", "WithAdsUnlock");
        // The ad network setting chooses which rewarded ad the controller loads for the unlock.
        server.setting("default_network", "Admob");
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        PlaybackController.PlayerHolder row = episodeRow(serie, 0);
        // The tap waits until the controller holds a loaded rewarded ad, so the dialog's watch
        // option has an ad to show.
        assertTrue("no rewarded ad loaded", await(() -> serie.playbackController.rewardedAd != null));
        row.binding.downloadButton.performClick();
        // The watch-ads view of the dialog the download tap opened is what leads on to the
        // download's confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        SerieDetailsFragment downloads = StartTest.confirmDownload(main, serie);
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
    }

    @Test
    public void withWatchAdsToUnlockAFreeAccountsEpisodePlaysAfterARewardedAd() throws Exception {
        // Turns on the setting where a free account must watch an ad before an episode plays.
        StartTest.watchAdsToUnlock(server);
        SerieDetailsActivity serie = harborLights();
        PlaybackController.PlayerHolder row = episodeRow(serie, 0);
        assertTrue("no rewarded ad loaded", await(() -> serie.playbackController.rewardedAd != null));
        row.binding.cardLayout.performClick();
        // Idling lets any screen the tap would start be queued before the check below reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity is null when the tap started no screen, which shows the ad comes
        // before playback.
        assertEquals("the episode played before its ad", null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // Only after the watch-ads view is tapped does the player start.
        EasyPlexMainPlayer player = open(nextStarted(serie), EasyPlexMainPlayer.class);
        // The player's current item must be the first episode's first video link, so it plays the
        // tapped episode.
        assertEquals(serie.playbackController.episodes.get(0).getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withWatchAdsToUnlockTheSubscribeDialogsGoProOpensSettings() throws Exception {
        // The episode's subscribe dialog: its go pro button opens Settings, as the first commit's go pro buttons do
        // (ClickActionDispatcher2 kind 0); it showed the premium message.
        StartTest.watchAdsToUnlock(server);
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.cardLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Kept so its showing state can be checked after its button is tapped.
        Dialog subscribe = ShadowDialog.getLatestDialog();
        subscribe.findViewById(R.id.text_view_go_pro).performClick();
        // The started screen is identified by its component's class name.
        assertEquals("com.elsator.ui.settings.SettingsActivity", nextStarted(serie).getComponent().getClassName());
        // The go pro tap also dismisses the subscribe dialog rather than leaving it over Settings.
        assertTrue("the subscribe dialog stayed", !subscribe.isShowing());
    }

    @Test
    public void withWebViewAdsOnAnEpisodesPlayShowsThePanelsAdPageForTenSecondsThenPlaysIt() throws Exception {
        // The panel's web-view ads: the page of its webview_link before the episode plays.
        server.setting("enable_webview", 1);
        // The same link is passed to nextStartedAfterTheWebViewAd, which checks that page before
        // the player starts.
        server.setting("webview_link", "https://example.org/ad");
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.cardLayout.performClick();
        EasyPlexMainPlayer player = open(nextStartedAfterTheWebViewAd(serie, "https://example.org/ad"), EasyPlexMainPlayer.class);
        // The player that follows the ad page plays the first episode's first video.
        assertEquals(serie.playbackController.episodes.get(0).getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withPremiumOnlyDownloadsAFreeAccountsEpisodeDownloadOffersPremium() throws Exception {
        // The value must match the backend setting's spelling as the app compares it.
        server.setting("default_downloads_options", "PremuimOnly");
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.downloadButton.performClick();
        // Null shows the download tap started no screen for a free account.
        assertEquals(null, nextStarted(serie));
        // The premium offer is recognised by its subscribe button in the dialog shown last.
        assertNotNull("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn));
    }

    @Test
    public void anEpisodesReportFromItsMenuIsKeptByTheBackend() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // The cover button opens the row's popup menu, read by pickFromPopup.
        episodeRow(serie, 0).binding.coverButton.performClick();
        pickFromPopup(R.id.report_menu);
        // The report dialog is checked for its poster and its text field, send and close controls
        // being reachable.
        reachedUnderItsPicture(R.id.image_movie_poster, R.id.et_post, R.id.view_report, R.id.bt_close);
        TitleActionsTest.fillReport("No sound in the second half");
        // The backend keeps the report as the series title, the episode's subtitle and the
        // message, in that format.
        assertEquals(List.of("Harbor Lights : S01E1 : Arrivals: No sound in the second half"), server.reports());
    }

    @Test
    public void atTheDefaultWindowSizeAnEpisodesPlayDialogsControlsAreReachedUnderItsLoadedPicture() throws Exception {
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.coverButton.performClick();
        // The Play entry opens a dialog with the next cover picture, a play button and a close
        // button.
        pickFromPopup(R.id.play_menu);
        reachedUnderItsPicture(R.id.next_cover_media, R.id.PlayButtonIcon, R.id.bt_close);
    }

    @Test
    public void anEpisodeLeftMidwayShowsItsResumePointInItsPlayDialog() throws Exception {
        playDialogOfTheFirstEpisodeLeftMidway(harborLights());
    }

    @Test
    public void signedOutAnEpisodeLeftMidwayShowsItsResumePointInItsPlayDialogWhichPlaysIt() throws Exception {
        // mainScreen gives a signed-out main screen, unlike signedIn.
        SerieDetailsActivity serie = harborLights(StartTest.mainScreen());
        // Tapping the dialog's play button must start the player even when signed out.
        playDialogOfTheFirstEpisodeLeftMidway(serie).findViewById(R.id.PlayButtonIcon).performClick();
        open(nextStarted(serie), EasyPlexMainPlayer.class);
    }

    /** Plays the first episode, leaves it at a quarter and opens its row menu's Play dialog, which shows that point. */
    private static Dialog playDialogOfTheFirstEpisodeLeftMidway(SerieDetailsActivity serie) throws Exception {
        // Plays the first episode from its card.
        episodeRow(serie, 0).binding.cardLayout.performClick();
        EasyPlexMainPlayer player = open(nextStarted(serie), EasyPlexMainPlayer.class);
        // Waits for a known duration, since the leave position is only meaningful against it.
        assertTrue("the video isn't loaded", await(() -> player.exoPlayer.getDuration() > 0));
        // Leaving at 250 shows as 25 on the dialog's bar, as another test's 600 shows as 60 on a
        // row.
        PlayerChoicesTest.leave(player, 250);
        episodeRow(serie, 0).binding.coverButton.performClick();
        // Opened from the row's menu, after the play, so the dialog reads the saved point.
        pickFromPopup(R.id.play_menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ProgressBar bar = dialog.findViewById(R.id.resume_progress_bar);
        // The bar fills asynchronously, so 25 is polled; the message reports the value last seen.
        assertTrue("the dialog's bar is at " + bar.getProgress(), await(() -> bar.getProgress() == 25));
        return dialog;
    }

    @Test
    public void aFreeAccountIsRefusedAPremiumOnlySeriesEpisodeFromItsRowAndItsPlayDialog() throws Exception {
        // The test's own call: Harbor Lights is for subscribers only.
        server.premiumOnly("series", "1");
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.cardLayout.performClick();
        // The row's card tap shows the premium offer instead of playing.
        assertTrue("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn) != null);
        episodeRow(serie, 0).binding.coverButton.performClick();
        pickFromPopup(R.id.play_menu);
        // The Play dialog's button must be refused in the same way.
        ShadowDialog.getLatestDialog().findViewById(R.id.PlayButtonIcon).performClick();
        assertTrue("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn) != null);
        // Neither path started a screen.
        assertEquals("a free account's play started a screen", null, nextStarted(serie));
    }

    @Test
    public void anEpisodeWhoseStreamIsOffSaysSoFromItsRow() throws Exception {
        // The test's own call: Harbor Lights' first episode has its stream turned off.
        server.streamOff("series", "111");
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.cardLayout.performClick();
        // The refusal comes as a toast with this exact text.
        assertEquals("Stream is currently not available for this media", ShadowToast.getTextOfLatestToast());
        assertEquals("the row's tap started a screen", null, nextStarted(serie));
    }

    /** The dialog shown last, once its picture is loaded and shows: each control is reached. */
    static void reachedUnderItsPicture(int picture, int... controls) throws Exception {
        // The dialog shown last, so it must be called right after the dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each control id is looked up in that dialog; an id it lacks becomes null in the array
        // passed on.
        StartTest.assertReachableUnder(dialog.findViewById(picture), java.util.Arrays.stream(controls).mapToObj(dialog::findViewById).toArray(View[]::new));
    }

    /** The first episode's comments dialog as its row menu opens it, once the episode's comments are read (its send button is wired then). */
    static Dialog episodeComments(SerieDetailsActivity serie) throws Exception {
        // The row's cover button opens the menu holding the episode comments entry.
        episodeRow(serie, 0).binding.coverButton.performClick();
        pickFromPopup(R.id.episode_comments);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A non-empty total shows the comments were read, after which the send button is wired.
        assertTrue(await(() -> ((android.widget.TextView) sheet.findViewById(R.id.comment_total)).getText().length() > 0));
        return sheet;
    }

    @Test
    public void aCommentPostedOnAnEpisodeIsListedUnderIt() throws Exception {
        Dialog sheet = episodeComments(harborLights());
        ((EditText) sheet.findViewById(R.id.comment_message)).setText("That ferry scene");
        sheet.findViewById(R.id.add_comment_btn).performClick();
        RecyclerView comments = sheet.findViewById(R.id.rv_comments);
        // The adapter type is checked before the cast, because the list can hold another adapter
        // or none while loading; items can also be null before the first load.
        assertTrue("the comment is not listed", await(() -> comments.getAdapter() instanceof CommentAdapter && ((CommentAdapter) comments.getAdapter()).items != null
                && ((CommentAdapter) comments.getAdapter()).items.stream().anyMatch(c -> "That ferry scene".equals(c.getComment()))));
    }

    @Test
    public void aBlankCommentOnAnEpisodeIsNotSent() throws Exception {
        SerieDetailsActivity serie = harborLights();
        Dialog sheet = episodeComments(serie);
        // Tapped with the field left empty.
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // A blank comment gets the type_comment toast instead of being sent.
        assertEquals(serie.getString(R.string.type_comment), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withDownloadsOffAnEpisodesDownloadIsRefused() throws Exception {
        // The panel's setting that turns downloads off.
        server.setting("enable_download", 0);
        SerieDetailsActivity serie = harborLights();
        episodeRow(serie, 0).binding.downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the reason with the download_disabled string.
        assertEquals(serie.getString(R.string.download_disabled), ((android.widget.TextView) dialog.findViewById(R.id.download_message)).getText().toString());
        // The refused download started no screen.
        assertEquals(null, nextStarted(serie));
    }

    /** Taps the view as a user does: the screen laid out, and the view shown on it. */
    static void tap(Activity screen, View view) {
        // The whole window is measured exactly at 1080 by 1920 and laid out, so seen judges the
        // view at its real place.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Fails before the click when the view is not shown, because performClick alone works on
        // hidden views too.
        assertTrue("the button is not shown", seen(view));
        view.performClick();
    }

    @Test
    public void theSeriesScreenShowsItsOverviewAndYear() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // Tapping the episode list only lays out the screen so the details below can be judged as
        // seen.
        tap(serie, serie.binding.episodesRecycler);
        assertTrue(seen(serie.binding.readMoreText));
        // The overview and year come from the backend's series record.
        assertEquals("Life in a small port town.", serie.binding.readMoreText.getText().toString());
        assertEquals("2020", serie.binding.yearText.getText().toString());
    }

    @Test
    public void aSeriesAddedToMyListShowsAsInItWhenOpenedAgain() throws Exception {
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        // A tap on layoutRating adds the series to the list, confirmed by the added_mylist toast.
        tap(serie, serie.binding.layoutRating);
        assertTrue("not added", await(() -> serie.getString(R.string.added_mylist).equals(ShadowToast.getTextOfLatestToast())));
        // Opened again from the same main screen, the screen reads the list afresh.
        SerieDetailsActivity again = harborLights(main);
        // The button's drawable is compared by its source resource, which ShadowDrawable records,
        // to tell ic_in_favorite apart.
        assertTrue("not shown as in the list", await(() -> again.binding.favoriteButton.getDrawable() != null
                && shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_in_favorite));
    }

    @Test
    public void aCommentPostedOnASeriesIsListedUnderIt() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // fabFavorite opens the series comments sheet.
        tap(serie, serie.binding.fabFavorite);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The send button is used only after the total shows, that is, once the comments are read.
        assertTrue(await(() -> ((TextView) sheet.findViewById(R.id.comment_total)).getText().length() > 0));
        ((EditText) sheet.findViewById(R.id.comment_message)).setText("The lighthouse keeper steals it");
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // Series comments are listed by the activity's own itemsAdapter, not through the sheet's
        // list.
        assertTrue("the comment is not listed", await(() -> serie.itemsAdapter.items != null
                && serie.itemsAdapter.items.stream().anyMatch(c -> "The lighthouse keeper steals it".equals(c.getComment()))));
    }

    @Test
    public void aSeriesCommentDeletedInItsSheetOpenedAgainLeavesTheListThatCameWhileItsMenuWasOpen() throws Exception {
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        tap(serie, serie.binding.fabFavorite);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(await(() -> ((TextView) sheet.findViewById(R.id.comment_total)).getText().length() > 0));
        ((EditText) sheet.findViewById(R.id.comment_message)).setText("Taken back later");
        // The first comment is posted and awaited in itemsAdapter, then the sheet is closed.
        sheet.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(await(() -> serie.itemsAdapter.items != null && serie.itemsAdapter.items.size() == 1));
        sheet.findViewById(R.id.bt_close).performClick();
        // Opened again, the sheet lists what it listed before until the backend's comments (held here) come.
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1), gate = new java.util.concurrent.CountDownLatch(1);
        // The path joins the series id and the settings' purchase key, matching the comments
        // request the sheet makes.
        server.holdFile("/api/media/series/detail/comments/" + serie.movie.getId() + "/" + main.settingsManager.getSettings().getPurchaseKey(), sent, gate);
        tap(serie, serie.binding.fabFavorite);
        RecyclerView comments = ShadowDialog.getLatestDialog().findViewById(R.id.rv_comments);
        // Until the held reply arrives, the reopened sheet lists the one comment it listed before.
        assertTrue(await(() -> sent.getCount() == 0 && comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1));
        CommentAdapter shown = (CommentAdapter) comments.getAdapter();
        // The current list object is kept so its replacement can be told apart by identity.
        List<?> before = shown.items;
        ((CommentAdapter.CommentViewHolder) StartTest.first(comments)).binding.userImage.performClick();
        // The menu's content view is the ListView its entries are clicked on.
        ListView menu = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Released only after the menu is open, so the backend's list arrives while the menu
        // shows.
        gate.countDown();
        // A new list object shows the held reply was applied.
        assertTrue("the backend's comments are not listed", await(() -> shown.items != before));
        // The first entry is clicked with the adapter's own view for it, position 0 and id 0.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        assertTrue(await(() -> serie.getString(R.string.comment_deleted).equals(ShadowToast.getTextOfLatestToast())));
        // The deletion must empty the list shown, the one that came while the menu was open.
        assertEquals("the deleted comment stays listed", 0, shown.getItemCount());
    }

    @Test
    public void aRelatedSeriesOpensItsScreen() throws Exception {
        SerieDetailsActivity serie = harborLights();
        RecyclerView related = serie.binding.castRecyclerView;
        // castRecyclerView holds the related titles, not the cast.
        assertTrue("no related titles shown", await(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0));
        related.measure(0, 0);
        // Laid out 600 high, enough for the first item's holder to be bound.
        related.layout(0, 0, 1080, 600);
        ((app.home.RelatedItemsAdapter.RelatedViewHolder) related.findViewHolderForAdapterPosition(0)).binding.cardView.performClick();
        SerieDetailsActivity other = open(nextStarted(serie), SerieDetailsActivity.class);
        // The opened screen shows the related series' name, "Deep Field", in castText.
        assertTrue("the related series didn't open", await(() -> "Deep Field".equals(other.binding.castText.getText().toString())));
    }

    @Test
    public void aSeriesCastMemberOpensWithTheirName() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // castList holds the cast members.
        RecyclerView cast = serie.binding.castList;
        assertTrue("no cast shown", await(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() > 0));
        cast.measure(0, 0);
        cast.layout(0, 0, 1080, 600);
        ((app.download.CastListAdapter.CastViewHolder) cast.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
        CastDetailsActivity member = open(nextStarted(serie), CastDetailsActivity.class);
        // The name fills in once the member's details load.
        assertTrue("no cast details", await(() -> member.binding.castName.getText().length() > 0));
    }

    @Test
    public void theSeriesTrailerPlaysInThePlayer() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // Tapping layoutTop plays the series trailer.
        tap(serie, serie.binding.layoutTop);
        EasyPlexMainPlayer player = open(nextStarted(serie), EasyPlexMainPlayer.class);
        // The player's item ends with the trailer file's path.
        assertTrue(player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/media/series-1-trailer.wav"));
    }

    @Test
    public void theShareIconSharesTheSeries() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // Tapping layoutCast shares the series.
        tap(serie, serie.binding.layoutCast);
        // The started intent is a chooser, so the share intent is its EXTRA_INTENT.
        Intent share = nextStarted(serie).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text names the series.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Harbor Lights"));
    }

    @Test
    public void aSeriesRatingIsStoredByTheBackend() throws Exception {
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        // The vote count arrives as a string, parsed to compare after the rating.
        int votes = Integer.parseInt(serie.movie.getVoteCount());
        // layoutTrailers opens the rating sheet.
        tap(serie, serie.binding.layoutTrailers);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Each of the four seek bars is set to 8 before sending.
        for (int bar : new int[] {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar}) {
            ((android.widget.SeekBar) sheet.findViewById(bar)).setProgress(8);
        }
        // view_report sends the rating.
        sheet.findViewById(R.id.view_report).performClick();
        // The sheet closes once the rating is sent.
        assertTrue("the rating was not sent", await(() -> !sheet.isShowing()));
        SerieDetailsActivity again = harborLights(main);
        // Reopened from the same main screen, the backend's count has risen by one.
        assertEquals(votes + 1, Integer.parseInt(again.movie.getVoteCount()));
    }

    @Test
    public void aBlankSeriesReportAfterASentOneIsNotTakenAsSent() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // layoutSeasons opens the series report dialog.
        tap(serie, serie.binding.layoutSeasons);
        TitleActionsTest.fillReport("Season two is missing");
        // Opened again after a sent report, the dialog is left blank this time.
        tap(serie, serie.binding.layoutSeasons);
        TitleActionsTest.assertABlankReportStaysOpen();
    }

    @Test
    public void aSeriesReportIsKeptByTheBackend() throws Exception {
        SerieDetailsActivity serie = harborLights();
        tap(serie, serie.binding.layoutSeasons);
        TitleActionsTest.fillReport("Season two is missing");
        // A series report is kept as the title, then the message.
        assertEquals(List.of("Harbor Lights: Season two is missing"), server.reports());
    }

    @Test
    public void anEpisodeResumedFromTheSeriesScreenAndLeftLaterShowsItsNewPointOnItsRowNotOnTheMovieOfTheSeriesId() throws Exception {
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        episodeRow(serie, 0).binding.cardLayout.performClick();
        // Left at 250 gives the resume block a point to show.
        PlayerChoicesTest.leave(open(nextStarted(serie), EasyPlexMainPlayer.class), 250);
        SerieDetailsActivity again = harborLights(main);
        // itemContainer is the screen's resume block, visible once a point exists.
        assertTrue("no resume button", await(() -> again.binding.itemContainer.getVisibility() == View.VISIBLE));
        // The resume block names the episode (the history row's title).
        assertEquals("S01E1 : Arrivals", again.binding.itemTitle.getText().toString());
        // itemButton resumes the episode named above.
        tap(again, again.binding.itemButton);
        EasyPlexMainPlayer resumed = open(nextStarted(again), EasyPlexMainPlayer.class);
        String uri = resumed.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The resumed play is the first episode, id 111.
        assertTrue(uri, uri.endsWith("/files/media/series-episode-111.wav"));
        assertTrue("the video isn't loaded", await(() -> resumed.exoPlayer.getDuration() > 0));
        // Left at 600, the new point shows as 60 on the row.
        PlayerChoicesTest.leave(resumed, 600);
        // The resumed play keeps its point under the episode, where its row reads it ...
        PlaybackController.PlayerHolder row = episodeRow(harborLights(main), 0);
        assertTrue("the row's bar is at " + row.binding.progressBar.getProgress(), await(() -> row.binding.progressBar.getProgress() == 60));
        // ... not under the series' id, which is the movie Iron Harbor's too, whose resume card would show it.
        com.elsator.ui.moviedetails.MovieDetailsActivity movie = open(searchAndOpen(main, "Iron Harbor"), com.elsator.ui.moviedetails.MovieDetailsActivity.class);
        // The card is judged only once the movie details show and the screen has settled.
        assertTrue(await(() -> movie.binding.itemDetailContainer.getVisibility() == View.VISIBLE) && StartTest.settled());
        // The movie's resume card must stay hidden, so the point was not saved under the shared
        // id.
        assertTrue("the movie's card shows " + movie.binding.resumeProgress.getProgress(), movie.binding.resumeLayout.getVisibility() != View.VISIBLE);
    }

    @Test
    public void withWatchAdsToUnlockAFreeAccountResumesAnEpisodeFromTheSeriesScreenAfterARewardedAd() throws Exception {
        StartTest.watchAdsToUnlock(server);
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        // The first play waits for a loaded ad before the card tap.
        assertTrue("no rewarded ad loaded", await(() -> serie.playbackController.rewardedAd != null));
        episodeRow(serie, 0).binding.cardLayout.performClick();
        // Watching the ad unlocks the first play.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        PlayerChoicesTest.leave(open(nextStarted(serie), EasyPlexMainPlayer.class), 250);
        SerieDetailsActivity again = harborLights(main);
        assertTrue("no resume button", await(() -> again.binding.itemContainer.getVisibility() == View.VISIBLE));
        // The resume button's ads unlock shows the screen's own rewarded ad, once loaded.
        await(() -> again.rewardedAd != null);
        // The resume button also asks for an ad on a free account.
        tap(again, again.binding.itemButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        String uri = open(nextStarted(again), EasyPlexMainPlayer.class).exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The resumed play is episode 111.
        assertTrue(uri, uri.endsWith("/files/media/series-episode-111.wav"));
    }

    @Test
    public void aSecondSeasonsLaterEpisodeLeftMidwayIsTheOneTheSeriesScreensResumeButtonPlays() throws Exception {
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = harborLights(main);
        // The second season is listed before a row is picked.
        serie.binding.seasonSpinner.setSelection(1);
        assertTrue("the second season is not listed", await(() -> serie.binding.episodesRecycler.getAdapter().getItemCount() == 2));
        // Position 1 is the second season's second episode, Regatta.
        episodeRow(serie, 1).binding.cardLayout.performClick();
        PlayerChoicesTest.leave(open(nextStarted(serie), EasyPlexMainPlayer.class), 250);
        SerieDetailsActivity again = harborLights(main);
        assertTrue("no resume button", await(() -> again.binding.itemContainer.getVisibility() == View.VISIBLE));
        // The resume block names the later season's episode, not the first season's.
        assertEquals("S02E2 : Regatta", again.binding.itemTitle.getText().toString());
        tap(again, again.binding.itemButton);
        String uri = open(nextStarted(again), EasyPlexMainPlayer.class).exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The resume button plays episode id 122, the one left.
        assertTrue(uri, uri.endsWith("/files/media/series-episode-122.wav"));
    }

    @Test
    public void withTheServerChoiceOnTheSeriesScreensResumeButtonPlaysThePickedServer() throws Exception {
        SerieDetailsActivity again = flatShareResumedWithTheServerChoice();
        // Entry 1 is the second server of the two.
        pickServer(1);
        String uri = open(nextStarted(again), EasyPlexMainPlayer.class).exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The "-2" file belongs to the second server, so the pick was used.
        assertTrue(uri, uri.endsWith("/files/media/series-episode-311-2.wav"));
    }

    @Test
    public void withTheServerChoiceAndTheExternalPlayersOnTheResumeButtonsAppPlayerPlaysThePickedServer() throws Exception {
        // enable_vlc set to 1 adds a players' sheet after the server is picked.
        server.setting("enable_vlc", 1);
        SerieDetailsActivity again = flatShareResumedWithTheServerChoice();
        pickServer(1);
        // The sheet is known by its vlc view.
        assertTrue("no players' sheet", await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vlc) != null));
        // Picking the app's own player starts EasyPlexMainPlayer.
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        String uri = open(nextStarted(again), EasyPlexMainPlayer.class).exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(uri, uri.endsWith("/files/media/series-episode-311-2.wav"));
    }

    /** Flat Share, whose episodes have a second server (the backend's Backup Server): its first episode is left midway, the app is
     * started again with the panel's server choice on, and the series screen's resume button shows the server choice. */
    private SerieDetailsActivity flatShareResumedWithTheServerChoice() throws Exception {
        BaseActivity main = signedIn();
        SerieDetailsActivity serie = open(searchAndOpen(main, "Flat Share"), SerieDetailsActivity.class);
        // Unlike harborLights, only the episode count is awaited here.
        assertTrue("no episodes shown", await(() -> serie.binding.episodesRecycler.getAdapter() != null && serie.binding.episodesRecycler.getAdapter().getItemCount() > 0));
        episodeRow(serie, 0).binding.cardLayout.performClick();
        // Leaving at 250 gives the episode a resume point.
        PlayerChoicesTest.leave(open(nextStarted(serie), EasyPlexMainPlayer.class), 250);
        // The server choice is turned on only after the first play, so that play went without it.
        server.setting("server_dialog_selection", 1);
        // A new main screen is opened, from which the series is searched again.
        BaseActivity restarted = StartTest.mainScreen();
        SerieDetailsActivity again = open(searchAndOpen(restarted, "Flat Share"), SerieDetailsActivity.class);
        // Waits for both the details and the resume block before tapping.
        assertTrue("no resume button", await(() -> again.binding.scrollView.isShown() && again.binding.itemContainer.getVisibility() == View.VISIBLE));
        tap(again, again.binding.itemButton);
        // The server choice is an AlertDialog, which pickServer reads.
        assertTrue("no server choice", await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        return again;
    }

    /** Taps the server of the server choice that the screen shows last (two servers). */
    private static void pickServer(int entry) {
        // The AlertDialog's list holds one entry per server.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Exactly two servers are expected, so an entry of 0 or 1 is in range.
        assertEquals(2, list.getAdapter().getCount());
        // The entry is used as both position and id, with the adapter's own view for it.
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
    }

    @Test
    public void signedOutAnEpisodeLeftMidwayIsResumedFromTheSeriesScreen() throws Exception {
        // A signed-out main screen, so the resume point is kept without an account.
        BaseActivity main = StartTest.mainScreen();
        SerieDetailsActivity serie = harborLights(main);
        episodeRow(serie, 0).binding.cardLayout.performClick();
        PlayerChoicesTest.leave(open(nextStarted(serie), EasyPlexMainPlayer.class), 250);
        SerieDetailsActivity again = harborLights(main);
        assertTrue("no resume button", await(() -> again.binding.itemContainer.getVisibility() == View.VISIBLE));
        tap(again, again.binding.itemButton);
        String uri = open(nextStarted(again), EasyPlexMainPlayer.class).exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The resume button plays episode id 111, the one left.
        assertTrue(uri, uri.endsWith("/files/media/series-episode-111.wav"));
    }

    @Test
    public void theBackButtonLeavesTheSeriesScreen() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // imageViewTop is the back button; tapping it finishes the screen.
        tap(serie, serie.binding.imageViewTop);
        // Leaving sets animate_split_enter as the pending enter transition.
        assertEquals(R.anim.animate_split_enter, shadowOf(serie).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void theSeriesDetailsShowInPlaceOfTheProgressOnceLoaded() throws Exception {
        SerieDetailsActivity serie = harborLights();
        // The progress bar is hidden once the details load.
        assertTrue("the progress still shows", await(() -> serie.binding.progressBar.getVisibility() == View.GONE));
        // Laid out so seen can judge the overview's visibility.
        StartTest.layOutScreen(serie);
        assertEquals(View.VISIBLE, serie.binding.scrollView.getVisibility());
        assertTrue("the details are hidden", seen(serie.binding.readMoreText));
    }

    @Test
    public void signedOutTheSeriesCommentButtonAsksToLogIn() throws Exception {
        SerieDetailsActivity serie = harborLights(StartTest.mainScreen());
        // Signed out, the comment button shows a login prompt instead of the sheet.
        tap(serie, serie.binding.fabFavorite);
        // The prompt is known by its tv_undo view on the screen.
        assertTrue("no login prompt", await(() -> serie.findViewById(R.id.tv_undo) != null));
        tap(serie, serie.findViewById(R.id.tv_undo));
        // Tapping the prompt opens the login screen.
        open(nextStarted(serie), LoginActivity.class);
    }
}
