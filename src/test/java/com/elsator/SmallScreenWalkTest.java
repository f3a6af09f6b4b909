/*
 * Walks the app's first screens on a 360 by 740 dp xhdpi phone by tapping controls: the splash's
 * language choice, Home, its drawer, the login form, the profiles, each bottom tab and a movie's
 * report form. onScreen asserts a control is shown, sized and inside the display once brought into
 * view, tap runs that check before clicking, so a control a user could not reach fails the test,
 * and row waits for a list entry to be bound. The screen-to-screen steps use StartTest's static
 * open, nextStarted, await and last.
 */
package com.elsator;

import static com.elsator.StartTest.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.BrowseFragment;
import app.browse.GenresAnimatedFragment;
import app.ui.home.HomeFragment;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.streaming.StreamingFragment;
import com.elsator.ui.users.UserProfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The first screens on a phone of 360 by 740 dp, reached by touch from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class SmallScreenWalkTest extends BackendTest {
    /** Asserts that each control shows with a size and, brought into view as a scroll does, lies on the screen. */
    static void onScreen(View... controls) {
        for (View control : controls) {
            // Names the control for failure messages by its resource id, or by its toString when
            // it has none.
            String name = control.getId() == View.NO_ID ? String.valueOf(control) : control.getResources().getResourceEntryName(control.getId());
            // Idling first runs pending layout so the width and height read below are current.
            shadowOf(Looper.getMainLooper()).idle();
            // With immediate true, scrolling parents bring the control's own bounds into view
            // without animating; the second idle lets that scroll's layout finish.
            control.requestRectangleOnScreen(new android.graphics.Rect(0, 0, control.getWidth(), control.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(name + " is hidden or 0 px", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            DisplayMetrics screen = control.getResources().getDisplayMetrics();
            // Checked in pixels: 360 dp at xhdpi (2 px per dp) is 720 px wide, so a control at x
            // 700 with width 40 ends at 740 and fails.
            assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= screen.widthPixels
                    && at[1] + control.getHeight() <= screen.heightPixels);
        }
    }

    /** Taps the control as a user does, once it is on the screen. */
    static void tap(View control) {
        onScreen(control);
        // performClick calls the listener directly; only the onScreen check stands for where a
        // finger could land.
        control.performClick();
    }

    /** The entry at the list's place once the list shows it. */
    static View row(RecyclerView list, int at) throws InterruptedException {
        // The holder exists only once the adapter has data and layout has bound that position, so
        // await polls until then.
        assertTrue("the list is empty", await(() -> list.findViewHolderForAdapterPosition(at) != null));
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    @Test
    public void theFirstScreensAreReachedByTouchWithTheirControlsOnAPhone() throws Exception {
        ConfiigurationFirstLaunch first = open(nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()), ConfiigurationFirstLaunch.class);
        tap(row(first.binding.languageList, 0));
        // The chosen language recreates the screen; its Apply goes on.
        shadowOf(Looper.getMainLooper()).idle();
        // The language tap recreates the screen, so first is stale; the new instance is the
        // resumed ConfiigurationFirstLaunch other than first, and get throws if there is none.
        ConfiigurationFirstLaunch chosen = (ConfiigurationFirstLaunch) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a instanceof ConfiigurationFirstLaunch && a != first).findFirst().get();
        tap(chosen.binding.applyLayout);
        // Apply goes back through the splash, which then opens the main screen.
        BaseActivity main = open(nextStarted(open(nextStarted(chosen), SplashActivity.class)), BaseActivity.class);
        HomeFragment home = (HomeFragment) last(main);
        assertTrue(await(() -> home.viewBinder.getItemCount() > 0));
        onScreen(home.binding.getToolbar().getSearchView(), row(home.binding.viewBinderRecycler, 0), main.findViewById(R.id.navigation_home));
        // The drawer, from the toolbar's button; its sign-in entry opens the login form.
        tap(home.binding.getToolbar().toolbar.getChildAt(0));
        assertTrue("the drawer stays closed", await(() -> {
            // computeScroll steps the drawer's opening scroll on each poll so isDrawerOpen can
            // turn true.
            home.binding.drawerLayout.computeScroll();
            return home.binding.drawerLayout.isDrawerOpen(home.binding.navigationView);
        }));
        onScreen(home.drawerHeaderBinding.supportButton, home.binding.getLoginLink(), home.binding.getRegisterButton(), home.binding.getWelcomeHomepage());
        tap(home.binding.getLoginButton());
        LoginActivity login = open(nextStarted(main), LoginActivity.class);
        onScreen(login.binding.emailInput, login.binding.passwordInput, login.binding.forgotPasswordButton, login.binding.registerButton);
        login.binding.emailInput.getEditText().setText("alice@example.com");
        login.binding.passwordInput.getEditText().setText("alice-pass-1");
        tap(login.binding.submitButton);
        UserProfiles profiles = open(nextStarted(login), UserProfiles.class);
        // Called only to wait for the first profile to be bound; the tap then goes to its holder's
        // actionContainer.
        row(profiles.binding.itemList, 0);
        tap(((app.profiles.ProfilesAdapter.ProfileViewHolder) profiles.binding.itemList.findViewHolderForAdapterPosition(0)).binding.actionContainer);
        BaseActivity signedIn = open(nextStarted(profiles), BaseActivity.class);
        // The bottom bar's tabs, each with its list.
        tap(signedIn.findViewById(R.id.navigation_browse));
        // Browse shows its lists in a child fragment, so the wait also covers that child; the
        // first one is the genres screen.
        assertTrue(await(() -> last(signedIn) instanceof BrowseFragment && !last(signedIn).getChildFragmentManager().getFragments().isEmpty()));
        GenresAnimatedFragment genres = (GenresAnimatedFragment) last(signedIn).getChildFragmentManager().getFragments().get(0);
        View title = row(genres.binding.recyclerView, 0);
        onScreen(title.findViewById(R.id.item_movie_image), title.findViewById(R.id.movietitle));
        tap(signedIn.findViewById(R.id.navigation_live));
        assertTrue(await(() -> last(signedIn) instanceof StreamingFragment));
        onScreen(row(((StreamingFragment) last(signedIn)).binding.recyclerView, 0));
        tap(signedIn.findViewById(R.id.navigation_search));
        assertTrue(await(() -> last(signedIn) instanceof DiscoverFragment));
        onScreen(((DiscoverFragment) last(signedIn)).binding.searchInput, ((DiscoverFragment) last(signedIn)).binding.searchButton);
        // A title of Home's row, and its report form.
        tap(signedIn.findViewById(R.id.navigation_home));
        assertTrue(await(() -> last(signedIn) instanceof HomeFragment));
        HomeFragment again = (HomeFragment) last(signedIn);
        assertTrue(await(() -> again.viewBinder.getItemCount() > 0));
        // getChildViewHolder turns the bound row view back into its holder, whose image is the tap
        // target.
        tap(((app.home.TitleRowAdapter.TitleHolder) again.binding.viewBinderRecycler.getChildViewHolder(row(again.binding.viewBinderRecycler, 0))).image);
        MovieDetailsActivity movie = open(nextStarted(signedIn), MovieDetailsActivity.class);
        assertTrue(await(() -> movie.binding.itemDetailContainer.getVisibility() == View.VISIBLE));
        onScreen(movie.binding.playButtonIcon, movie.binding.downloadMovie, movie.binding.reviewLayout);
        tap(movie.binding.reportButton);
        // The report form opens as a dialog, so its view is looked up in the latest dialog.
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.view_report));
    }
}
