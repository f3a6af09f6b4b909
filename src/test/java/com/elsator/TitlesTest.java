/*
 * Robolectric tests that drive the app's title screens (home rows, live streams, movie details,
 * comments, cast pages) against the test backend inherited from BackendTest. Each test reaches a
 * screen as a user would: it starts from the launcher or a signed-in main screen and turns each
 * started intent into a running activity with open(nextStarted(...)). Results that load
 * asynchronously are polled with await before anything is asserted. Backend settings and failures
 * are set on the shared server field before the screens that read them are opened. The static
 * helpers commentSheet, firstHomeTitle and rotatedAsItsContentComes are reused by several tests
 * here.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.last;
import static com.elsator.StartTest.mainScreen;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.openMovie;
import static com.elsator.StartTest.signedIn;
import static com.elsator.StartTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.comment2.CommentAdapter;
import app.ui.home.HomeFragment;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.home.ListActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.streaming.StreamingFragment;
import com.elsator.ui.streaming.StreamingGenresAdapter;
import com.elsator.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The title screens beyond StartTest's, each reached from the launcher as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class TitlesTest extends BackendTest {
    // Checks that the see-all link on Home's movie row opens a list whose first title matches the
    // row's first title.
    @Test
    public void homesLatestMoviesLinkListsTheRowsTitles() throws Exception {
        BaseActivity main = mainScreen();
        HomeFragment home = (HomeFragment) last(main);
        // The row's adapter fills asynchronously, and the comparison below indexes item 0 of both
        // lists, so the row must hold items first.
        assertTrue(await(() -> home.viewBinder.getItemCount() > 0));
        View link = main.findViewById(R.id.home_movies_link);
        // A link with zero width has not been laid out, so a click on it would not match a user's
        // tap; the wait needs both seen and a width.
        assertTrue("the row's see-all is not shown", await(() -> StartTest.seen(link) && link.getWidth() > 0));
        link.performClick();
        // nextStarted gives the intent that the click started from main, and open builds it into a
        // ListActivity, checking that type.
        ListActivity list = open(nextStarted(main), ListActivity.class);
        // The list may hold more titles than the row shows, so the check is at least as many, not
        // an equal count.
        assertTrue("no titles listed", await(() -> list.adapter.items.size() >= home.viewBinder.getItemCount()));
        // Both adapters must keep the same order: the row's first title is also the list's first.
        assertEquals(home.viewBinder.items.get(0).getTitle(), list.adapter.items.get(0).getTitle());
    }

    // The query is only part of the name; the check is on the full title the details screen shows,
    // not on the typed text.
    @Test
    public void aLiveStreamFoundBySearchOpensWithItsDetails() throws Exception {
        StreamingetailsActivity details = open(StartTest.searchAndOpen(mainScreen(), "North News"), StreamingetailsActivity.class);
        assertTrue("no details shown", await(() -> "North News 24".equals(details.binding.titleText.getText().toString())));
    }

    // Opens the live tab, taps the first stream and expects a details screen titled with that
    // row's name, with a Play button and reachable buttons.
    @Test
    public void aLiveStreamOpensWithItsDetails() throws Exception {
        BaseActivity main = mainScreen();
        StreamingFragment live = tab(main, R.id.navigation_live, StreamingFragment.class);
        RecyclerView streams = live.binding.recyclerView;
        // Both a missing adapter and an empty one are waited out, because the list is attached and
        // filled after the tab shows.
        assertTrue(await(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() > 0));
        // The list is measured and laid out by hand at a 1080 by 1920 phone size so that position
        // 0 has a bound view holder; without it findViewHolderForAdapterPosition can return null.
        streams.measure(0, 0);
        streams.layout(0, 0, 1080, 1920);
        StreamingGenresAdapter.ItemViewHolder first = (StreamingGenresAdapter.ItemViewHolder) streams.findViewHolderForAdapterPosition(0);
        // The name is read before the click, so the details title is compared with what was
        // actually tapped.
        String name = first.binding.profileTitle.getText().toString();
        first.binding.profileRow.performClick();
        StreamingetailsActivity details = open(nextStarted(main), StreamingetailsActivity.class);
        assertTrue("no details shown", await(() -> name.equals(details.binding.titleText.getText().toString())));
        assertEquals("Play", ((android.widget.TextView) details.findViewById(R.id.PlayButtonIcon)).getText().toString());
        // At the default window size its buttons are reached over its loaded poster.
        StartTest.assertReachableUnder(details.binding.posterImage, details.binding.secondaryButton, details.binding.favoriteLayout,
                details.binding.playButton, details.binding.shareButton);
    }

    // Adds a movie to My list, finds it in Home's watchlist, opens it again and removes it, then
    // checks that Home no longer lists it.
    @Test
    public void aMovieAddedToMyListIsInTheListHomeLoadsAndOpenedAgainItsButtonTakesItOut() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        // The id is kept because the watchlist checks below match entries by id.
        String id = movie.movieDetail.getId();
        movie.binding.favoriteIcon.performClick();
        // String.valueOf turns a missing toast into "null" instead of throwing, and only the
        // toast's ending is matched.
        assertTrue("not added", await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("To Watchlist")));
        // Going to search and back to Home makes Home load its watchlist again, so the added movie
        // can appear.
        tab(main, R.id.navigation_search, DiscoverFragment.class);
        HomeFragment listing = tab(main, R.id.navigation_home, HomeFragment.class);
        assertTrue("the movie is not in the list", await(() -> listing.settingsViewModel.watchlist.getValue() != null
                && listing.settingsViewModel.watchlist.getValue().getData().stream().anyMatch(t -> id.equals(t.getId()))));
        movie.finish();
        // Opened again, it shows as in My list once the backend says so, and the button takes it out.
        MovieDetailsActivity again = openMovie(main);
        // The drawable is identified through Robolectric's shadow by the resource it was created
        // from, since the object alone carries no resource id.
        assertTrue(await(() -> again.binding.favoriteButton.getDrawable() != null
                && shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_in_favorite));
        again.binding.favoriteIcon.performClick();
        // Removal is confirmed only by the exact removed_mylist text in the latest toast.
        assertTrue("not removed", await(() -> again.getString(R.string.removed_mylist).equals(ShadowToast.getTextOfLatestToast())));
        tab(main, R.id.navigation_search, DiscoverFragment.class);
        HomeFragment home = tab(main, R.id.navigation_home, HomeFragment.class);
        // Waits until Home has a watchlist value at all, then checks it once for the absent id.
        assertTrue(await(() -> home.settingsViewModel.watchlist.getValue() != null));
        assertTrue("the movie stays in the list", home.settingsViewModel.watchlist.getValue().getData().stream().noneMatch(t -> id.equals(t.getId())));
    }

    // With favoriteonline set to 0, My list is kept on the device; after the drawer's sign-out and
    // a sign-in with another account, that account's screen must show the add icon.
    @Test
    public void withLocalFavouritesAMovieAddedToMyListBeforeTheDrawersSignOutIsNotInTheNextAccountsList() throws Exception {
        // The panel's switch that keeps My list on the device.
        server.setting("favoriteonline", 0);
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        // The id is parsed to an int for the local database lookup.
        int id = Integer.parseInt(movie.movieDetail.getId());
        movie.binding.favoriteIcon.performClick();
        // The lookup runs on a pool thread through supplyAsync and is joined, so each poll of
        // await gets its answer off the main thread.
        assertTrue("not kept", await(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> movie.movieRepository.database.hasMovie(id)).join()));
        ((HomeFragment) last(main)).drawerHeaderBinding.getImgLoginOut().performClick();
        // Sign-out starts the splash screen, and the splash screen starts the main screen; both
        // are opened in turn so the app runs again before the next sign-in.
        open(nextStarted(open(nextStarted(main), com.elsator.ui.splash.SplashActivity.class)), BaseActivity.class);
        MovieDetailsActivity bobs = openMovie(StartTest.bobSignedIn());
        // add_from_queue is the icon that this account's movie screen must show, because the other
        // account's local entry must not carry over.
        assertEquals(R.drawable.add_from_queue, shadowOf(bobs.binding.favoriteImage.getDrawable()).getCreatedFromResId());
    }

    /** Taps the movie's comment button and waits until the sheet holds the title's comments (its send button is wired then). */
    static Dialog commentSheet(MovieDetailsActivity movie) throws InterruptedException {
        // The click shows the sheet as a dialog, and ShadowDialog.getLatestDialog picks up that
        // newest one.
        movie.binding.floatingCommentIcon.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty total means the comments have not answered yet; callers rely on the sheet being
        // past that point.
        assertTrue(await(() -> ((TextView) sheet.findViewById(R.id.comment_total)).getText().length() > 0));
        return sheet;
    }

    // Posts one comment, then five more, checks that input and send stay reachable, then deletes
    // the oldest row through its menu.
    @Test
    public void aPostedCommentIsListedUnderTheMovieAndItsDeleteRemovesItAndManyLeaveTheSendReached() throws Exception {
        Dialog sheet = commentSheet(openMovie(signedIn()));
        RecyclerView comments = sheet.findViewById(R.id.rv_comments);
        ((EditText) sheet.findViewById(R.id.comment_message)).setText("The last scene stays with you");
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // The check is kept as a supplier so it can be run again at the end, negated, to prove the
        // deletion. It returns false for a missing or different adapter and for null items instead
        // of throwing.
        java.util.function.BooleanSupplier listed = () -> comments.getAdapter() instanceof CommentAdapter && ((CommentAdapter) comments.getAdapter()).items != null
                && ((CommentAdapter) comments.getAdapter()).items.stream().anyMatch(c -> "The last scene stays with you".equals(c.getComment()));
        assertTrue("the comment is not listed", await(listed));
        // However many comments are listed, the message field and the send button stay reached (the list scrolls).
        for (int i = 1; i <= 5; i++) {
            // Each text carries its count, for example "Seen it 3 times", so every wait looks for
            // its own comment and not an earlier one.
            String text = "Seen it " + i + " times";
            ((EditText) sheet.findViewById(R.id.comment_message)).setText(text);
            sheet.findViewById(R.id.add_comment_btn).performClick();
            // The adapter is cast directly here because the first posted comment already showed it
            // to be a CommentAdapter.
            assertTrue("the comment is not listed", await(() -> ((CommentAdapter) comments.getAdapter()).items.stream().anyMatch(c -> text.equals(c.getComment()))));
        }
        StartTest.assertReachable(sheet.findViewById(R.id.comment_message), sheet.findViewById(R.id.add_comment_btn));
        // The author's row menu (its image's popup) deletes it (the first, oldest row, scrolled back to: sending scrolled to the newest).
        comments.scrollToPosition(0);
        // After scrolling back to position 0, StartTest.first gives the top row, cast as a comment
        // row.
        CommentAdapter.CommentViewHolder row = (CommentAdapter.CommentViewHolder) StartTest.first(comments);
        row.binding.userImage.performClick();
        // The row's menu shows as a popup whose content is a ListView of MenuItems; the
        // application's shadow returns the most recent popup.
        android.widget.ListView menu = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Entries are matched by item id, not by position or text. performItemClick with the
        // entry's own view acts as a tap on Delete.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.delete_menu) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
        // The same supplier now has to turn false: the first comment's text is no longer listed.
        assertTrue("the comment stays", await(() -> !listed.getAsBoolean()));
    }

    // Opens the commented title with another account's main account, chosen on its profiles
    // screen.
    @Test
    public void withTheMainAccountAnotherUsersCommentsMenuOffersNoDeleteAndTheAppRuns() throws Exception {
        // Bob's main account (no profile picked) opens the movie that Alice commented on.
        BaseActivity bob = PlayerChoicesTest.mainAccount(StartTest.profilesScreen("bob@example.com", "bob-pass-2"));
        offersNoDeleteOnAlicesComment(bob);
    }

    /** Iron Harbor, which Alice commented on, opened from main: its first comment's menu offers no Delete. */
    private static void offersNoDeleteOnAlicesComment(BaseActivity main) throws Exception {
        // The title is found by search, and its details container shows once its data has loaded,
        // before the sheet is opened.
        MovieDetailsActivity movie = open(StartTest.searchAndOpen(main, "Iron Harbor"), MovieDetailsActivity.class);
        assertTrue(await(() -> movie.binding.itemDetailContainer.getVisibility() == View.VISIBLE));
        RecyclerView comments = commentSheet(movie).findViewById(R.id.rv_comments);
        // At least one comment must be listed, because the first row's menu is read below.
        assertTrue(await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0));
        ((CommentAdapter.CommentViewHolder) StartTest.first(comments)).binding.userImage.performClick();
        android.widget.ListView menu = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Every entry is checked, so a Delete item in any position fails the test.
            assertTrue("Delete offered on Alice's comment", ((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() != R.id.delete_menu);
        }
    }

    /**
     * Alice signed in with her profile picked, then the backend ends her session (her token signed out); the app started
     * again, the drawer's login opens the login screen, whose form shows once her token is refused.
     */
    private com.elsator.ui.login.LoginActivity loginFormAfterAlicesSessionEnded() throws Exception {
        // The sign-in stores a token; the backend's logout is then called with it directly, so the
        // app keeps a token that the server now refuses.
        signedIn();
        java.net.HttpURLConnection logout = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/api/user/logout").openConnection();
        // The token is read from the "Preferences" file opened in private mode (0) under
        // ACCESS_TOKEN.
        logout.setRequestProperty("Authorization", "Bearer " + RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).getString("ACCESS_TOKEN", null));
        // getResponseCode sends the request; 200 confirms that the server ended the session.
        assertEquals(200, logout.getResponseCode());
        // The app starts again from the launcher with the ended token still stored.
        BaseActivity main = mainScreen();
        ((HomeFragment) last(main)).drawerHeaderBinding.getBtnLogin().performClick();
        com.elsator.ui.login.LoginActivity login = open(nextStarted(main), com.elsator.ui.login.LoginActivity.class);
        // The login form becomes visible only after the stored token is refused, so its visibility
        // is what the wait checks.
        assertTrue(await(() -> login.binding.loginLayout.getVisibility() == View.VISIBLE));
        return login;
    }

    // After the first account's session ends, another account signs in from the login form and
    // picks its main account; its menu on the first account's comment must offer no Delete.
    @Test
    public void bobSignedInAfterAlicesSessionEndedIsOfferedNoDeleteOnHerCommentsWithHisMainAccount() throws Exception {
        com.elsator.ui.login.LoginActivity login = loginFormAfterAlicesSessionEnded();
        // Bob signs in there and picks his main account.
        login.binding.emailInput.getEditText().setText("bob@example.com");
        login.binding.passwordInput.getEditText().setText("bob-pass-2");
        // Submitting the form leads to the profiles screen, which is opened from the intent it
        // started.
        login.binding.submitButton.performClick();
        com.elsator.ui.users.UserProfiles profiles = open(nextStarted(login), com.elsator.ui.users.UserProfiles.class);
        // The profile list must be filled before the main account can be picked from it.
        assertTrue(await(() -> profiles.adapter.getItemCount() > 0));
        BaseActivity bob = PlayerChoicesTest.mainAccount(profiles);
        offersNoDeleteOnAlicesComment(bob);
    }

    // After the session ends, a new account signs up from the login form and reaches the main
    // screen; it must not be offered Delete on the other account's comment.
    @Test
    public void carolSignedUpAfterAlicesSessionEndedIsOfferedNoDeleteOnHerComments() throws Exception {
        com.elsator.ui.login.LoginActivity login = loginFormAfterAlicesSessionEnded();
        // Carol signs up from the login form.
        login.binding.registerButton.performClick();
        com.elsator.ui.register.RegisterActivity register = open(nextStarted(login), com.elsator.ui.register.RegisterActivity.class);
        AccountsTest.typeCarol(register);
        // The form is submitted through a click on formContainer.
        register.binding.formContainer.performClick();
        com.elsator.ui.register.RegistrationSucess done = open(nextStarted(register), com.elsator.ui.register.RegistrationSucess.class);
        // Her sign-up's continue opens the main screen.
        done.binding.loadingLayout.performClick();
        // The continue click starts the main screen directly, with no profile step.
        BaseActivity carol = open(nextStarted(done), BaseActivity.class);
        offersNoDeleteOnAlicesComment(carol);
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        // Opens a signed-in movie's comment sheet and presses send with the message field left
        // empty.
        MovieDetailsActivity movie = openMovie(signedIn());
        Dialog sheet = commentSheet(movie);
        // The comments button and the sheet's send button show an icon.
        assertTrue("an icon button shows no icon", movie.binding.floatingCommentIcon.getDrawable() != null
                && ((android.widget.ImageView) sheet.findViewById(R.id.add_comment_btn)).getDrawable() != null);
        sheet.findViewById(R.id.add_comment_btn).performClick();
        // The type_comment toast is expected instead of a post.
        assertEquals(movie.getString(R.string.type_comment), ShadowToast.getTextOfLatestToast());
    }

    // Taps the first title in a cast member's filmography and checks that the started intent
    // carries that title.
    @Test
    public void aCastMembersFilmographyOpensTheTappedTitle() throws Exception {
        MovieDetailsActivity movie = openMovie(signedIn());
        com.elsator.ui.casts.CastDetailsActivity member = StartTest.openFirstCast(movie);
        RecyclerView films = member.binding.filmographyList;
        assertTrue("no filmography", await(() -> member.filmographyAdapter.getItemCount() > 0));
        // Laid out at 1080 by 600 so that the first filmography row has a bound holder.
        films.measure(0, 0);
        films.layout(0, 0, 1080, 600);
        app.castlist.FilmographyAdapter.FilmographyViewHolder first = (app.castlist.FilmographyAdapter.FilmographyViewHolder) films.findViewHolderForAdapterPosition(0);
        String title = first.binding.title.getText().toString();
        first.binding.clickArea.performClick();
        android.content.Intent opened = nextStarted(member);
        // The tapped title travels as a Parcelable "movie" extra of type MediaTitle and is
        // compared by name with the row's text.
        assertEquals(title, ((media.MediaTitle) opened.getParcelableExtra("movie")).getName());
    }

    @Test
    public void aCastMembersFilmographyListsEveryTitleTheyPlayIn() throws Exception {
        // The movie is reached by search so its first cast member is a known one.
        MovieDetailsActivity movie = open(StartTest.searchAndOpen(signedIn(), "Quiet Orbit"), MovieDetailsActivity.class);
        assertTrue(await(() -> movie.binding.itemDetailContainer.getVisibility() == android.view.View.VISIBLE));
        // Quiet Orbit's first cast member plays in five of the backend's titles, which come in two pages.
        com.elsator.ui.casts.CastDetailsActivity member = StartTest.openFirstCast(movie);
        // Both the count of five and the set of names are checked, so a missing second page fails
        // the test.
        assertTrue("not every title listed", await(() -> member.filmographyAdapter.getItemCount() == 5 && java.util.Set.of("Quiet Orbit",
                "Night Signal", "Rooftop Cinema", "Deep Field", "Steel Garden").equals(BrowseTest.names(member.filmographyAdapter.getCurrentList()))));
    }

    @Test
    public void aCastMembersFilmographyThatFailsLeavesTheirScreenRunning() throws Exception {
        MovieDetailsActivity movie = openMovie(signedIn());
        // After the movie has opened, every filmography request gets a 500, so only the cast
        // screen's load fails.
        server.failPath("/api/filmographie/", 500);
        // crashesWhile collects what is thrown while the cast screen opens; an empty list means it
        // kept running.
        java.util.List<Throwable> crashes = StartTest.crashesWhile(() -> StartTest.openFirstCast(movie));
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    @Test
    public void aCastMembersSocialButtonsOpenTheirPages() throws Exception {
        com.elsator.ui.casts.CastDetailsActivity member = StartTest.openFirstCast(openMovie(signedIn()));
        assertTrue(await(() -> member.binding.contentView.getVisibility() == android.view.View.VISIBLE));
        member.binding.twitterButton.performClick();
        // Only the start of each started link's data string is checked, not the member's handle.
        assertTrue(nextStarted(member).getDataString().startsWith("https://twitter.com/"));
        member.binding.socialButton.performClick();
        assertTrue(nextStarted(member).getDataString().startsWith("https://www.facebook.com/"));
    }

    @Test
    public void aCastMembersSocialIdsAreAskedOfTmdbWithTheSettingsTmdbKey() throws Exception {
        // TMDB (as the backend replacement does) refuses a person's ids to a request with another key, and the
        // screen shows its content once they come.
        com.elsator.ui.casts.CastDetailsActivity member = StartTest.openFirstCast(openMovie(signedIn()));
        // The content shows only after the member's social ids have come back.
        assertTrue("the details stay hidden", await(() -> member.binding.contentView.getVisibility() == View.VISIBLE));
        member.binding.twitterButton.performClick();
        // The exact link proves the id came from the answer to the request made with the settings
        // key.
        assertEquals("https://twitter.com/adamorgan", nextStarted(member).getDataString());
    }

    @Test
    public void aCastMembersDetailsAreShownOnceLoaded() throws Exception {
        com.elsator.ui.casts.CastDetailsActivity member = StartTest.openFirstCast(openMovie(signedIn()));
        assertTrue(await(() -> member.binding.contentView.getVisibility() == android.view.View.VISIBLE));
        // The screen is laid out before seen is asked, so the check uses real bounds and not
        // visibility alone.
        StartTest.layOutScreen(member);
        assertTrue("the details are hidden", StartTest.seen(member.binding.contentView));
        // The filmography comes with its own answer, after the credits that show the content.
        assertTrue(await(() -> {
            StartTest.layOutScreen(member);
            return StartTest.seen(member.binding.castName) && StartTest.seen(member.binding.biography) && StartTest.seen(member.binding.filmographyList);
        }));
        assertEquals("Stage and screen actor.", member.binding.biography.getText().toString());
    }

    // With the cast source set to TMDB, Home shows a popular cast row, and a tap on its first
    // member opens that member's page.
    @Test
    public void withTmdbCastHomesPopularCastRowOpensTheTappedMember() throws Exception {
        // A cast source other than IMDB shows Home's popular cast row.
        server.setting("default_cast_option", "TMDB");
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) last(main);
        assertTrue(await(() -> home.castAdapter.getItemCount() > 0));
        // The first member's name is read from the adapter, so the opened page's name can be
        // compared with it.
        String name = ((app.model.credits.CastMember) home.castAdapter.items.get(0)).getName();
        ((app.home.TitleRowAdapter.TitleHolder) StartTest.first(home.binding.castRecycler)).image.performClick();
        com.elsator.ui.casts.CastDetailsActivity member = open(nextStarted(main), com.elsator.ui.casts.CastDetailsActivity.class);
        assertTrue(await(() -> name.equals(member.binding.castName.getText().toString())));
    }

    // Rotates a movie screen, a series screen and an anime screen, each at the point its content
    // arrives, and checks that the new screen shows the content.
    @Test
    public void aTitleScreenRotatedAsItsContentComesShowsItAgain() throws Exception {
        BaseActivity main = signedIn();
        // A non-null movieDetail marks that the movie's content has arrived.
        MovieDetailsActivity movie = rotatedAsItsContentComes(firstHomeTitle(main), MovieDetailsActivity.class, m -> m.movieDetail != null);
        assertTrue(await(() -> movie.binding.itemDetailContainer.getVisibility() == View.VISIBLE));
        com.elsator.ui.seriedetails.SerieDetailsActivity serie = rotatedAsItsContentComes(StartTest.searchAndOpen(main, "Harbor Lights"),
                com.elsator.ui.seriedetails.SerieDetailsActivity.class, t -> t.getDataLoaded() && t.getReadyToPlay());
        assertTrue(await(() -> serie.binding.scrollView.isShown()));
        com.elsator.ui.animes.AnimeDetailsActivity anime = rotatedAsItsContentComes(StartTest.searchAndOpen(main, "Sky Foxes"),
                com.elsator.ui.animes.AnimeDetailsActivity.class, t -> t.getObserverAttached() && t.readyToPlay);
        assertTrue(await(() -> anime.binding.scrollView.isShown()));
    }

    /** What a tap on Home's first title starts (its movie screen), once Home has settled. */
    static android.content.Intent firstHomeTitle(BaseActivity main) throws Exception {
        HomeFragment home = (HomeFragment) last(main);
        // Home must also have settled, so no pending work is still running when the tap happens.
        assertTrue(await(() -> home.viewBinder.getItemCount() > 0) && StartTest.settled());
        ((app.home.TitleRowAdapter.TitleHolder) StartTest.first(home.binding.viewBinderRecycler)).image.performClick();
        return nextStarted(main);
    }

    /** Opens the screen and, once its content has come but before its delayed reveal has run, recreates it as a rotation does: the new screen. */
    static <T extends android.app.Activity> T rotatedAsItsContentComes(android.content.Intent intent, Class<T> screen, java.util.function.Predicate<T> came) throws Exception {
        // setup takes the activity through create, start and resume, so it is on screen before the
        // polling starts.
        org.robolectric.android.controller.ActivityController<T> opened = org.robolectric.Robolectric.buildActivity(screen, intent).setup();
        // The looper runs what is due without its clock moving on, so the reveal (due later) waits.
        for (int i = 0; i < 500 && !came.test(opened.get()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the content has not come", came.test(opened.get()));
        // recreate rebuilds the activity as a configuration change does, and get then returns the
        // new instance.
        opened.recreate();
        return opened.get();
    }

    @Test
    public void aTitleScreenRotatedWhileItsCommentCountLoadsShowsItAgain() throws Exception {
        BaseActivity main = signedIn();
        // Each screen type fetches its comment count from its own path, passed here with a check
        // that its content shows.
        rotatedWhileItsCommentsLoad(main, firstHomeTitle(main), MovieDetailsActivity.class, "media/detail/comments",
                m -> m.binding.itemDetailContainer.getVisibility() == View.VISIBLE);
        rotatedWhileItsCommentsLoad(main, StartTest.searchAndOpen(main, "Sky Foxes"), com.elsator.ui.animes.AnimeDetailsActivity.class,
                "media/animes/detail/comments", a -> a.binding.scrollView.isShown());
    }

    /** Opens the screen with the answer to its comment count held, recreates it as a rotation does once its content shows, then lets the answer come: the new screen shows its content. */
    <T extends android.app.Activity> void rotatedWhileItsCommentsLoad(BaseActivity main, android.content.Intent intent, Class<T> screen, String comments,
            java.util.function.Predicate<T> shown) throws Exception {
        // The title's id comes from the intent's movie extra, so the held path matches the request
        // this screen makes.
        String id = ((media.MediaTitle) app.dralavan.listeners.MovieIntentReader.getMovieExtra(intent)).getId();
        org.robolectric.android.controller.ActivityController<T> opened = org.robolectric.Robolectric.buildActivity(screen, intent);
        // The held path joins the prefix, the screen's comments path, the id and the settings key;
        // a movie with id 42 holds /api/media/detail/comments/42/ followed by the key.
        java.util.List<Throwable> crashes = StartTest.crashesWithTheAnswerHeld(server, "/api/" + comments + "/" + id + "/" + main.settingsManager.getSettings().apiKey, sent -> {
            opened.setup();
            // A zero count on sent means the held request has reached the server, and the content
            // must show before the rotation.
            assertTrue("the content is not shown", await(() -> sent.getCount() == 0 && shown.test(opened.get())));
            // The recreation happens while the comment count's answer is still held.
            opened.recreate();
        });
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        // After the answer is let through, the recreated screen must still show its content.
        assertTrue("the recreated screen shows no content", await(() -> shown.test(opened.get())));
    }
}
