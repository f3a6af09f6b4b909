/*
 * Robolectric tests that drive the app's screens against the stub backend that BackendTest starts
 * for each test. A test first shapes the backend, if it needs to: panel settings through
 * server.setting, premium-only titles, failing paths, or answers held behind latches. Then it
 * opens the main screen with StartTest's mainScreen or signedIn, taps real views and polls with
 * await until adapters, LiveData or dialogs show the expected state. Shared helpers pick a Browse
 * tab or the first live stream, scroll paged grids and check sort orders, so several tests reuse
 * the same path into a screen. Intents that taps start are read back with nextStarted and turned
 * into the next activity with open.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.last;
import static com.elsator.StartTest.mainScreen;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.searchFor;
import static com.elsator.StartTest.signedIn;
import static com.elsator.StartTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.BrowseFragment;
import app.browse.GenresFilterFragment;
import app.browse.NetworksSearchFragment;
import app.home.MovieRowAdapter;
import app.home.TitleRowAdapter;
import app.home.VideoAdController;
import app.ui.home.HomeFragment;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.search.AdapterSuggestionSearch;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.cast.queue.ui.QueueListViewActivity;
import com.elsator.ui.player.cast.settings.CastPreference;
import com.elsator.ui.streaming.StreamingFragment;
import com.elsator.ui.streaming.RelatedstreamingAdapter;
import com.elsator.ui.streaming.StreamingGenresAdapter;
import com.elsator.ui.streaming.StreamingetailsActivity;

import java.util.List;

import media.MediaTitle;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/** Browsing beyond StartTest's: networks, genre kinds, search history, live TV, Home's other rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class BrowseTest extends BackendTest {
    /** Taps the Live tab's first stream and waits for its details. */
    static StreamingetailsActivity firstStream(BaseActivity main) throws Exception {
        // Switches the main screen to the Live tab and takes its fragment, so the stream list
        // below is the one the user sees.
        StreamingFragment live = tab(main, R.id.navigation_live, StreamingFragment.class);
        RecyclerView streams = live.binding.recyclerView;
        // The list is filled only once the backend's answer arrives. Until then the adapter may be
        // missing or empty, and the click below would find no holder at position 0.
        assertTrue(await(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() > 0));
        // Measuring with zero specs (UNSPECIFIED) and laying out in a phone-sized box makes the
        // RecyclerView create its child holders. Without a layout pass,
        // findViewHolderForAdapterPosition returns null and the cast-and-click would fail.
        streams.measure(0, 0);
        streams.layout(0, 0, 1080, 1920);
        ((StreamingGenresAdapter.ItemViewHolder) streams.findViewHolderForAdapterPosition(0)).binding.profileRow.performClick();
        // nextStarted reads the intent the row's click started, and open turns it into the details
        // activity, so the test works on the screen the app chose.
        StreamingetailsActivity details = open(nextStarted(main), StreamingetailsActivity.class);
        // The content layout only becomes visible once the stream's details have loaded, so the
        // returned activity is ready for button taps.
        assertTrue("no details shown", await(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE));
        return details;
    }

    /** Browse's series tab, once the user has switched to it. */
    static GenresFilterFragment seriesTab(BaseActivity main) throws InterruptedException {
        // Selects Browse in the bottom navigation. The inner tabs that follow are built after
        // that, which is why the count is awaited.
        BrowseFragment browse = tab(main, R.id.navigation_browse, BrowseFragment.class);
        assertTrue(await(() -> browse.binding.tabLayout.getTabCount() > 1));
        // Tab index 1 is the series tab; another test in this class checks its label against
        // R.string.series.
        browse.binding.tabLayout.getTabAt(1).select();
        // Selecting a tab swaps the child fragment through the child fragment manager, which does
        // not happen at once, so the lookup waits until a GenresFilterFragment is attached.
        assertTrue(await(() -> browse.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GenresFilterFragment)));
        // The first GenresFilterFragment among the children is taken; the previous line guarantees
        // there is one, so get() does not throw.
        return (GenresFilterFragment) browse.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenresFilterFragment).findFirst().get();
    }

    @Test
    public void aBlankLiveStreamReportAfterASentOneIsNotTakenAsSent() throws Exception {
        // Signed in, because sending a report goes through an account here.
        StreamingetailsActivity details = firstStream(signedIn());
        // A first report is sent in full from the play button's flow, leaving the screen in its
        // after-sent state.
        TitleActionsTest.sendReport(details.binding.playButton, "The picture freezes");
        // The same button opens the report again; this time nothing is typed.
        details.binding.playButton.performClick();
        // The shared check asserts that a blank report is refused and its dialog stays open,
        // rather than reusing the earlier report's sent state.
        TitleActionsTest.assertABlankReportStaysOpen();
    }

    @Test
    public void aLiveStreamsShareAndBackButtonsShareItAndCloseIt() throws Exception {
        StreamingetailsActivity details = firstStream(signedIn());
        // Both buttons must be on screen and touchable before they are tapped, not merely present
        // in the hierarchy.
        StartTest.assertReachable(details.binding.backButton, details.binding.shareButton);
        details.binding.shareButton.performClick();
        // Sharing goes through the system chooser, so the started intent's action is
        // ACTION_CHOOSER rather than a direct send.
        assertEquals(android.content.Intent.ACTION_CHOOSER, nextStarted(details).getAction());
        details.binding.backButton.performClick();
        // isFinishing is true right after finish(), so it shows Back closed the screen without
        // waiting for the lifecycle.
        assertTrue(details.isFinishing());
    }

    @Test
    public void aLiveStreamPlaysItsLinkInThePlayer() throws Exception {
        // Not signed in: playing a plain live stream needs no account.
        StreamingetailsActivity details = firstStream(mainScreen());
        details.binding.secondaryButton.performClick();
        // The secondary button starts the player activity, which is built from the started intent.
        EasyPlexMainPlayer player = open(nextStarted(details), EasyPlexMainPlayer.class);
        MediaTitle stream = details.streamingViewModel.streams.getValue();
        // The stream shown in details and the media item loaded in ExoPlayer must be the same
        // link, checked through the item's local configuration URI.
        assertEquals(stream.getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aLiveStreamsToolbarMenuOpensTheCastSettingsAndTheCastQueue() throws Exception {
        StreamingetailsActivity details = firstStream(mainScreen());
        // The Cast toolbar carries its own menu, separate from the activity's options menu, so it
        // is read from the toolbar.
        android.view.Menu menu = details.binding.toolbar.toolbarCast.getMenu();
        // The media route item is the Cast button; its presence means the Cast framework (shadowed
        // here) set up the toolbar.
        assertTrue("no Cast button in the toolbar", menu.findItem(R.id.media_route_menu_item) != null);
        // performIdentifierAction returns true only when the item exists and a handler took it;
        // the settings item then starts the Cast preference screen.
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
        open(nextStarted(details), CastPreference.class);
        // The queue item opens the Cast queue list, checked the same way through the next started
        // intent.
        assertTrue(menu.performIdentifierAction(R.id.action_show_queue, 0));
        open(nextStarted(details), QueueListViewActivity.class);
    }

    @Test
    public void withWatchAdsToUnlockAFreeAccountPlaysALiveStreamAgainAfterASecondRewardedAd() throws Exception {
        // The panel's ads-to-unlock switch, with rewarded ads from AdMob and their unit (the screen loads its ad only with one).
        StartTest.watchAdsToUnlock(server);
        // The rewarded ad unit is set on the backend before the screen opens, so the details
        // screen has a unit to load from.
        server.setting("ad_unit_id_rewarded", "rewarded-1");
        // Signed in on a free account, so play is gated behind the ad dialog.
        StreamingetailsActivity details = firstStream(signedIn());
        // The link is read once, before the loop, so both plays are compared against the same
        // stream.
        String link = details.streamingViewModel.streams.getValue().getLink();
        // Two rounds: the first ad is used up by the first play, and the screen must load a fresh
        // one for the second.
        for (int play = 0; play < 2; play++) {
            // An ad shows once: the second play needs another one.
            assertTrue("no rewarded ad loaded", await(() -> details.rewardedAd != null));
            details.binding.secondaryButton.performClick();
            // The latest dialog is the unlock choice; its watch-ads view shows the ad, whose
            // reward starts the player.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            EasyPlexMainPlayer player = open(nextStarted(details), EasyPlexMainPlayer.class);
            // Each round must play the same stream link, proving the reward leads to the same
            // stream both times.
            assertEquals(link, player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }

    @Test
    public void aFreeAccountIsRefusedAPremiumOnlyLiveStream() throws Exception {
        // The test's own call: North News 24, the Live tab's first stream, is for subscribers only.
        server.premiumOnly("streaming", "1");
        // Signed in with a free account, which is refused a premium-only stream.
        StreamingetailsActivity details = firstStream(signedIn());
        // The badge tells the user the stream is premium before they tap play.
        assertEquals(View.VISIBLE, details.binding.premiumBadge.getVisibility());
        details.binding.secondaryButton.performClick();
        // The premium offer dialog is recognised by its subscribe button.
        assertTrue("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn) != null);
        // nextStarted returns null when no activity was started, so the refused play opened no
        // player.
        assertEquals("a free account's play started a screen", null, nextStarted(details));
    }

    @Test
    public void aFreeAccountIsRefusedAnEpisodeOfAPremiumOnlySeriesFromHomesLatestEpisodesRow() throws Exception {
        // The test's own call: Deep Field, the series of Home's first latest episode, is for subscribers only.
        server.premiumOnly("series", "2");
        // Signed in with a free account, as for the premium live stream.
        BaseActivity main = signedIn();
        // last(main) is taken as the main screen's current fragment; just after start that is
        // Home.
        HomeFragment home = (HomeFragment) last(main);
        // The latest episodes row fills only after the backend answers; tapping before would find
        // no card.
        assertTrue(await(() -> home.episodeAdapter.getItemCount() > 0));
        ((app.home.EpisodeAdapter.EpisodeViewHolder) StartTest.first(home.binding.episodesRecycler)).binding.container.performClick();
        assertTrue("no premium offer", ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_btn) != null);
        // The refusal must stop at the dialog: no player or other screen is started.
        assertEquals("a free account's play started a screen", null, nextStarted(main));
    }

    @Test
    public void withLiveTvMultiServersAndTheServerChoiceALiveStreamsPlayListsItsServersAndPlaysThePickedOne() throws Exception {
        // The panel's livetv_multi_servers: a stream plays from its list of servers, which the server choice lists with their languages.
        server.setting("livetv_multi_servers", 1);
        // Server choice is on too, so play lists the stream's servers in a dialog instead of
        // playing straight away.
        server.setting("server_dialog_selection", 1);
        // Signed out: the server list does not need an account.
        StreamingetailsActivity details = firstStream(mainScreen());
        // Play opens the server dialog rather than the player, because both settings are on.
        details.binding.secondaryButton.performClick();
        MediaTitle stream = details.streamingViewModel.streams.getValue();
        // The server dialog is an AppCompat AlertDialog whose list view holds one row per video of
        // the stream.
        android.widget.ListView servers = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Each row reads server and language joined by " - ", for example a server "Main" in "EN"
        // reads "Main - EN"; row 0 is the stream's first video.
        assertEquals(stream.getVideos().get(0).getServer() + " - " + stream.getVideos().get(0).getLang(), servers.getAdapter().getItem(0).toString());
        // performItemClick with a real row view from the adapter triggers the dialog's click
        // listener as a tap on that row would.
        servers.performItemClick(servers.getAdapter().getView(0, null, servers), 0, 0);
        EasyPlexMainPlayer player = open(nextStarted(details), EasyPlexMainPlayer.class);
        // The player gets the picked video's link, not the stream's top-level link.
        assertEquals(stream.getVideos().get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aLiveStreamsRelatedRowListsItsCategorysStreamsAndATapOpensOne() throws Exception {
        StreamingetailsActivity details = firstStream(mainScreen());
        // rvMyLike is the related streams row under the details.
        RecyclerView related = details.binding.rvMyLike;
        // The related list is loaded after the details, so its adapter is awaited before anything
        // is read.
        assertTrue("no related streams listed", await(() -> related.getAdapter() != null && related.getAdapter().getItemCount() > 0));
        // With streams in the row, the empty notice stays hidden.
        assertEquals(View.GONE, details.binding.emptyView.getVisibility());
        // A short 400-pixel box is enough for one row of cards; the layout pass creates the first
        // holder.
        related.measure(0, 0);
        related.layout(0, 0, 1080, 400);
        RelatedstreamingAdapter.StreamingViewHolder first = (RelatedstreamingAdapter.StreamingViewHolder) related.findViewHolderForAdapterPosition(0);
        String name = first.binding.itemTitle.getText().toString();
        // The related row must not list the stream already shown.
        assertFalse(name.equals(details.binding.titleText.getText().toString()));
        // The card's item layout carries the click that opens a stream.
        first.binding.itemLayout.performClick();
        // A new details activity is opened for the tapped stream; the first one stays behind it.
        StreamingetailsActivity other = open(nextStarted(details), StreamingetailsActivity.class);
        // The new screen's title loads asynchronously, so it is polled until it matches the tapped
        // card's name.
        assertTrue("the related stream did not open", await(() -> name.equals(other.binding.titleText.getText().toString())));
    }

    @Test
    public void aLiveCategoryPickedInTheSpinnerListsItsStreams() throws Exception {
        // Signed out: the Live tab's categories and streams need no account.
        StreamingFragment live = tab(mainScreen(), R.id.navigation_live, StreamingFragment.class);
        RecyclerView streams = live.binding.recyclerView;
        // Picked as soon as the categories show: no later answer takes the pick back.
        assertTrue(await(() -> live.binding.genresSpinner.getAdapter() != null && live.binding.genresSpinner.getAdapter().getCount() > 1));
        // Position 1 is the second category, which the assertions below name as Sports.
        live.binding.genresSpinner.setSelection(1);
        // The spinner lists each category by its name.
        android.widget.SpinnerAdapter categories = live.binding.genresSpinner.getAdapter();
        // getView builds the spinner row for position 1 so its text can be read as the user sees
        // it.
        assertEquals("Sports", ((android.widget.TextView) categories.getView(1, null, live.binding.genresSpinner)).getText().toString());
        // The title above the grid follows the picked category at once.
        assertEquals("Sports", live.binding.titleText.getText().toString());
        // The paged list of the category's streams is compared as a set of names, so order does
        // not matter.
        assertTrue("the category's streams are not listed", await(() -> java.util.Set.of("Goal Line", "Court Side")
                .equals(names(((androidx.paging.PagedListAdapter<?, ?>) streams.getAdapter()).getCurrentList()))));
        // A deadline 1.5 seconds ahead; awaiting it lets any late answer for the earlier category
        // arrive and be handled.
        long settled = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > settled);
        // After that wait the title must still be Sports, so no late answer reverted the pick.
        assertEquals("Sports", live.binding.titleText.getText().toString());
    }

    @Test
    public void aLiveCategoryWhosePageFailsEndsItsLoadWithAnEmptyList() throws Exception {
        // Same start as the previous test: the Live tab, signed out.
        StreamingFragment live = tab(mainScreen(), R.id.navigation_live, StreamingFragment.class);
        // Waiting for at least two categories makes position 1 selectable below.
        assertTrue(await(() -> live.binding.genresSpinner.getAdapter() != null && live.binding.genresSpinner.getAdapter().getCount() > 1));
        // The first category's streams are listed before its pages start failing.
        assertTrue(await(() -> live.genresAdapter.getCurrentList() != null && !live.genresAdapter.getCurrentList().isEmpty()));
        // From here on, requests under this path get a 500, so the next category's page load
        // fails.
        server.failPath("/api/categories/streaming/show/", 500);
        // Picking the second category asks for its page, which now fails.
        live.binding.genresSpinner.setSelection(1);
        // The failed load has to end with an empty list, not a null one: a null list means the
        // load never delivered anything.
        assertTrue("the failed category's load never ended", await(() -> live.genresAdapter.getCurrentList() != null
                && live.genresAdapter.getCurrentList().isEmpty()));
    }

    @Test
    public void withLiveTvTypeOneTheLiveTabListsEveryStreamInOneGridAndATapOpensIt() throws Exception {
        // The panel's Live TV type 1: one grid of every stream in place of the category screen.
        server.setting("livetv_type", 1);
        BaseActivity main = mainScreen();
        // With this setting the Live tab holds LiveChannelsFragment instead of the category
        // screen.
        live.LiveChannelsFragment live = tab(main, R.id.navigation_live, live.LiveChannelsFragment.class);
        // The grid fills from the backend; its count is polled until at least one stream is there.
        assertTrue("no streams listed", await(() -> live.adapter.getItemCount() > 0));
        // The progress bar is hidden once the streams have been listed.
        assertEquals(View.GONE, live.progressBar.getVisibility());
        RecyclerView streams = live.recyclerView;
        // The grid is laid out in a phone-sized box so position 0 has a holder to click.
        streams.measure(0, 0);
        streams.layout(0, 0, 1080, 1920);
        // The first listed title is read before the tap, to compare it with the details that open.
        MediaTitle first = (MediaTitle) live.adapter.getCurrentList().get(0);
        ((StreamingGenresAdapter.ItemViewHolder) streams.findViewHolderForAdapterPosition(0)).binding.profileRow.performClick();
        StreamingetailsActivity details = open(nextStarted(main), StreamingetailsActivity.class);
        // The details screen is ready once its view model holds the stream.
        assertTrue("no details shown", await(() -> details.streamingViewModel.streams.getValue() != null));
        // The opened stream is the one tapped, compared by name.
        assertEquals(first.getName(), details.streamingViewModel.streams.getValue().getName());
    }

    @Test
    public void aLiveStreamAddedToFavouritesShowsAsFavouriteWhenOpenedAgainAndATapRemovesIt() throws Exception {
        // Signed in: favourites are kept on the account.
        StreamingetailsActivity details = firstStream(signedIn());
        // The favourite layout toggles the stream in the watchlist.
        details.binding.favoriteLayout.performClick();
        // The added toast carries the app's own string, so the text comes from resources.
        assertTrue(await(() -> details.getString(R.string.added_to_watchlist).equals(ShadowToast.getTextOfLatestToast())));
        // A second details screen is built from the same intent and run through setup, as if the
        // user opened the stream again.
        StreamingetailsActivity again = org.robolectric.Robolectric.buildActivity(StreamingetailsActivity.class, details.getIntent()).setup().get();
        // isFavorite turns true once the screen has read the stream's favourite state.
        assertTrue(await(() -> again.isFavorite));
        again.binding.favoriteLayout.performClick();
        // A second tap on the reopened screen removes the stream; its toast text is compared
        // literally.
        assertTrue("not removed", await(() -> "Removed From Watchlist".equals(ShadowToast.getTextOfLatestToast())));
        // A third instance built from the same intent reads the favourite state afresh.
        StreamingetailsActivity third = org.robolectric.Robolectric.buildActivity(StreamingetailsActivity.class, details.getIntent()).setup().get();
        // The favourite state arrives through LiveData; it is awaited before its status is read.
        assertTrue(await(() -> third.loginViewModel.favoriteStateLiveData.getValue() != null));
        // Status 0 means the stream is no longer a favourite.
        assertEquals(0, third.loginViewModel.favoriteStateLiveData.getValue().getStatus());
    }

    @Test
    public void signedOutALiveStreamAddedToMyListIsKeptInTheLocalWatchlist() throws Exception {
        // Signed out, so the favourite must go into the local watchlist instead of the account.
        StreamingetailsActivity details = firstStream(mainScreen());
        // The stream's id is a string; it is parsed to the int that the local lookup takes.
        int id = Integer.parseInt(details.streamingViewModel.streams.getValue().getId());
        // Tapping favourite while signed out stores the stream locally.
        details.binding.favoriteLayout.performClick();
        // The local lookup runs on a pool thread and join waits for its answer; await repeats it
        // until the stream is found.
        assertTrue("not kept", await(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> details.linkResolver.query.hasStream(id)).join()));
    }

    @Test
    public void aFoundSearchIsKeptAsASuggestionUntilTheSettingsClearIt() throws Exception {
        // Signed in, so the settings entry used below is reachable.
        BaseActivity main = signedIn();
        DiscoverFragment search = tab(main, R.id.navigation_search, DiscoverFragment.class);
        // searchFor types the query and waits for its results; a query that finds something is
        // stored as a suggestion.
        searchFor(search, "orbit");
        // The next search screen offers the query under its box.
        tab(main, R.id.navigation_home, HomeFragment.class);
        DiscoverFragment next = tab(main, R.id.navigation_search, DiscoverFragment.class);
        // Tapping the box opens the suggestion list.
        next.binding.searchInput.performClick();
        // The newest query heads the list.
        assertEquals("orbit", next.suggestionAdapter.items.get(0));
        tab(main, R.id.navigation_home, HomeFragment.class);
        // The welcome view on Home opens the settings screen.
        main.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(main), SettingsActivity.class);
        // This settings group clears the search history and confirms it with a toast.
        settings.binding.settingsGroupThree.performClick();
        assertEquals(settings.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
        // A fresh suggestion adapter reads the stored history, which must now be empty.
        assertTrue(new AdapterSuggestionSearch(settings).getSuggestions().isEmpty());
    }

    @Test
    public void aSearchThatFindsNothingIsNotKept() throws Exception {
        // Signed out: search works without an account.
        DiscoverFragment search = tab(mainScreen(), R.id.navigation_search, DiscoverFragment.class);
        // Typing the text starts the search; no submit is needed.
        search.binding.searchInput.setText("zzqx");
        // getSearchResults stays null until the backend answers, so a non-null result means the
        // search ended.
        assertTrue("no answer", await(() -> search.getSearchResults() != null));
        assertTrue(search.getSearchResults().isEmpty());
        // No results shows the empty state.
        assertEquals(View.VISIBLE, search.binding.emptyState.getVisibility());
        // The query that found nothing must not have been stored as a suggestion.
        assertTrue(new AdapterSuggestionSearch(search.requireContext()).getSuggestions().isEmpty());
    }

    @Test
    public void theQueryJustClearedIsSearchedAgainFromItsSuggestion() throws Exception {
        DiscoverFragment search = tab(mainScreen(), R.id.navigation_search, DiscoverFragment.class);
        // A search that finds something, so the query is stored for the suggestion list.
        searchFor(search, "orbit");
        // The box's clear button empties it; a moment later the user opens the offered queries and taps the one just cleared.
        search.binding.clearButton.performClick();
        // A half-second pause stands for the user's moment between clearing the box and opening
        // the suggestions.
        Thread.sleep(500);
        // settled is asserted true once pending work has run, so the clear has fully taken effect.
        assertTrue(StartTest.settled());
        search.binding.searchInput.performClick();
        RecyclerView offered = search.binding.suggestionsList;
        ((AdapterSuggestionSearch.SuggestionHolder) StartTest.first(offered)).text.performClick();
        // The search is done when its single result is listed and the progress bar is gone.
        assertTrue("the query is not searched again", await(() -> search.searchAdapter.getItemCount() == 1
                && search.binding.progressBar.getVisibility() == View.GONE));
        // The one result for the query is the movie Quiet Orbit.
        assertEquals("Quiet Orbit", search.searchAdapter.items.get(0).getTitle());
        // The results layout is shown again after the box was cleared.
        assertEquals(View.VISIBLE, search.binding.resultsLayout.getVisibility());
    }

    @Test
    public void aMovieFoundAfterALiveStreamIsListedWithItsRating() throws Exception {
        // Signed out, on the Search tab.
        DiscoverFragment search = tab(mainScreen(), R.id.navigation_search, DiscoverFragment.class);
        // A query that finds the live stream, so its row is created first.
        searchFor(search, "North News");
        // Laying out the first row makes the stream's holder exist, so the next query's result
        // reuses it.
        StartTest.first(search.binding.resultsList);
        // The next query's movie takes the row that listed the stream.
        search.binding.searchInput.setText("orbit");
        // The new result is awaited by count and title so the old stream row is gone.
        assertTrue(await(() -> search.searchAdapter.getItemCount() == 1 && "Quiet Orbit".equals(search.searchAdapter.items.get(0).getTitle())));
        com.elsator.ui.search.SearchAdapter.SearchViewHolder row = (com.elsator.ui.search.SearchAdapter.SearchViewHolder) StartTest.first(search.binding.resultsList);
        // isShown needs the views and all their parents visible, so the rating and info row are
        // really on screen, not left hidden from the stream row.
        assertTrue("the movie's rating is hidden", row.binding.ratingBar.isShown() && row.binding.infoRow.isShown());
    }

    @Test
    public void searchResultsStayListedWhenTheUserComesBackFromAnOpenedOne() throws Exception {
        // An ActivityController, not just an activity, so the test can drive the main screen's
        // lifecycle below.
        org.robolectric.android.controller.ActivityController<BaseActivity> main = org.robolectric.Robolectric.buildActivity(BaseActivity.class, StartTest.launched()).setup();
        DiscoverFragment search = tab(main.get(), R.id.navigation_search, DiscoverFragment.class);
        // The query finds the anime Sky Foxes.
        searchFor(search, "Sky Foxes");
        RecyclerView results = search.binding.resultsList;
        ((com.elsator.ui.search.SearchAdapter.SearchViewHolder) StartTest.first(results)).binding.ratingCard.performClick();
        // The opened anime covers the main screen, and its Back shows the main screen again, twice over.
        open(nextStarted(main.get()), AnimeDetailsActivity.class);
        // Each pass pauses and stops the main screen and then restarts and resumes it, as a second
        // activity covering it and Back would.
        for (int i = 0; i < 2; i++) {
            main.pause().stop();
            main.restart().resume();
            // After each return, pending work is allowed to run before the next check.
            assertTrue(StartTest.settled());
        }
        // The query stays in the box after returning.
        assertEquals("Sky Foxes", search.binding.searchInput.getText().toString());
        // The results are compared by name in order; the list must still hold just the one title,
        // not emptied or duplicated.
        assertEquals(List.of("Sky Foxes"), search.searchAdapter.items.stream().map(MediaTitle::getName).collect(java.util.stream.Collectors.toList()));
    }

    /** The titles of the backend's first network (North Channel): its movies, series and animes. */
    static final java.util.Set<String> NORTH_CHANNEL = java.util.Set.of("Iron Harbor", "Night Signal", "Rooftop Cinema", "Flat Share", "Steel Garden");

    /** The names of the listed titles. */
    static java.util.Set<String> names(java.util.List<?> titles) {
        // A set, so the same name listed twice counts once and order does not matter.
        java.util.Set<String> names = new java.util.HashSet<>();
        // Movies carry a title; other titles may have none, and then their name is used, so one
        // set mixes movies, series and animes.
        titles.forEach(t -> names.add(((MediaTitle) t).getTitle() != null ? ((MediaTitle) t).getTitle() : ((MediaTitle) t).getName()));
        // An empty list gives an empty set.
        return names;
    }

    @Test
    public void browsesNetworksTabListsThePickedNetworksTitles() throws Exception {
        // Signed out, on the Browse tab.
        BrowseFragment browse = tab(mainScreen(), R.id.navigation_browse, BrowseFragment.class);
        // Tab index 2 exists only once a third tab is added, so the count is awaited.
        assertTrue(await(() -> browse.binding.tabLayout.getTabCount() > 2));
        // The third tab is the networks tab here, checked by its label.
        assertEquals(browse.getString(R.string.networks), browse.binding.tabLayout.getTabAt(2).getText().toString());
        browse.binding.tabLayout.getTabAt(2).select();
        // The networks fragment appears after the tab switch; its lookup is polled until it
        // exists.
        assertTrue(await(() -> browse.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NetworksSearchFragment)));
        // The first NetworksSearchFragment among the children is taken.
        NetworksSearchFragment networks = (NetworksSearchFragment) browse.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NetworksSearchFragment).findFirst().get();
        // The first network (North Channel) is picked: its movies, series and animes are listed.
        // The backend pages four titles at a time: the grid asks for the next page as it shows the first.
        assertTrue("no network's titles listed", await(() -> networks.adapter.getItemCount() == 5));
        // The heading above the grid names the picked network.
        assertEquals("North Channel", networks.binding.selectedTitle.getText().toString());
        // The spinner shows each network by its name.
        android.widget.SpinnerAdapter spinner = networks.binding.genreSpinner.getAdapter();
        // getView builds the spinner's row 0 so its text can be checked as shown.
        assertEquals("North Channel", ((android.widget.TextView) spinner.getView(0, null, networks.binding.genreSpinner)).getText().toString());
        // The listed names must match exactly the network's five titles.
        assertEquals(NORTH_CHANNEL, names(networks.adapter.getCurrentList()));
    }

    @Test
    public void withTheNetworksGridLayoutANetworksTapListsItsTitles() throws Exception {
        // The panel's first networks layout: a grid of the networks, each opening its titles.
        server.setting("default_layout_networks", "Layout1");
        // Signed in for this layout.
        BrowseFragment browse = tab(signedIn(), R.id.navigation_browse, BrowseFragment.class);
        // With this layout the networks tab holds NetworksFragment, found among the child
        // fragments when it appears.
        assertTrue(await(() -> browse.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.browse.NetworksFragment)));
        app.browse.NetworksFragment networks = (app.browse.NetworksFragment) browse.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.browse.NetworksFragment).findFirst().get();
        // The grid of network cards.
        RecyclerView grid = networks.binding.recycler;
        // The cards come with the networks answer; the count is polled until at least one is
        // there.
        assertTrue("no networks", await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        grid.measure(0, 0);
        // Laid out so position 0 has a holder.
        grid.layout(0, 0, 1080, 1920);
        app.browse.NetworksAdapter.CategoryViewHolder card = (app.browse.NetworksAdapter.CategoryViewHolder) grid.findViewHolderForAdapterPosition(0);
        // The card is the network's logo alone (its logo_path).
        assertTrue("the network's card shows no logo", await(() -> card.binding.iconView.getDrawable() != null));
        View ripple = card.binding.rippleLayout;
        // The ripple hands a tap to its content.
        (ripple.hasOnClickListeners() ? ripple : ((android.view.ViewGroup) ripple).getChildAt(0)).performClick();
        // The network's titles open in a dialog, not a new activity.
        android.app.Dialog titles = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's heading is the tapped network's name.
        assertEquals("North Channel", ((android.widget.TextView) titles.findViewById(R.id.movietitle)).getText().toString());
        RecyclerView list = titles.findViewById(R.id.rv_movies_genres);
        // Five titles as in the networks tab, so both backend pages are loaded here too.
        assertTrue("the network's titles are not listed", await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5));
        // The list's adapter is an ItemsPresenter, whose current list is compared with the
        // network's titles.
        assertEquals(NORTH_CHANNEL, names(((app.home.ItemsPresenter) list.getAdapter()).getCurrentList()));
        // The notifications' "Clear All" isn't offered here, and the close button stays on screen above the list.
        assertEquals(View.GONE, titles.findViewById(R.id.btn_clearAll).getVisibility());
        // reachable checks the close button can be touched by the user, not just that it exists.
        assertTrue("the close button is not reachable", StartTest.reachable(titles.findViewById(R.id.bt_close)));
    }

    @Test
    public void browseSwitchesToTheSeriesAndListsAGenresSeries() throws Exception {
        // Signed out, on the Browse tab.
        BrowseFragment browse = tab(mainScreen(), R.id.navigation_browse, BrowseFragment.class);
        // Tab index 1 is available once at least two tabs exist.
        assertTrue(await(() -> browse.binding.tabLayout.getTabCount() > 1));
        // The second tab's label is the series string.
        assertEquals(browse.getString(R.string.series), browse.binding.tabLayout.getTabAt(1).getText().toString());
        browse.binding.tabLayout.getTabAt(1).select();
        // The series fragment appears after the switch.
        assertTrue(await(() -> browse.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GenresFilterFragment)));
        // The first GenresFilterFragment among the children is taken.
        GenresFilterFragment series = (GenresFilterFragment) browse.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenresFilterFragment).findFirst().get();
        // The sort spinner's first selection fills the grid too, before or after the first genre's list: the user
        // picks the second genre once the genres are there and that list has come.
        assertTrue(await(() -> series.binding.genreSpinner.getCount() > 1 && StartTest.listed(series.viewModel.seriesByFirstSort)));
        // Position 1 is the second genre; it is picked only once both earlier lists are in, so
        // neither overwrites the pick.
        series.binding.genreSpinner.setSelection(1);
        // The genre's display name is read from the spinner's item, which is a CastMember here.
        String picked = ((app.model.credits.CastMember) series.binding.genreSpinner.getItemAtPosition(1)).getName();
        // Every listed title must be a series ("serie") with the picked genre among its genres,
        // and the heading must name it.
        assertTrue("no genre's series listed", await(() -> picked.equals(series.binding.selectedTitle.getText().toString())
                && series.adapter.getItemCount() > 0 && series.adapter.getCurrentList().stream()
                .allMatch(t -> "serie".equals(((MediaTitle) t).getType()) && ((MediaTitle) t).getGenres().stream().anyMatch(g -> g.getName().equals(picked)))));
    }

    @Test
    public void theMoviesTabsGenreListsThatGenresMoviesOnly() throws Exception {
        // The movies tab with its genres and first sort loaded and all requests answered.
        app.browse.GenresAnimatedFragment movies = moviesTab();
        // Comedy: three movies (the backend's series Flat Share and anime Tea House Spirits are comedies too).
        movies.binding.spinner.setSelection(2);
        // Only the three comedy movies; a list with the comedy series or anime would not match the
        // set.
        assertTrue("not the genre's movies", await(() -> "Comedy".equals(movies.binding.selectedTitle.getText().toString())
                && java.util.Set.of("The Borrowed Bicycle", "Last Stop Diner", "Rooftop Cinema").equals(names(movies.adapter.getCurrentList()))));
    }

    @Test
    public void theSeriesTabsByRatingSortListsTheBestRatedSeriesFirst() throws Exception {
        // Signed out, on the series tab.
        GenresFilterFragment series = seriesTab(mainScreen());
        // The genre spinner's first selection loads its genre's list and the sort spinner's first selection its own,
        // in either order: the sort is picked once both have been answered (a later one would replace the sorted list).
        assertTrue(await(() -> series.binding.genreSpinner.getCount() > 0 && StartTest.listed(series.viewModel.seriesByFirstSort)));
        // Every pending request is answered before the sort is picked.
        assertTrue(StartTest.settled());
        // Position 2 in the sort spinner is by rating.
        series.binding.filter.setSelection(2);
        // The label shows the sort's name, three series are listed, and each is rated no higher
        // than the one before it.
        assertTrue("not sorted by rating", await(() -> series.binding.selectedSort.getText().toString().equals(series.getString(R.string.by_rating))
                && series.adapter.getItemCount() == 3 && byRating(series.adapter.getCurrentList())));
    }

    @Test
    public void theMoviesTabsSortsListEveryMovieInTheirOrderAsTheGridIsScrolled() throws Exception {
        // The movies tab, loaded and settled.
        app.browse.GenresAnimatedFragment movies = moviesTab();
        // The backend's seven movies come in two pages.
        sortsListInTheirOrder(movies.binding, movies.adapter, 7, 1, 2, 3, 4);
    }

    // The earlier sort's answer is held back on the server until the gate opens.
    @Test
    public void aSortPickedWhileAnEarlierSortIsStillLoadingKeepsItsOrderWhenTheEarlierOneArrives() throws Exception {
        app.browse.GenresAnimatedFragment movies = moviesTab();
        // Latest added is picked, and its answer is still on its way when the user picks by rating.
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // Only the latest-added path is held; other requests are answered as usual.
        server.holdFile("/api/movies/latestadded/stub-install-1", sent, gate);
        // Position 1 in the sort spinner is latest added; its request goes out and stays
        // unanswered.
        movies.binding.filter.setSelection(1);
        // The request must have reached the server before the second pick, so it is really in
        // flight.
        assertTrue("latest added is not asked for", await(() -> sent.getCount() == 0));
        // Position 2 is by rating, picked while latest added is still pending.
        movies.binding.filter.setSelection(2);
        // The grid is scrolled until all seven movies are listed highest rated first; SORTS index
        // 1 is by rating, reversed for descending.
        assertTrue("not by rating", scrolledUntil(movies.binding.recyclerView,
                () -> movies.adapter.getItemCount() == 7 && inOrder(movies.adapter.getCurrentList(), SORTS.get(1).reversed())));
        // The held latest-added answer is released only now.
        gate.countDown();
        // The released answer is allowed to be handled.
        assertTrue(StartTest.settled());
        // The label must still name by rating.
        assertEquals(movies.getString(R.string.by_rating), movies.binding.selectedSort.getText().toString());
        // The list must still be in rating order, so the late answer did not replace it.
        assertTrue("the earlier sort's list replaced the picked one", inOrder(movies.adapter.getCurrentList(), SORTS.get(1).reversed()));
    }

    @Test
    public void theAnimesTabsLatestYearAndViewsSortsListInTheirOrder() throws Exception {
        // The anime switch on, so Browse has an animes tab.
        server.setting("anime", 1);
        // The animes tab, with its genres and first sort loaded.
        app.browse.GenresFragment animes = animesTab();
        // Three animes, checked under positions 1, 3 and 4: latest added, by year and by views.
        sortsListInTheirOrder(animes.binding, animes.adapter, 3, 1, 3, 4);
    }

    /** The orders of a genre browse screen's sort spinner, each from its position 1 on: latest added, by rating, by year, by views. */
    static final java.util.List<java.util.Comparator<MediaTitle>> SORTS = java.util.List.of(java.util.Comparator.comparing(MediaTitle::getCreatedAt),
            java.util.Comparator.comparingDouble(MediaTitle::getVoteAverage),
            java.util.Comparator.comparing(t -> t.getReleaseDate() != null ? t.getReleaseDate() : t.getFirstAirDate()),
            java.util.Comparator.comparingInt(t -> Integer.parseInt(t.getViews())));

    /** Picks each of the sorts in the screen's spinner: scrolled to its end, the grid lists the count titles, first first in that order. */
    static void sortsListInTheirOrder(app.databinding.GenreFragmentBinding screen, app.browse.GenresAdapter adapter, int count, int... sorts) throws Exception {
        // Each given spinner position is picked in turn.
        for (int sort : sorts) {
            // Picking a position sets the sort that the grid then lists by.
            screen.filter.setSelection(sort);
            // SORTS starts at spinner position 1, hence sort - 1. Each comparator is ascending, so
            // reversed() gives the descending order the screen lists, largest first.
            java.util.Comparator<MediaTitle> order = SORTS.get(sort - 1).reversed();
            // settled is checked first, so earlier requests are answered; then the grid is
            // scrolled until it holds count titles in order. The message carries the sort's label.
            assertTrue(screen.selectedSort.getText() + ": not every title in order", StartTest.settled() && scrolledUntil(screen.recyclerView,
                    () -> adapter.getItemCount() == count && inOrder(adapter.getCurrentList(), order)));
        }
    }

    /** Scrolls the grid to its end as a user does (its last cards ask for the next page) until the condition holds. */
    static boolean scrolledUntil(RecyclerView grid, java.util.function.BooleanSupplier condition) throws Exception {
        // await repeats the block until the condition holds, so each round scrolls again and the
        // next page can append.
        return await(() -> {
            // An exact 1080x1920 size keeps the grid a fixed height, so its content can run past
            // it and scrolling has somewhere to go.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // Laid out in that box so its children exist before scrolling.
            grid.layout(0, 0, 1080, 1920);
            // A large scroll brings the last cards into view; per the method's comment, they ask
            // for the next page.
            grid.scrollBy(0, 5000);
            // The condition is checked after the scroll, inside the polled block.
            return condition.getAsBoolean();
        });
    }

    /** Whether the titles are listed in the order. */
    static boolean inOrder(java.util.List<?> titles, java.util.Comparator<MediaTitle> order) {
        // Each adjacent pair is compared; a list of zero or one title passes.
        for (int i = 1; i < titles.size(); i++) {
            // A positive compare means the pair is out of order. Ties pass: with reversed rating,
            // 8.1 before 7.4 gives a negative value and 7.4 before 7.4 gives zero, so both pass.
            if (order.compare((MediaTitle) titles.get(i - 1), (MediaTitle) titles.get(i)) > 0) {
                // One pair out of order is enough to fail.
                return false;
            }
        }
        // Reached only if no pair was out of order.
        return true;
    }

    /** Whether the titles are listed best rated first. */
    private static boolean byRating(java.util.List<?> titles) {
        // Each adjacent pair is checked directly on vote average.
        for (int i = 1; i < titles.size(); i++) {
            // A lower rating before a higher one breaks the order; equal ratings pass, so 8.0,
            // 8.0, 6.5 is in order.
            if (((MediaTitle) titles.get(i - 1)).getVoteAverage() < ((MediaTitle) titles.get(i)).getVoteAverage()) {
                // Fails on the first out-of-order pair.
                return false;
            }
        }
        // No out-of-order pair was found.
        return true;
    }

    /** The first card of a Home row that MovieRowAdapter fills. */
    private static MovieRowAdapter.Section3Holder firstCard(RecyclerView row) {
        // Zero specs measure the row unconstrained before it is laid out.
        row.measure(0, 0);
        // A 600-pixel-high box holds one row of cards, creating the first holder.
        row.layout(0, 0, 1080, 600);
        // The cast holds only for rows that MovieRowAdapter fills with Section3 cards.
        return (MovieRowAdapter.Section3Holder) row.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void homesLatestSeriesLatestAnimeAndFeaturedItemOpenTheirTitles() throws Exception {
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // last(main) is the current fragment, Home here.
        HomeFragment home = (HomeFragment) last(main);
        // The latest series, latest anime and featured rows all fill from the backend; each must
        // have data before its first card is tapped.
        assertTrue(await(() -> home.rowAdapterX.section5 != null && home.rowAdapterV.section3 != null && home.adapterWrapper.getItemCount() > 0));
        // Latest series
        RecyclerView series = home.binding.recyclerX;
        series.measure(0, 0);
        // Laid out so position 0 has a holder.
        series.layout(0, 0, 1080, 600);
        // The first series is read before the tap, to check the opened screen.
        MediaTitle serieTitle = home.rowAdapterX.section5.get(0);
        ((MovieRowAdapter.Section5Holder) series.findViewHolderForAdapterPosition(0)).binding.cardView.performClick();
        SerieDetailsActivity serie = open(nextStarted(main), SerieDetailsActivity.class);
        // The series screen is ready once its episodes are listed.
        assertTrue("no episodes shown", await(() -> serie.binding.episodesRecycler.getAdapter() != null && serie.binding.episodesRecycler.getAdapter().getItemCount() > 0));
        // The series screen was opened with the tapped series under the "movie" extra, compared by
        // id.
        assertEquals(serieTitle.getId(), ((MediaTitle) serie.getIntent().getParcelableExtra("movie")).getId());
        // Latest anime
        MediaTitle animeTitle = home.rowAdapterV.section3.get(0);
        // recyclerV is the latest anime row, whose Section3 card opens the anime.
        firstCard(home.binding.recyclerV).binding.cardView.performClick();
        AnimeDetailsActivity anime = open(nextStarted(main), AnimeDetailsActivity.class);
        // The anime screen's dislikeText view carries the title's name here; it is polled until it
        // shows the tapped anime.
        assertTrue("no anime details", await(() -> animeTitle.getName().equals(anime.binding.dislikeText.getText().toString())));
        // The featured slider
        RecyclerView slider = home.binding.secondRecycler;
        slider.measure(0, 0);
        // Laid out so the first featured holder exists.
        slider.layout(0, 0, 1080, 600);
        // The first featured item is a StreamInfo; it is read before the tap.
        app.model3.StreamInfo featured = (app.model3.StreamInfo) home.adapterWrapper.items.get(0);
        ((TitleRowAdapter.TitleHolder) slider.findViewHolderForAdapterPosition(0)).image.performClick();
        MovieDetailsActivity movie = open(nextStarted(main), MovieDetailsActivity.class);
        // The featured movie's details screen shows its title once loaded.
        assertTrue("the featured title didn't open", await(() -> featured.getTitle().equals(movie.binding.textMovieTitle.getText().toString())));
    }

    @Test
    public void homesGenreTilesShowTheirGenresPictures() throws Exception {
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        RecyclerView tiles = home.binding.genreRecycler;
        // The genre tiles come with the backend's answer; at least one is awaited.
        assertTrue("no genre tiles", await(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0));
        tiles.measure(0, 0);
        // Laid out so the first tile's holder exists.
        tiles.layout(0, 0, 1080, 600);
        // A tile is the genre's picture alone (its image_url), with no name beside it.
        android.widget.ImageView picture = ((genres.GenreAdapter.GenreViewHolder) tiles.findViewHolderForAdapterPosition(0)).binding.iconView;
        // The picture loads asynchronously; a drawable appears once it is set.
        assertTrue("the genre's tile shows no picture", await(() -> picture.getDrawable() != null));
    }

    @Test
    public void withTheDiscoverGridTheSearchTabsGenreCardsShowTheirGenresPictures() throws Exception {
        // The panel's discover style 1: the Search tab is a grid of the genres, each card its name and picture.
        server.setting("discover_style", 1);
        // Signed in, on the Search tab.
        DiscoverFragment search = tab(signedIn(), R.id.navigation_search, DiscoverFragment.class);
        RecyclerView grid = search.binding.genresList;
        // The genre cards come with the backend's answer.
        assertTrue("no genre cards", await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        grid.measure(0, 0);
        // Laid out so position 0 has a holder.
        grid.layout(0, 0, 1080, 1920);
        // The first card's icon view is the picture checked below.
        android.widget.ImageView picture = ((com.elsator.ui.search.DiscoverStyleAdapter.MainViewHolder) grid.findViewHolderForAdapterPosition(0)).binding.iconView;
        // The card's picture is the genre's image_url; until it comes the card shows the placeholder.
        assertTrue("the genre's card shows no picture", await(() -> picture.getDrawable() != null
                && org.robolectric.Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.discover_placeholder));
    }

    @Test
    public void homesFeaturedSerieAndAnimeCardsOpenTheirTitlesScreens() throws Exception {
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) last(main);
        // More than three featured items so position 3 exists.
        assertTrue(await(() -> home.adapterWrapper.getItemCount() > 3));
        RecyclerView slider = home.binding.secondRecycler;
        // The backend's featured row: Paper Lanterns, the series Deep Field, Quiet Orbit, the anime Sky Foxes.
        slider.scrollToPosition(1);
        slider.measure(0, 0);
        // A layout pass after the scroll creates the holder for position 1.
        slider.layout(0, 0, 1080, 600);
        ((TitleRowAdapter.TitleHolder) slider.findViewHolderForAdapterPosition(1)).image.performClick();
        SerieDetailsActivity serie = open(nextStarted(main), SerieDetailsActivity.class);
        // The series screen's castText view shows the series name here, polled until loaded.
        assertTrue("the featured series didn't open", await(() -> "Deep Field".equals(serie.binding.castText.getText().toString())));
        // Position 3 is the anime; it is scrolled into the window the same way.
        slider.scrollToPosition(3);
        // A second layout pass creates its holder.
        slider.layout(0, 0, 1080, 600);
        ((TitleRowAdapter.TitleHolder) slider.findViewHolderForAdapterPosition(3)).image.performClick();
        AnimeDetailsActivity anime = open(nextStarted(main), AnimeDetailsActivity.class);
        // The anime screen's dislikeText shows its name here.
        assertTrue("the featured anime didn't open", await(() -> "Sky Foxes".equals(anime.binding.dislikeText.getText().toString())));
    }

    @Test
    public void withCustomContentOnAGenreRowsSeeAllListsThatGenresTitles() throws Exception {
        // The panel's switch for Home's custom rows.
        server.setting("enablecustomcontent", 1);
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        // The custom genre rows are added as children of genreRowsLayout once loaded.
        assertTrue("no genre rows", await(() -> home.binding.genreRowsLayout.getChildCount() > 0));
        // Child 0 is the first row's title view, holding its name and see-all.
        View title = home.binding.genreRowsLayout.getChildAt(0);
        // The row's title text is the genre's name used to check the list.
        String genre = ((android.widget.TextView) title.findViewById(R.id.row_title)).getText().toString();
        // tapSeeAll makes sure the see-all is visible before tapping it.
        tapSeeAll(title.findViewById(R.id.contentall));
        // The see-all list must hold titles, each with that genre among its genres.
        assertTrue("the genre's titles are not listed", await(() -> home.dataSource.getCurrentList() != null && !home.dataSource.getCurrentList().isEmpty()
                && home.dataSource.getCurrentList().stream().allMatch(t -> ((MediaTitle) t).getGenres().stream().anyMatch(g -> genre.equals(g.getName())))));
    }

    @Test
    public void withCustomContentAGenreRowsSeeAllThatFailsListsNothingAndTheAppRuns() throws Exception {
        // Custom rows on, as in the test before.
        server.setting("enablecustomcontent", 1);
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        // The genre rows must be there before the failure is set.
        assertTrue("no genre rows", await(() -> home.binding.genreRowsLayout.getChildCount() > 0));
        // From here, requests under this path answer 500, so the see-all's list fails.
        server.failPath("/api/genres/media/names/", 500);
        // crashesWhile collects any throwables raised while the tap runs.
        java.util.List<Throwable> crashes = StartTest.crashesWhile(() -> home.binding.genreRowsLayout.getChildAt(0).findViewById(R.id.contentall).performClick());
        // The failure must raise nothing.
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        // The list stays null or empty after the failed load.
        assertTrue(home.dataSource.getCurrentList() == null || home.dataSource.getCurrentList().isEmpty());
    }

    /** Taps the see-all of the first of Home's custom rows in rows: the list it opens holds that row's titles. */
    private static void firstCustomRowsSeeAllListsItsTitles(HomeFragment home, android.view.ViewGroup rows) throws Exception {
        // Child 0 is the title with its see-all and child 1 the first row's cards, so at least two
        // children are needed.
        assertTrue("no custom rows", await(() -> rows.getChildCount() > 1));
        // The row's titles are collected by title into a set before the tap.
        java.util.Set<String> row = customRowsTitles((RecyclerView) rows.getChildAt(1)).stream()
                .map(MediaTitle::getTitle).collect(java.util.stream.Collectors.toSet());
        // An empty row would make the set comparison pass trivially.
        assertTrue(!row.isEmpty());
        // The see-all of the first row's title is tapped.
        rows.getChildAt(0).findViewById(R.id.contentall).performClick();
        // The see-all's list must hold exactly the row's titles, compared as sets.
        assertTrue("the row's titles are not listed", await(() -> home.dataSource.getCurrentList() != null
                && row.equals(home.dataSource.getCurrentList().stream().map(t -> ((MediaTitle) t).getTitle()).collect(java.util.stream.Collectors.toSet()))));
    }

    /** The titles of one of Home's custom rows: its genre, network or language cards' list. */
    private static List<MediaTitle> customRowsTitles(RecyclerView row) {
        // The row's adapter decides the card type.
        RecyclerView.Adapter<?> cards = row.getAdapter();
        // Three card adapters are recognised; any other adapter type ends in a ClassCastException
        // in the last cast.
        return cards instanceof app.home.MovieCardAdapter ? ((app.home.MovieCardAdapter) cards).movies
                : cards instanceof app.home.MovieAdapter ? ((app.home.MovieAdapter) cards).movies
                : ((app.home.MovieBasicAdapter) cards).movies;
    }

    @Test
    public void withCustomContentHomesCustomRowsCardsShowTheirTitlesYearAndTheGenreRowsTheirNames() throws Exception {
        // Custom rows on.
        server.setting("enablecustomcontent", 1);
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        // Each of the three custom row groups needs a title and at least one row of cards.
        assertTrue("no custom rows", await(() -> home.binding.genreRowsLayout.getChildCount() > 1
                && home.binding.movieRowsLayout.getChildCount() > 1 && home.binding.castRowsLayout.getChildCount() > 1));
        // The same card checks run over the genre, network and language row groups.
        for (android.view.ViewGroup rows : new android.view.ViewGroup[]{home.binding.genreRowsLayout, home.binding.movieRowsLayout, home.binding.castRowsLayout}) {
            // Child 1 of a group is its first row of cards.
            RecyclerView row = (RecyclerView) rows.getChildAt(1);
            // The first card's year view; a null means the card type shows no year.
            android.widget.TextView year = StartTest.first(row).itemView.findViewById(R.id.mrelease);
            assertTrue("the card shows no year", year != null);
            // The year is the first four characters of the first title's release date.
            assertEquals(customRowsTitles(row).get(0).getReleaseDate().substring(0, 4), year.getText().toString());
        }
        // Genre rows also show the title's name on the card.
        RecyclerView genreRow = (RecyclerView) home.binding.genreRowsLayout.getChildAt(1);
        // The first card's title view matches the first title's name.
        assertEquals(customRowsTitles(genreRow).get(0).getName(),
                ((android.widget.TextView) StartTest.first(genreRow).itemView.findViewById(R.id.movietitle)).getText().toString());
    }

    @Test
    public void withCustomContentOnANetworkRowsSeeAllListsThatNetworksTitles() throws Exception {
        // Custom rows on.
        server.setting("enablecustomcontent", 1);
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        // The second custom rows: one per network, under its name.
        firstCustomRowsSeeAllListsItsTitles(home, home.binding.movieRowsLayout);
    }

    @Test
    public void withCustomContentOnALanguageRowsSeeAllListsThatLanguagesTitles() throws Exception {
        // Custom rows on.
        server.setting("enablecustomcontent", 1);
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        // The third custom rows: one per language, under its name.
        firstCustomRowsSeeAllListsItsTitles(home, home.binding.castRowsLayout);
    }

    @Test
    public void withCustomContentALanguageRowsSeeAllAfterAGenreRowsListsOnlyThatLanguagesTitles() throws Exception {
        // Custom rows on.
        server.setting("enablecustomcontent", 1);
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        // The language group needs child 2, the second language's title, for the French row below.
        assertTrue("no genre rows", await(() -> home.binding.genreRowsLayout.getChildCount() > 0 && home.binding.castRowsLayout.getChildCount() > 2));
        // A genre row's see-all is opened first, so the list starts with a genre's titles.
        home.binding.genreRowsLayout.getChildAt(0).findViewById(R.id.contentall).performClick();
        // The genre's list is awaited before it is closed.
        assertTrue(await(() -> home.dataSource.getCurrentList() != null && !home.dataSource.getCurrentList().isEmpty()));
        // The list dialog is closed by its close button, as the user would.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        // The genre rows' query for the language's name (no genre has it) is answered only once the language's titles show.
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // The first latch is not awaited here; only the gate matters, holding the genre query for
        // French until released.
        server.holdFile("/api/genres/media/names/French/stub-install-1", new java.util.concurrent.CountDownLatch(1), gate);
        // Child 2 of the language group is the French row's title.
        View french = home.binding.castRowsLayout.getChildAt(2);
        assertEquals("French", ((android.widget.TextView) french.findViewById(R.id.row_title)).getText().toString());
        // The language see-all sends both the language query and the held genre query for its
        // name.
        french.findViewById(R.id.contentall).performClick();
        // The check is kept in a supplier so it can be run again after the held answer arrives.
        java.util.function.BooleanSupplier frenchListed = () -> home.dataSource.getCurrentList() != null
                && java.util.Set.of("The Borrowed Bicycle", "Flat Share").equals(names(home.dataSource.getCurrentList()));
        // The language's two titles are listed while the genre query is still held.
        assertTrue("the language's titles are not listed", await(frenchListed));
        // The held genre answer for French is released only now.
        gate.countDown();
        // The released answer is allowed to be handled.
        assertTrue(StartTest.settled());
        // The language's titles must still be listed after that answer; the message names what
        // replaced them.
        assertTrue("the language's titles were replaced: " + names(home.dataSource.getCurrentList()), frenchListed.getAsBoolean());
    }

    @Test
    public void withCustomContentOnACustomRowsTitleOpensWithItsDetails() throws Exception {
        // Custom rows on.
        server.setting("enablecustomcontent", 1);
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) last(main);
        // Child 1 of the genre group is its first row of cards.
        assertTrue("no genre rows", await(() -> home.binding.genreRowsLayout.getChildCount() > 1));
        RecyclerView row = (RecyclerView) home.binding.genreRowsLayout.getChildAt(1);
        // The first title is read before the tap.
        MediaTitle title = customRowsTitles(row).get(0);
        ((app.home.MovieCardAdapter.MovieViewHolder) StartTest.first(row)).binding.cardView.performClick();
        MovieDetailsActivity movie = open(nextStarted(main), MovieDetailsActivity.class);
        // The movie's details show its title once loaded.
        assertTrue("the title's details are not shown", await(() -> title.getTitle().equals(movie.binding.textMovieTitle.getText().toString())));
    }

    @Test
    public void homesModesHeaderListsTheLatestSeries() throws Exception {
        // Signed out, on the main screen.
        BaseActivity main = mainScreen();
        ((HomeFragment) last(main)).binding.getModesHeader().performClick();
        com.elsator.ui.home.ListActivity list = open(nextStarted(main), com.elsator.ui.home.ListActivity.class);
        // The list fills asynchronously; at least one item is awaited.
        assertTrue("no series listed", await(() -> !list.adapter.items.isEmpty()));
        // Every listed item must be of type "serie".
        assertTrue(list.adapter.items.stream().allMatch(t -> "serie".equals(t.getType())));
    }

    @Test
    public void homesLatestAddedAndLatestAnimesListTheirTitlesNewestFirstAsTheyAreScrolled() throws Exception {
        // Signed out, on the main screen.
        BaseActivity main = mainScreen();
        HomeFragment home = (HomeFragment) last(main);
        // Newest first: descending by creation time.
        java.util.Comparator<MediaTitle> newestFirst = java.util.Comparator.comparing(MediaTitle::getCreatedAt).reversed();
        // The request button is Home's latest-added see-all.
        tapSeeAll(home.binding.getRequestButton());
        com.elsator.ui.home.ListActivity all = open(nextStarted(main), com.elsator.ui.home.ListActivity.class);
        // The key tells which list the screen loads.
        assertEquals("latestadded", all.key);
        // The backend's thirteen movies, series and animes, four to a page.
        RecyclerView grid = all.findViewById(R.id.rv_list);
        // Each poll scrolls the list so its last items can bring in the next page.
        assertTrue("not every title listed", await(() -> {
            grid.scrollBy(0, 5000);
            // Thirteen items means all four pages are in: with four to a page that is 4, 4, 4 and
            // 1.
            return all.adapter.items.size() == 13;
        }));
        // names is a set, so thirteen names means the pages added no duplicate.
        assertEquals(13, names(all.adapter.items).size());
        // The whole list, across pages, must be newest first.
        assertTrue("not newest first", inOrder(all.adapter.items, newestFirst));
        // The share button is Home's latest animes see-all.
        tapSeeAll(home.binding.getShareButton());
        com.elsator.ui.home.ListActivity animes = open(nextStarted(main), com.elsator.ui.home.ListActivity.class);
        // The animes list opens under its own key.
        assertEquals("latestanimes", animes.key);
        // Three animes, all of type "anime", newest first.
        assertTrue("not the animes, newest first", await(() -> animes.adapter.items.size() == 3
                && animes.adapter.items.stream().allMatch(t -> "anime".equals(t.getType())) && inOrder(animes.adapter.items, newestFirst)));
    }

    /** Taps the "See all" that the user sees above one of Home's rows (the view HomeFragment wires for that row). */
    private static void tapSeeAll(View label) throws Exception {
        // seen plus a nonzero width means the label is laid out and on screen, so performClick
        // only runs on a see-all the user could tap.
        assertTrue("the row's see-all is not shown", await(() -> StartTest.seen(label) && label.getWidth() > 0));
        // The tap goes straight to the label's click listener.
        label.performClick();
    }

    @Test
    public void homesTopMoviesAndSeriesSeeAllListsTheRowsTitles() throws Exception {
        // Signed out, on the main screen.
        BaseActivity main = mainScreen();
        HomeFragment home = (HomeFragment) last(main);
        // The top row fills before its see-all is tapped.
        assertTrue(await(() -> home.rowAdapterW.section4 != null && !home.rowAdapterW.section4.isEmpty()));
        // top20_all is the top row's see-all.
        tapSeeAll(main.findViewById(R.id.top20_all));
        com.elsator.ui.home.ListActivity list = open(nextStarted(main), com.elsator.ui.home.ListActivity.class);
        // The list opens under the key "topteen".
        assertEquals("topteen", list.key);
        assertTrue("the row's titles are not listed", await(() -> !list.adapter.items.isEmpty()));
        // The list starts with the row's first title.
        assertEquals(home.rowAdapterW.section4.get(0).getTitle(), list.adapter.items.get(0).getTitle());
    }

    @Test
    public void homesRecommendedPopularSeriesMostPopularAndChosenSeeAllsListTheirRowsTitles() throws Exception {
        // Signed out, on the main screen.
        BaseActivity main = mainScreen();
        HomeFragment home = (HomeFragment) last(main);
        // The popular series row is awaited before its see-all is tapped, as are the rows read
        // with it.
        assertTrue(await(() -> home.rowAdapterB.section9 != null && !home.rowAdapterB.section9.isEmpty()));
        // Each call taps a see-all and compares its list with the row's titles, in order.
        seeAllListsTheRowsTitles(main, R.id.recommended_all, "recommended", home.rowAdapterU.section2);
        seeAllListsTheRowsTitles(main, R.id.popular_series_all, "popularseries", home.rowAdapterB.section9);
        seeAllListsTheRowsTitles(main, R.id.most_popular_all, "popularmovies", home.rowAdapterA.section8);
        // The chosen row fills separately and is awaited before its see-all.
        assertTrue(await(() -> home.rowAdapterY.section6 != null && !home.rowAdapterY.section6.isEmpty()));
        seeAllListsTheRowsTitles(main, R.id.choosed_all, "choosed", home.rowAdapterY.section6);
        // The language, network and collection blocks, which nothing fills or opens on Home, offer no see-all.
        for (int bare : new int[] {R.id.langs_all, R.id.networks_all, R.id.collections_all}) {
            // The message names the view by its resource entry name.
            assertTrue(main.getResources().getResourceEntryName(bare) + " offers a see-all of nothing", !StartTest.seen(main.findViewById(bare)));
        }
    }

    /** Taps the row's see-all: the list it opens (under that key) starts with the row's titles, in its order. */
    private static void seeAllListsTheRowsTitles(BaseActivity main, int label, String key, java.util.List<MediaTitle> row) throws Exception {
        // The see-all is tapped once visible.
        tapSeeAll(main.findViewById(label));
        com.elsator.ui.home.ListActivity list = open(nextStarted(main), com.elsator.ui.home.ListActivity.class);
        // The list loads under the given key.
        assertEquals(key, list.key);
        // The list's first page is awaited.
        assertTrue(key + ": the row's titles are not listed", await(() -> !list.adapter.items.isEmpty()));
        // The list's titles, in order.
        java.util.List<String> listed = list.adapter.items.stream().map(MediaTitle::getTitle).collect(java.util.stream.Collectors.toList());
        // Only as many row titles as the list shows are compared: a row of ten with a first page
        // of four compares four to four.
        assertEquals(key, row.stream().limit(listed.size()).map(MediaTitle::getTitle).collect(java.util.stream.Collectors.toList()), listed);
    }

    /** The titles that the see-all's sheet lists, once there. */
    private static java.util.Set<String> sheetsTitles() throws Exception {
        // The see-all opens a dialog whose list uses this id.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        // The list is awaited until at least one title is there.
        assertTrue("nothing listed", await(() -> sheet.getAdapter() != null && sheet.getAdapter().getItemCount() > 0));
        // Its adapter is a RefreshDispatcher; its titles are turned into a set of names.
        return names(((app.home.RefreshDispatcher) sheet.getAdapter()).getCurrentList());
    }

    @Test
    public void homesLatestEpisodesSeeAllListsTheRowsSeries() throws Exception {
        // Signed out, on Home.
        HomeFragment home = (HomeFragment) last(mainScreen());
        // The episodes row fills before its see-all is tapped.
        assertTrue(await(() -> home.episodeAdapter.getItemCount() > 0));
        // The subscribe button is the latest episodes' see-all.
        tapSeeAll(home.binding.getSubscribeButton());
        // Every series in the row must be among the sheet's titles.
        assertTrue(sheetsTitles().containsAll(home.episodeAdapter.episodes.stream().map(e -> e.getSerieName()).collect(java.util.stream.Collectors.toSet())));
    }

    @Test
    public void homesLatestAnimeEpisodesSeeAllListsTheRowsAnimes() throws Exception {
        // Signed out, on Home.
        HomeFragment home = (HomeFragment) last(mainScreen());
        // The anime episodes row fills first.
        assertTrue(await(() -> home.movieAdapter.getItemCount() > 0));
        // The home logo is the anime episodes' see-all.
        tapSeeAll(home.binding.getHomeLogo());
        // Every anime in the row must be among the sheet's titles.
        assertTrue(sheetsTitles().containsAll(home.movieAdapter.episodes.stream().map(e -> e.getSerieName()).collect(java.util.stream.Collectors.toSet())));
    }

    @Test
    public void homesLinkButtonsOpenThePanelsSocialPages() throws Exception {
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // They stand at the foot of the drawer, where the user reaches them.
        HomeFragment home = StartTest.openDrawer(main);
        // Both buttons must be touchable where they stand in the drawer.
        StartTest.assertReachable(home.binding.getTitle(), home.binding.getSettingsButton());
        // The title view opens the panel's first social page.
        main.findViewById(R.id.home_title).performClick();
        // The started intent's data is the page's address.
        assertEquals("https://example.org/facebook", nextStarted(main).getDataString());
        // The settings button opens the second social page.
        main.findViewById(R.id.home_settings_button).performClick();
        assertEquals("https://example.org/instagram", nextStarted(main).getDataString());
    }

    @Test
    public void theDrawersAboutShowsTheAboutDialogWhoseLinksOpenThePanelsPages() throws Exception {
        // The panel's site address, set before the main screen opens.
        server.setting("url", "https://example.org/site");
        // Signed out, on the main screen.
        BaseActivity main = mainScreen();
        // The drawer's about entry.
        View about = StartTest.openDrawer(main).binding.getTvAbout();
        // Reachable by touch in the open drawer.
        StartTest.assertReachable(about);
        // Tapping it opens the about dialog.
        about.performClick();
        // The dialog's site link opens the panel's address.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_url).performClick();
        assertEquals("https://example.org/site", nextStarted(main).getDataString());
        // The developer page, as the settings screen's about dialog opens it (the panel gives none: the fixed page).
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        // The developer link opens the fixed page.
        assertEquals("https://developer.example/apps", nextStarted(main).getDataString());
    }

    @Test
    public void theDrawersExitEntryClosesTheMainScreen() throws Exception {
        // Signed out, on the main screen.
        BaseActivity main = mainScreen();
        // The drawer's exit entry.
        View exit = StartTest.openDrawer(main).binding.getExitButton();
        // Reachable in the open drawer.
        StartTest.assertReachable(exit);
        // Tapping exit finishes the main screen.
        exit.performClick();
        assertTrue("the main screen stays open", main.isFinishing());
    }

    /** Browse's languages tab (the panel's watch-in-your-language switch on), once its languages are listed. */
    private app.browse.LanguagesFragment languagesTab() throws Exception {
        // Set before signedIn opens the main screen, so Browse is built with the languages tab.
        server.setting("enable_watchinyourlang", 1);
        app.browse.BrowseFragment browse = tab(signedIn(), R.id.navigation_browse, app.browse.BrowseFragment.class);
        // The languages fragment appears among Browse's children.
        assertTrue(await(() -> browse.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.browse.LanguagesFragment)));
        // The first LanguagesFragment among the children is taken.
        app.browse.LanguagesFragment languages = (app.browse.LanguagesFragment) browse.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.browse.LanguagesFragment).findFirst().get();
        // Languages come with the backend's answer.
        assertTrue("no languages listed", await(() -> languages.adapter.getItemCount() > 0));
        // Returned with its languages listed.
        return languages;
    }

    @Test
    public void withWatchInYourLanguageOnBrowseHasALanguagesTabListingTheBackendsLanguages() throws Exception {
        // The languages tab, with its languages listed.
        app.browse.LanguagesFragment languages = languagesTab();
        // Each cell shows a language as the adapter writes it.
        assertTrue(languages.adapter.items.stream().anyMatch(l -> "French".equals(String.valueOf(l))));
    }

    @Test
    public void aTappedLanguageListsItsTitles() throws Exception {
        // The languages tab, with its languages listed.
        app.browse.LanguagesFragment languages = languagesTab();
        // The grid of languages.
        RecyclerView grid = languages.binding.recyclerView;
        grid.measure(0, 0);
        // Laid out so the holders exist.
        grid.layout(0, 0, 1080, 1920);
        // French's position is found in the adapter's items, so the right cell is tapped wherever
        // it sits.
        int french = languages.adapter.items.indexOf(languages.adapter.items.stream().filter(l -> "French".equals(String.valueOf(l))).findFirst().get());
        // The cell's item view carries the tap.
        grid.findViewHolderForAdapterPosition(french).itemView.performClick();
        // The language's titles open in a dialog.
        android.app.Dialog titles = ShadowDialog.getLatestDialog();
        // The dialog's heading is the language.
        assertEquals("French", ((android.widget.TextView) titles.findViewById(R.id.movietitle)).getText().toString());
        RecyclerView list = titles.findViewById(R.id.rv_movies_genres);
        // The backend's French titles: a movie and a series.
        assertTrue("the language's titles are not listed", await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // The list's ItemsPresenter holds exactly the movie and the series.
        assertEquals(java.util.Set.of("The Borrowed Bicycle", "Flat Share"), names(((app.home.ItemsPresenter) list.getAdapter()).getCurrentList()));
    }

    /** Browse's movies tab, once its genres and its first sort's movies are there and every request is answered. */
    private static app.browse.GenresAnimatedFragment moviesTab() throws Exception {
        // Signed out, on the Browse tab.
        BrowseFragment browse = tab(mainScreen(), R.id.navigation_browse, BrowseFragment.class);
        // The child fragments exist once Browse has built its tabs.
        assertTrue(await(() -> !browse.getChildFragmentManager().getFragments().isEmpty()));
        // Child fragment 0 is the movies tab.
        app.browse.GenresAnimatedFragment movies = (app.browse.GenresAnimatedFragment) browse.getChildFragmentManager().getFragments().get(0);
        // Genres (at least two) and the first sort's list must both be there.
        assertTrue(await(() -> movies.binding.spinner.getCount() > 1 && StartTest.listed(movies.viewModel.moviesByFirstSort)));
        // Every request is answered before the tab is returned.
        assertTrue(StartTest.settled());
        return movies;
    }

    /** Browse's animes tab (the panel's anime switch on), once its genres and its first sort's animes are there. */
    private static app.browse.GenresFragment animesTab() throws Exception {
        // Signed in, on the Browse tab.
        BrowseFragment browse = tab(signedIn(), R.id.navigation_browse, BrowseFragment.class);
        // Tab index 2 exists once a third tab is added.
        assertTrue(await(() -> browse.binding.tabLayout.getTabCount() > 2));
        // With the anime switch on, the third tab is the animes tab.
        assertEquals(browse.getString(R.string.animes), browse.binding.tabLayout.getTabAt(2).getText().toString());
        // Selecting it swaps in the anime fragment.
        browse.binding.tabLayout.getTabAt(2).select();
        // The anime fragment appears among the children.
        assertTrue(await(() -> browse.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.browse.GenresFragment)));
        // The first GenresFragment among the children is taken.
        app.browse.GenresFragment animes = (app.browse.GenresFragment) browse.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.browse.GenresFragment).findFirst().get();
        // As on the series tab, the sort spinner's first selection fills the grid too: the user picks once both are there.
        assertTrue(await(() -> animes.binding.genreSpinner.getCount() > 2 && StartTest.listed(animes.viewModel.animeByFirstSort)));
        // Every request is answered before the tab is returned.
        assertTrue(StartTest.settled());
        return animes;
    }

    @Test
    public void withAnimeOnBrowsesAnimesTabListsAGenresAnimes() throws Exception {
        // The anime switch on.
        server.setting("anime", 1);
        // The animes tab, loaded and settled.
        app.browse.GenresFragment animes = animesTab();
        // Position 2 is the third genre.
        animes.binding.genreSpinner.setSelection(2);
        // The genre's name from the spinner's CastMember item.
        String picked = ((app.model.credits.CastMember) animes.binding.genreSpinner.getItemAtPosition(2)).getName();
        // Every listed title must be an anime with the picked genre.
        assertTrue("no genre's animes listed", await(() -> picked.equals(animes.binding.selectedTitle.getText().toString())
                && animes.adapter.getItemCount() > 0 && animes.adapter.getCurrentList().stream()
                .allMatch(t -> "anime".equals(((MediaTitle) t).getType()) && ((MediaTitle) t).getGenres().stream().anyMatch(g -> g.getName().equals(picked)))));
    }

    @Test
    public void theAnimesTabsBackButtonOpensItsSortList() throws Exception {
        // The anime switch on.
        server.setting("anime", 1);
        // The animes tab, loaded and settled.
        app.browse.GenresFragment animes = animesTab();
        // The back button opens the sort list, not Back navigation.
        animes.binding.back.performClick();
        // The main screen must still be open.
        assertFalse("the main screen was left", animes.requireActivity().isFinishing());
        // The sort list is the last window shown: By rating is picked from it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // WindowManagerGlobal holds the root views of every window shown, read by reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        // mViews is its list of root views; it is private, hence setAccessible.
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // getInstance gives the process-wide instance whose views list is read.
        java.util.List<?> roots = (java.util.List<?>) views.get(global.getMethod("getInstance").invoke(null));
        // The last root is the sort list's window; findList finds its list view.
        android.widget.ListView sorts = SeriesTest.findList((View) roots.get(roots.size() - 1));
        // Position 2 is by rating, clicked with the adapter's id for that row.
        sorts.performItemClick(null, 2, sorts.getAdapter().getItemId(2));
        // Label, count and rating order must all match once the sort has loaded.
        assertTrue("not sorted by rating", await(() -> animes.binding.selectedSort.getText().toString().equals(animes.getString(R.string.by_rating))
                && animes.adapter.getItemCount() == 3 && byRating(animes.adapter.getCurrentList())));
    }

    @Test
    public void withDiscoverStyleOnSearchIsAGenreGridWhoseCardListsThatGenresTitles() throws Exception {
        // The panel's discover style 1: Search shows the genres as cards.
        server.setting("discover_style", 1);
        // Signed in, on the Search tab.
        com.elsator.ui.search.DiscoverFragment search = tab(signedIn(), R.id.navigation_search, com.elsator.ui.search.DiscoverFragment.class);
        // The genre cards come with the backend's answer.
        assertTrue("no genre cards", await(() -> search.discoverStyleAdapter.getItemCount() > 0));
        RecyclerView cards = search.binding.genresList;
        // Laid out so the first card's holder exists.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        // The first card.
        com.elsator.ui.search.DiscoverStyleAdapter.MainViewHolder first = (com.elsator.ui.search.DiscoverStyleAdapter.MainViewHolder) cards.findViewHolderForAdapterPosition(0);
        // Its visible name is the genre used in the check below.
        String genre = first.binding.titleView.getText().toString();
        // The card must be touchable before tapping.
        StartTest.assertReachable(first.binding.cardView);
        // Tapping the card loads that genre's titles.
        first.binding.cardView.performClick();
        // The titles' paged adapter belongs to the genre card adapter.
        androidx.paging.PagedListAdapter<?, ?> titles = search.discoverStyleAdapter.moviesAdapter;
        // The list must hold titles, each with that genre.
        assertTrue("the genre's titles are not listed", await(() -> titles.getCurrentList() != null && !titles.getCurrentList().isEmpty()
                && titles.getCurrentList().stream().allMatch(t -> ((MediaTitle) t).getGenres().stream().anyMatch(g -> genre.equals(g.getName())))));
    }

    @Test
    public void withTheCustomBannerOnHomeShowsItAndItsTapOpensItsLink() throws Exception {
        // The panel's custom banner: its image and the page it links to.
        server.setting("enable_custom_banner", 1);
        // The image is served by the stub server.
        server.setting("custom_banner_image", server.baseUrl() + "/files/images/banner.png");
        server.setting("custom_banner_image_link", "https://example.org/offer");
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // The banner view is found by its id.
        View banner = main.findViewById(R.id.movie_image);
        // It is visible because the banner is enabled.
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Tapping it opens the banner's link.
        banner.performClick();
        assertEquals("https://example.org/offer", nextStarted(main).getDataString());
    }

    @Test
    public void withTheCustomMessageOnHomeShowsItUntilItsButtonIsTapped() throws Exception {
        // The custom message is enabled with its text.
        server.setting("enable_custom_message", 1);
        server.setting("custom_message", "Servers rest tonight from 2 to 3");
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // The current fragment, Home.
        HomeFragment home = (HomeFragment) last(main);
        // The notice panel is shown.
        assertEquals(View.VISIBLE, home.binding.getLoginPage().getVisibility());
        // Its text is the panel's message.
        assertEquals("Servers rest tonight from 2 to 3", home.binding.getLogin().getText().toString());
        // The notice's button.
        android.widget.Button read = main.findViewById(R.id.home_request_free);
        // The button needs text and must be reachable by touch.
        assertTrue("the notice's button says nothing", read.getText().length() > 0 && StartTest.reachable(read));
        // Tapping it hides the notice.
        read.performClick();
        assertEquals(View.GONE, home.binding.getLoginPage().getVisibility());
    }

    @Test
    public void withTheDynamicSliderOnHomesFeaturedRowAdvancesByItself() throws Exception {
        // The panel's dynamic slider (its step is the backend's slidertimer, 5 seconds).
        server.setting("enabledynamicslider", 1);
        // Signed in, on Home.
        HomeFragment home = (HomeFragment) last(signedIn());
        // At least two featured items so the slider can advance, and the content is shown.
        assertTrue("no featured items", await(() -> home.adapterWrapper.getItemCount() > 1 && home.binding.scrollContainer.getVisibility() == View.VISIBLE));
        // The page shown before the timer runs.
        int shown = home.getPageIndex();
        // Running the main looper five seconds ahead fires one step of the slider.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // One step moves one page on.
        assertEquals(shown + 1, home.getPageIndex());
        // After the last featured item the row comes back to the first.
        for (int i = shown + 1; i < home.adapterWrapper.getItemCount(); i++) {
            // Each pass runs one more five-second step.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        }
        // After the last item the row is back at the first.
        assertEquals(0, home.getPageIndex());
    }

    @Test
    public void pullingHomeDownShowsItsLoadingIndicatorUntilItsRowsAreLoadedAgain() throws Exception {
        // Signed out, on Home.
        HomeFragment home = (HomeFragment) last(mainScreen());
        // The first load must be done, content shown and progress hidden, before the refresh.
        assertTrue("home's rows are not loaded", await(() -> home.binding.scrollContainer.getVisibility() == View.VISIBLE
                && home.binding.progressBar.getVisibility() == View.GONE));
        // sent reaches zero when the reload request arrives; gate holds its answer.
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // Home's main request is held, so the reload stays in progress.
        server.holdFile("/api/media/mobile/stub-install-1", sent, gate);
        // The listener that the user's pull of Home's refresh layout calls.
        java.lang.reflect.Field pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        // setAccessible allows reading the private field.
        pulled.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(home.binding.getMainRefreshLayout())).onRefresh();
        // Up to ten seconds for the reload request to arrive.
        assertTrue("home is not requested again", sent.await(10, java.util.concurrent.TimeUnit.SECONDS));
        // The screen is laid out so seen can judge the progress bar.
        StartTest.layOutScreen(home.requireActivity());
        // While the answer is held, the progress bar must be on screen.
        assertTrue("no loading indicator shown while home reloads", StartTest.seen(home.binding.progressBar));
        // The held answer is released.
        gate.countDown();
        // Home is shown again and the progress bar hidden.
        assertTrue("home's rows are not shown again", await(() -> home.binding.scrollContainer.getVisibility() == View.VISIBLE
                && home.binding.progressBar.getVisibility() == View.GONE));
    }

    @Test
    public void homesLatestEpisodesRowsPlayTheTappedEpisode() throws Exception {
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // The current fragment, Home.
        HomeFragment home = (HomeFragment) last(main);
        // Both episode rows fill first.
        assertTrue(await(() -> home.movieAdapter.getItemCount() > 0 && home.episodeAdapter.getItemCount() > 0));
        // Each row's card, whose tap plays the episode, is reached in the default window.
        for (RecyclerView row : new RecyclerView[] {home.binding.movieRecycler, home.binding.episodesRecycler}) {
            // The row's first holder appears once laid out.
            assertTrue(await(() -> row.findViewHolderForAdapterPosition(0) != null));
            // The card view must be touchable.
            assertTrue("a row's card is not reached", StartTest.reachable(row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView)));
        }
        // The anime episodes row.
        model2.MediaItem episode = home.movieAdapter.episodes.get(0);
        // Its card holder.
        VideoAdController.VideoAdListener first = (VideoAdController.VideoAdListener) StartTest.first(home.binding.movieRecycler);
        // The title joins series, season and episode, and name. The S0 prefix is fixed, so season
        // 2 reads S02.
        assertEquals(episode.getSerieName() + " : S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName(),
                first.binding.titleText.getText().toString());
        // The container's tap plays the episode.
        first.binding.container.performClick();
        // The player opens from the started intent.
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        // It plays the episode's link.
        assertEquals(episode.getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // The series episodes row: the poster opens the episode's series; a tap asks the backend for the episode's streams, then plays it.
        model2.MediaItem serieEpisode = home.episodeAdapter.episodes.get(0);
        // Its card holder.
        app.home.EpisodeAdapter.EpisodeViewHolder serieRow = (app.home.EpisodeAdapter.EpisodeViewHolder) StartTest.first(home.binding.episodesRecycler);
        // Its title: the series, the season and episode, and the episode's name.
        assertEquals("Deep Field : S02E2 : Landfall", serieRow.binding.titleText.getText().toString());
        // The poster opens the series screen.
        serieRow.binding.posterImage.performClick();
        // The series screen opens from the started intent.
        SerieDetailsActivity serie = open(nextStarted(main), SerieDetailsActivity.class);
        // castText shows the series name here, once loaded.
        assertTrue(await(() -> serieEpisode.getSerieName().equals(serie.binding.castText.getText().toString())));
        // The container's tap plays the episode.
        serieRow.binding.container.performClick();
        // The player opens after the stream request's answer.
        EasyPlexMainPlayer seriePlayer = open(nextStarted(main), EasyPlexMainPlayer.class);
        // It plays the series episode's link.
        assertEquals(serieEpisode.getLink(), seriePlayer.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aLatestAnimeEpisodesCardShowsItsStillPlaysFromItsPictureAndItsInfoIconOpensItsAnime() throws Exception {
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // The current fragment, Home.
        HomeFragment home = (HomeFragment) last(main);
        // The anime episodes row fills first.
        assertTrue(await(() -> home.movieAdapter.getItemCount() > 0));
        // The first anime episode.
        model2.MediaItem episode = home.movieAdapter.episodes.get(0);
        // Its card holder.
        VideoAdController.VideoAdListener card = (VideoAdController.VideoAdListener) StartTest.first(home.binding.movieRecycler);
        // The card's picture view.
        android.widget.ImageView picture = card.itemView.findViewById(R.id.itemMovieImage);
        // The card's info icon.
        android.widget.ImageView info = card.itemView.findViewById(R.id.info_serie);
        // The picture shows the episode's still (the backend's 60x90 image, larger than the 24-pixel placeholder); the info icon keeps its icon.
        assertTrue("the picture shows no still", await(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() > 24));
        // The info icon keeps its own drawable, not a bitmap.
        assertFalse("the info icon shows the still", info.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // A user's tap on the picture plays the episode, as the series episodes' card does.
        assertTrue(StartTest.reachable(picture));
        // Window locations of the card and the picture.
        int[] row = new int[2], at = new int[2];
        card.itemView.getLocationInWindow(row);
        picture.getLocationInWindow(at);
        // The tap point is the picture's centre in the card's coordinates. For a card at (0, 300)
        // and a 60x90 picture at (16, 316), x = 16 + 30 = 46 and y = 16 + 45 = 61.
        float x = at[0] - row[0] + picture.getWidth() / 2f, y = at[1] - row[1] + picture.getHeight() / 2f;
        // A down event at that point goes through the card's touch dispatch, as a finger would.
        card.itemView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event ten milliseconds later completes the tap.
        card.itemView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The tap starts the player.
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        // It plays the episode's link.
        assertEquals(episode.getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // The info icon opens the episode's anime.
        info.performClick();
        // The anime screen opens from the started intent.
        AnimeDetailsActivity anime = open(nextStarted(main), AnimeDetailsActivity.class);
        // dislikeText shows the anime name here.
        assertTrue("not the episode's anime", await(() -> episode.getSerieName().equals(anime.binding.dislikeText.getText().toString())));
    }

    @Test
    public void browsesSeriesTabSaysNoResultsOnlyForAGenreWithNoSeries() throws Exception {
        // The sort's list of all series, which fills the grid too, comes after the first genre's (Action: Deep Field).
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // Only the all-series path is held; the first genre's list comes first.
        server.holdFile("/api/genres/series/all/stub-install-1", new java.util.concurrent.CountDownLatch(1), gate);
        // Signed out, on the series tab.
        GenresFilterFragment series = seriesTab(mainScreen());
        // Action's one series is listed while the sort's list is held.
        assertTrue("Action's series not listed", await(() -> "Action".equals(series.binding.selectedTitle.getText().toString())
                && series.adapter.getItemCount() == 1));
        // One series listed, so no notice.
        assertEquals("a notice over Action's series", View.GONE, series.binding.noResultsLayout.getVisibility());
        // The held all-series answer is released.
        gate.countDown();
        // It is allowed to be handled.
        assertTrue(StartTest.settled());
        // Animation: no series.
        series.binding.genreSpinner.setSelection(4);
        // A genre with no series shows the notice and an empty grid.
        assertTrue("no notice for a genre with no series", await(() -> "Animation".equals(series.binding.selectedTitle.getText().toString())
                && series.binding.noResultsLayout.getVisibility() == View.VISIBLE && series.adapter.getItemCount() == 0));
    }

    @Test
    public void withVidsrcOnHomesLatestEpisodesRowsPlayTheEpisodeInVidsrcsEmbedPage() throws Exception {
        // The panel's vidsrc switch: an episode plays in vidsrc.xyz's page for its series' IMDb id, season and episode.
        server.setting("vidsrc", 1);
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // The current fragment, Home.
        HomeFragment home = (HomeFragment) last(main);
        // Both episode rows fill first.
        assertTrue(await(() -> home.movieAdapter.getItemCount() > 0 && home.episodeAdapter.getItemCount() > 0));
        // The embed page pattern, filled with IMDb id, season and episode.
        String page = "https://vidsrc.xyz/embed/tv?imdb=%s&season=%s&episode=%s";
        // The first anime episode.
        model2.MediaItem anime = home.movieAdapter.episodes.get(0);
        ((VideoAdController.VideoAdListener) StartTest.first(home.binding.movieRecycler)).binding.container.performClick();
        // The intent the tap started.
        android.content.Intent embed = nextStarted(main);
        // It targets EmbedActivity.
        assertEquals(com.elsator.ui.player.activities.EmbedActivity.class.getName(), embed.getComponent().getClassName());
        // The link extra is the pattern filled with the anime episode's values.
        assertEquals(String.format(page, anime.getImdbId(), anime.getSeasonNumber(), anime.getEpisodeNumber()), embed.getStringExtra("link"));
        // The first series episode.
        model2.MediaItem serie = home.episodeAdapter.episodes.get(0);
        ((app.home.EpisodeAdapter.EpisodeViewHolder) StartTest.first(home.binding.episodesRecycler)).binding.container.performClick();
        // The next started intent.
        embed = nextStarted(main);
        // It targets EmbedActivity.
        assertEquals(com.elsator.ui.player.activities.EmbedActivity.class.getName(), embed.getComponent().getClassName());
        // The link extra is filled with the series episode's values.
        assertEquals(String.format(page, serie.getImdbId(), serie.getSeasonNumber(), serie.getEpisodeNumber()), embed.getStringExtra("link"));
        // Both ids start with "tt", so the pages above are filled with real ids, not empty values.
        assertTrue(anime.getImdbId().startsWith("tt") && serie.getImdbId().startsWith("tt"));
    }

    @Test
    public void withWatchingForSignedInUsersOnlyHomesLatestSeriesEpisodesAskASignedOutUserToLogIn() throws Exception {
        // The panel's forcewatchbyauth: playing needs a signed-in account.
        server.setting("forcewatchbyauth", 1);
        // Signed out, on the main screen.
        BaseActivity main = mainScreen();
        // The current fragment, Home.
        HomeFragment home = (HomeFragment) last(main);
        // Both episode rows fill first.
        assertTrue(await(() -> home.movieAdapter.getItemCount() > 0 && home.episodeAdapter.getItemCount() > 0));
        ((app.home.EpisodeAdapter.EpisodeViewHolder) StartTest.first(home.binding.episodesRecycler)).binding.container.performClick();
        // The login toast is the app's string.
        assertEquals(main.getString(R.string.you_must_be_logged_in_to_watch_the_stream), ShadowToast.getTextOfLatestToast());
        // No activity started.
        assertEquals("a signed-out tap started a screen", null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withTheExternalPlayersOfferedTheLatestAnimeEpisodesSheetsVlcRowPlaysTheEpisode() throws Exception {
        // The panel's setting that offers the players' sheet before an episode plays.
        server.setting("enable_vlc", 1);
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // The current fragment, Home.
        HomeFragment home = (HomeFragment) last(main);
        // The anime episodes row fills first.
        assertTrue(await(() -> home.movieAdapter.getItemCount() > 0));
        ((VideoAdController.VideoAdListener) StartTest.first(home.binding.movieRecycler)).binding.container.performClick();
        // The sheet is awaited until its VLC row is there.
        assertTrue("no players' sheet", await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vlc) != null));
        // The VLC row plays the episode.
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        // The player opens from the started intent.
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        // It plays the episode's link.
        assertEquals(home.movieAdapter.episodes.get(0).getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void withTheServerChoiceOnTheLatestSeriesEpisodesRowListsTheQualitiesAndPlaysThePickedOne() throws Exception {
        // The server choice is on.
        server.setting("server_dialog_selection", 1);
        // Signed in, on the main screen.
        BaseActivity main = signedIn();
        // The current fragment, Home.
        HomeFragment home = (HomeFragment) last(main);
        // The series episodes row fills first.
        assertTrue(await(() -> home.episodeAdapter.getItemCount() > 0));
        // The first series episode.
        model2.MediaItem episode = home.episodeAdapter.episodes.get(0);
        ((app.home.EpisodeAdapter.EpisodeViewHolder) StartTest.first(home.binding.episodesRecycler)).binding.container.performClick();
        // The dialog appears once the answer is in.
        assertTrue("no qualities listed", await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        // The dialog's list holds the qualities.
        android.widget.ListView qualities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first row is "HD".
        assertEquals("HD", qualities.getAdapter().getItem(0).toString());
        // Picking row 0 plays that quality.
        qualities.performItemClick(null, 0, 0);
        // The player opens from the started intent.
        EasyPlexMainPlayer player = open(nextStarted(main), EasyPlexMainPlayer.class);
        // It plays the episode's link.
        assertEquals(episode.getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
