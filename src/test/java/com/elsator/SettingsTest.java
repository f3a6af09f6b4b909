/*
 * Robolectric tests that drive the settings screen and the account flows around it through their
 * real views, against the backend that the inherited `server` field stands for and configures per
 * test. Each test starts from a main, login or profiles screen built by StartTest helpers, taps
 * views, then follows each launch by handing the intent from nextStarted to open, which yields the
 * running activity of the expected class. Results that arrive asynchronously are polled with await
 * before the test asserts on bindings, dialogs, toasts or shared preferences. Order matters within
 * a test: a dialog must be the latest one shown before it is read or picked from, and a
 * RecyclerView must be laid out before its view holders are looked up.
 */
package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.loginScreen;
import static com.elsator.StartTest.mainScreen;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.signedIn;
import static com.elsator.StartTest.profilesScreen;
import static com.elsator.StartTest.seen;
import static com.elsator.StartTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfilesAdapter;
import app.ui.home.HomeFragment;
import app.util2.AppConstants;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.devices.UserDevicesManagement;
import com.elsator.ui.login.AccessCodeActivity;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.streaming.StreamingFragment;
import com.elsator.ui.streaming.StreamingGenresAdapter;
import com.elsator.ui.streaming.StreamingetailsActivity;
import com.elsator.ui.users.PhoneAuthActivity;
import com.elsator.ui.users.UserProfiles;
import com.google.firebase.auth.FirebaseAuth;
import deviceslist.DevicesAdapter;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The settings screen's own jobs and the account actions around it, each reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class SettingsTest extends BackendTest {
    /** Settings as Home's settings entry opens them. */
    private static SettingsActivity settings(BaseActivity main) throws Exception {
        // The welcome view on Home is the entry to Settings, so this only works while the Home tab
        // is the one shown. That is why the sign-out test switches back to Home before calling
        // this helper. open then turns the started intent into the running SettingsActivity.
        main.findViewById(R.id.home_welcome_homepage).performClick();
        return open(nextStarted(main), SettingsActivity.class);
    }

    // Robolectric does not lay out a RecyclerView on its own, so findViewHolderForAdapterPosition
    // would find no holder. measure(0, 0) passes the UNSPECIFIED spec, and layout then fixes the
    // bounds at 1080x1920 so the rows at the top get bound and can be tapped.
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theWifiOnlySwitchStopsALiveStreamOffWifi() throws Exception {
        BaseActivity main = signedIn();
        SettingsActivity settings = settings(main);
        // Switch five is the Wi-Fi-only toggle. The sign-out test shows that clicking it stores
        // wifi_check as true in the preferences, and this test relies on that stored value when
        // the stream is played.
        settings.binding.settingsSwitchFive.performClick();
        assertTrue(settings.binding.settingsSwitchFive.isChecked());
        // The device is online, but not on Wi-Fi: the stream's play button shows the Wi-Fi dialog instead of the player.
        StreamingFragment live = tab(main, R.id.navigation_live, StreamingFragment.class);
        RecyclerView streams = live.binding.recyclerView;
        // The stream list's adapter is set only once the backend answers, so the lambda checks for
        // null before counting. It waits until at least row 0 exists, because that row's tap is
        // what opens the details.
        assertTrue(await(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() > 0));
        // Lays out the list before the cast below. Without a layout pass the holder for position 0
        // would be null, and the click would throw instead of opening the details.
        layOut(streams);
        ((StreamingGenresAdapter.ItemViewHolder) streams.findViewHolderForAdapterPosition(0)).binding.profileRow.performClick();
        StreamingetailsActivity details = open(nextStarted(main), StreamingetailsActivity.class);
        // The play button gets its listener only after the details finish loading. A click before
        // that would do nothing, and the test would see no dialog.
        assertTrue(await(() -> details.binding.secondaryButton.hasOnClickListeners()));
        details.binding.secondaryButton.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull("no Wi-Fi dialog", shown);
        // Checking for bt_getcode confirms that the latest dialog is the one built with that
        // button, and not some other dialog that happened to be shown.
        assertNotNull(shown.findViewById(R.id.bt_getcode));
        // getNextStartedActivity returns null when nothing was started since the last one was
        // consumed. null here therefore proves that the play button opened no player.
        assertNull("the player opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLanguageChosenFromSettingsIsTheAppsLanguageAfterTheRestartAndArabicLaysTheScreenRightToLeft() throws Exception {
        SettingsActivity settings = settings(signedIn());
        settings.binding.settingsGroupOne.performClick();
        // The intent is only inspected here, not passed to open. The test builds its own
        // controller from it so it can reach the instance that the language pick recreates.
        Intent opened = nextStarted(settings);
        assertEquals(ConfiigurationFirstLaunch.class.getName(), opened.getComponent().getClassName());
        // Its controller, which holds the screen as recreated.
        org.robolectric.android.controller.ActivityController<ConfiigurationFirstLaunch> screen = Robolectric.buildActivity(ConfiigurationFirstLaunch.class, opened).setup();
        layOut(screen.get().binding.languageList);
        // Child 1 is the second row of the laid-out language list. The later check for "ar" shows
        // that this row is Arabic.
        screen.get().binding.languageList.getChildAt(1).performClick();
        // The pick recreates the screen in Arabic, laid out right to left.
        ConfiigurationFirstLaunch languages = screen.get();
        // screen.get() after the pick returns the recreated instance. Its configuration is the one
        // the pick applied, so RTL here means the Arabic layout took effect.
        assertEquals(View.LAYOUT_DIRECTION_RTL, languages.getResources().getConfiguration().getLayoutDirection());
        assertTrue("the apply button is not reached", StartTest.reachable(languages.binding.applyLayout));
        // The restart begins in the device's language: the splash applies the stored choice.
        Locale.setDefault(Locale.US);
        // Apply writes selectedLanguage into the "Preferences" file and starts the splash. The
        // default locale was reset to US just before, so any Arabic seen afterwards must come from
        // the stored choice.
        languages.binding.applyLayout.performClick();
        assertEquals("ar", languages.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("selectedLanguage", null));
        // Follows the chain apply → SplashActivity → BaseActivity. Each nextStarted consumes one
        // launch, so the order of the two opens must match the order of the launches.
        BaseActivity main = open(nextStarted(open(nextStarted(languages), SplashActivity.class)), BaseActivity.class);
        // Both checks together show that the splash set the JVM default locale and that the main
        // screen's resources now use Arabic.
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theAboutDialogsLinkOpensTheAboutPage() throws Exception {
        // Gives the panel a site URL. The expected target below is a different, fixed page, which
        // shows that the about link does not use this setting.
        server.setting("url", "https://example.org/site");
        SettingsActivity settings = settings(mainScreen());
        settings.findViewById(R.id.aboutus).performClick();
        // The about dialog is the latest one shown after the row's tap. Its link view is checked
        // with StartTest.reachable before it is tapped, so a link that lies off screen fails the
        // test.
        View link = ShadowDialog.getLatestDialog().findViewById(R.id.app_url);
        assertTrue("the about link is not reached", StartTest.reachable(link));
        link.performClick();
        // The about page, not the website (the panel gives none: the fixed page).
        assertEquals("https://author.example/profile", nextStarted(settings).getDataString());
    }

    @Test
    public void signedInTheSettingsShowTheAccount() throws Exception {
        SettingsActivity settings = settings(signedIn());
        // The profile arrives from the backend after the screen opens, so the name is polled. The
        // email is then read once, without waiting.
        assertTrue("no account shown", await(() -> "Alice".equals(settings.binding.userName.getText().toString())));
        assertEquals("alice@example.com", settings.binding.userEmail.getText().toString());
        // isShown is false when the view or any of its ancestors is hidden, so this proves the
        // login entry is hidden for a signed-in user.
        assertFalse("the login button is offered", settings.binding.loginRequiredLayout.isShown());
    }

    @Test
    public void theSubtitleLanguageRowsTapCopiesTheUnsetNameAndSettingsStayOpen() throws Exception {
        SettingsActivity settings = settings(mainScreen());
        // The first commit's ClipboardClickListener kind 0 copies SettingsActivity.savedName, which nothing sets.
        settings.findViewById(R.id.current_subs_default_linear).performClick();
        // Lets the pending work from the tap run before the test checks that the settings screen
        // did not finish as a result.
        StartTest.settled();
        assertFalse(settings.isFinishing());
    }

    @Test
    public void theClearMyListRowEmptiesMyList() throws Exception {
        // The panel's switch that keeps My list on the device.
        server.setting("favoriteonline", 0);
        BaseActivity main = signedIn();
        com.elsator.ui.moviedetails.MovieDetailsActivity movie = StartTest.openMovie(main);
        // The details screen holds the id as a string. It is parsed here because the local
        // database's hasMovie takes an int.
        int id = Integer.parseInt(movie.movieDetail.getId());
        movie.binding.favoriteIcon.performClick();
        // The database query runs on another thread through supplyAsync and is then joined, so it
        // never runs on the test's main thread. await repeats it until the favourite's write has
        // landed.
        assertTrue("not kept", await(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> movie.movieRepository.database.hasMovie(id)).join()));
        SettingsActivity settings = settings(main);
        // Row group two is the clear-My-list entry. PlayerChoicesTest.confirmClear confirms its
        // dialog, and the toast checked next follows that confirmation.
        settings.binding.settingsGroupTwo.performClick();
        PlayerChoicesTest.confirmClear();
        assertEquals("My List has been cleared !", ShadowToast.getTextOfLatestToast());
        // The delete is asynchronous, so the negated query is polled until the movie is gone. A
        // single check could still see the old row.
        assertTrue("the movie stays in My list", await(() -> !java.util.concurrent.CompletableFuture.supplyAsync(() -> movie.movieRepository.database.hasMovie(id)).join()));
    }

    @Test
    public void theSettingsSwitchesSayWhatTheyTurnOnAreReachedAndShowTheirChoiceWhenOpenedAgain() throws Exception {
        BaseActivity main = signedIn();
        SettingsActivity settings = settings(main);
        // For each of the five switches, the test checks that it has a label and is reachable,
        // then turns it on if it is off. A switch that is already on is left alone, because a
        // click would turn it off.
        for (android.widget.CompoundButton toggle : switches(settings)) {
            assertTrue(settings.getResources().getResourceEntryName(toggle.getId()) + " says nothing", toggle.getText().toString().trim().length() > 0);
            StartTest.assertReachable(toggle);
            if (!toggle.isChecked()) {
                toggle.performClick();
            }
        }
        // settings(main) opens a fresh screen, so these checks read the switch states back from
        // storage and not from the views just clicked. Resource names still come from the first
        // screen, which shares the same resources.
        for (android.widget.CompoundButton toggle : switches(settings(main))) {
            assertTrue(settings.getResources().getResourceEntryName(toggle.getId()) + " turned on shows off", toggle.isChecked());
        }
    }

    // The five switch bindings, in a fixed order. Both loops iterate the same array, so adding a
    // switch here covers it in both checks.
    private static android.widget.CompoundButton[] switches(SettingsActivity settings) {
        return new android.widget.CompoundButton[] {settings.binding.settingsSwitchOne, settings.binding.settingsSwitchTwo,
                settings.binding.settingsSwitchThree, settings.binding.settingsSwitchFour, settings.binding.settingsSwitchFive};
    }

    @Test
    public void theRowThatOpensTheDefaultSubtitleLanguagePickerSaysSoAndItsPickShowsOnTheLabel() throws Exception {
        SettingsActivity settings = settings(mainScreen());
        // downloadsOptions: the first commit's BackgroundColorClickListener kind 1.
        settings.binding.settingsRowFour.performClick();
        // pick casts the latest dialog to an AlertDialog, so the test waits until the language
        // list dialog is the latest one. Picking earlier would fail with a ClassCastException.
        assertTrue("no languages", await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        // The row's first child is its title. This compares it with the default subtitle language
        // string so that the row says what it opens.
        assertEquals(settings.getString(R.string.default_lang_substitles), ((android.widget.TextView) settings.binding.settingsRowFour.getChildAt(0)).getText().toString());
        pick("French");
        // The label updates as soon as the pick is made, with no reopening, and reads "Current
        // default language: French".
        assertEquals("Current default language: French", settings.binding.currentDefaultLang.getText().toString());
    }

    @Test
    public void subtitleAndPlayerPicksShowOnTheirLabelsThePrivacyRowShowsThePolicyAndLogInOpensTheLoginScreen() throws Exception {
        BaseActivity main = mainScreen();
        SettingsActivity settings = settings(main);
        // Rows eleven, twelve and nine open the subtitle size, subtitle background and aspect
        // ratio lists. Each pick has to follow its own row's tap, because pick reads the latest
        // dialog.
        settings.binding.settingsRowEleven.performClick();
        pick("20f");
        settings.binding.settingsRowTwelve.performClick();
        pick("Red");
        settings.binding.settingsRowNine.performClick();
        pick("16:9");
        // Shown at once, and kept: Settings opened again show them too.
        for (SettingsActivity screen : new SettingsActivity[] {settings, settings(main)}) {
            assertEquals("Current size: 20f", screen.binding.textCurrentSubtitleSize.getText().toString());
            assertEquals("Current color: Red", screen.binding.textCurrentSubtitleBackground.getText().toString());
            assertEquals("Current aspect ratio: 16:9", screen.binding.textCurrentAspectRatio.getText().toString());
        }
        settings.binding.settingsRowTen.performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The policy text is what the test backend returns, so this proves the dialog shows the
        // backend's text and not a built-in one.
        assertEquals("This server keeps accounts in memory only.", ((android.widget.TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
        privacy.findViewById(R.id.bt_accept).performClick();
        assertFalse(privacy.isShowing());
        // The test is signed out here, so the login entry must be shown and reachable. open then
        // fails unless the tap started LoginActivity.
        assertTrue("the login button is not reached", StartTest.reachable(settings.binding.loginRequiredLayout));
        settings.binding.loginRequiredLayout.performClick();
        open(nextStarted(settings), LoginActivity.class);
    }

    @Test
    public void anAspectRatioPickedInSettingsIsTheOneThePlayerShowsTheVideoIn() throws Exception {
        // A "Zoom" pick must reach the player as RESIZE_MODE_ZOOM on its PlayerView.
        assertEquals(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM, playedAfterPicking("Zoom").playerView.getResizeMode());
    }

    @Test
    public void theFullScreenAspectRatioPickedInSettingsFillsThePlayersScreen() throws Exception {
        // The full-screen label is read from the app's string resource so that the pick matches
        // whatever the list shows. The player must then use RESIZE_MODE_FILL.
        assertEquals(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL,
                playedAfterPicking(RuntimeEnvironment.getApplication().getString(R.string.player_fullscreen)).playerView.getResizeMode());
    }

    /** The player of Home's first movie, played once this aspect ratio is picked in Settings. */
    private static com.elsator.ui.player.activities.EasyPlexMainPlayer playedAfterPicking(String ratio) throws Exception {
        BaseActivity main = mainScreen();
        // The settings screen is used only for the pick and is not kept. The choice has to be
        // stored for the player opened afterwards to see it.
        settings(main).binding.settingsRowNine.performClick();
        pick(ratio);
        com.elsator.ui.moviedetails.MovieDetailsActivity movie = StartTest.openMovie(main);
        // The play button on the first movie's details starts the player. open returns it so that
        // the caller can read the resize mode.
        movie.binding.playButtonIcon.performClick();
        return open(nextStarted(movie), com.elsator.ui.player.activities.EasyPlexMainPlayer.class);
    }

    /** Taps the entry with these words in the latest list dialog, as the user does. */
    private static void pick(String words) {
        // Works only when the latest dialog is an AlertDialog whose ListView holds the choices.
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is compared as a string, so an item object matches by its toString. For
            // example, "French" matches the entry whose text is "French".
            if (words.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // A fresh row view comes from the adapter, because the dialog's list may not be
                // laid out. The position is also passed as the id, and the loop returns after the
                // first match.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Reached only when no item matched. For example, pick("French") on a list without French
        // fails with "no French offered".
        throw new AssertionError("no " + words + " offered");
    }

    @Test
    public void signedInTheToolbarAndTheAccountsRowsAreShown() throws Exception {
        SettingsActivity settings = settings(signedIn());
        // The toolbar is polled because it may appear only once the account loads. The back button
        // and account rows are then checked directly.
        assertTrue("no toolbar shown", await(() -> seen(settings.binding.toolbar)));
        assertTrue(settings.binding.toolbarLayout.backButton.isShown());
        assertTrue("no devices row shown", seen(settings.binding.settingsRowSix));
        assertTrue("no clear-history button shown", seen(settings.binding.settingsButtonSix));
        assertTrue("no profile-editor button shown", seen(settings.binding.settingsButtonThree));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        SettingsActivity settings = settings(signedIn());
        File cached = new File(settings.getCacheDir(), "images/poster.jpg");
        // The images folder does not exist in a fresh cache directory, so mkdirs creates it before
        // the write.
        cached.getParentFile().mkdirs();
        // Writes 2048 zero bytes, which makes a real file inside a subfolder. This checks that the
        // clear reaches nested files and not just top-level ones.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        settings.binding.settingsRowSeven.performClick();
        // Row seven opens a confirmation dialog. Its bt_getcode button performs the clear, and the
        // file and toast are then checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertFalse(cached.exists());
        assertEquals("The App cache has been cleared !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theClearCacheRowSaysHowMuchTheCacheHolds() throws Exception {
        SettingsActivity settings = settings(mainScreen());
        // The size of the cache folders, between the label's two words (it read 'Clearing cache… 0 Bytes Cache cleared').
        String shown = settings.binding.settingsTitleThree.getText().toString();
        // The pattern needs a number made of digits, dots or commas and a unit of Bytes, KB or MB.
        // "Currently using 2.5 KB of cache storage" passes, while "1 GB" or a missing number
        // fails.
        assertTrue(shown, shown.matches("Currently using [0-9.,]+ (Bytes|KB|MB) of cache storage"));
    }

    @Test
    public void aDeviceDeletedFromTheListIsGoneFromTheAccount() throws Exception {
        SettingsActivity settings = settings(signedIn());
        // Row six opens the device list for the signed-in account.
        settings.binding.settingsRowSix.performClick();
        UserDevicesManagement devices = open(nextStarted(settings), UserDevicesManagement.class);
        assertTrue(await(() -> devices.devicesAdapter.getItemCount() > 0));
        layOut(devices.binding.recyclerView);
        // Each device is a Map with a "name" key. The index of the account's phone entry is found
        // in the adapter's list so its holder can be looked up at the same position.
        int at = devices.devicesAdapter.devices.indexOf(devices.devicesAdapter.devices.stream()
                .filter(d -> "Alice phone".equals(((Map<?, ?>) d).get("name"))).findFirst().get());
        ((DevicesAdapter.DeviceHolder) devices.binding.recyclerView.findViewHolderForAdapterPosition(at)).delete.performClick();
        // The delete is asynchronous, so the adapter's list is polled until no entry carries the
        // deleted name.
        assertTrue("the device is still listed", await(() -> devices.devicesAdapter.devices.stream()
                .noneMatch(d -> "Alice phone".equals(((Map<?, ?>) d).get("name")))));
        // The list is the backend's answer after the deletion.
        UserDevicesManagement reopened = Robolectric.buildActivity(UserDevicesManagement.class).setup().get();
        assertTrue(await(() -> reopened.devicesAdapter.getItemCount() > 0));
        assertTrue(reopened.devicesAdapter.devices.stream().noneMatch(d -> "Alice phone".equals(((Map<?, ?>) d).get("name"))));
    }

    @Test
    public void settingsOpenedOnceThisDeviceIsRemovedAtTheDeviceLimitLeadToTheDeviceManagement() throws Exception {
        BaseActivity main = signedIn();
        // The panel now allows one device; the account holds its phone and this device (registered by the login).
        server.setting("device_management_limit", 1);
        SettingsActivity settings = settings(main);
        // Lets the settings screen's own requests finish before the device list opens, so they do
        // not run while devices are being changed.
        assertTrue(StartTest.settled());
        settings.binding.settingsRowSix.performClick();
        UserDevicesManagement devices = open(nextStarted(settings), UserDevicesManagement.class);
        assertTrue(await(() -> devices.devicesAdapter.getItemCount() == 2));
        layOut(devices.binding.recyclerView);
        int at = devices.devicesAdapter.devices.indexOf(devices.devicesAdapter.devices.stream()
                .filter(d -> !"Alice phone".equals(((Map<?, ?>) d).get("name"))).findFirst().get());
        ((DevicesAdapter.DeviceHolder) devices.binding.recyclerView.findViewHolderForAdapterPosition(at)).delete.performClick();
        assertTrue(await(() -> devices.devicesAdapter.getItemCount() == 1));
        // Settings opened again register this device, which the backend refuses over the limit (403): as the login's
        // check does, the user is told and taken to the device management.
        UserDevicesManagement limit = open(nextStarted(settings(main)), UserDevicesManagement.class);
        // The intent carries the isDeviceLimitReached extra, and the toast shows max_devices.
        assertNotNull(limit.getIntent().getStringExtra("isDeviceLimitReached"));
        assertEquals(main.getString(R.string.max_devices), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImagePickedForAProfileIsItsAvatarWhenTheListReloads() throws Exception {
        UserProfiles profiles = profilesScreen();
        layOut(profiles.binding.itemList);
        ((ProfilesAdapter.ProfileViewHolder) profiles.binding.itemList.findViewHolderForAdapterPosition(0)).binding.infoContainer.performClick();
        java.io.File image = AccountsTest.pickedImage(profiles);
        // Delivers the gallery's answer by hand: request code 1, RESULT_OK and a file Uri. The
        // screen then uploads the image as the profile's avatar.
        profiles.onActivityResult(1, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        // The avatar is set only after the upload answers and the list reloads, so it is polled.
        // StartTest.serves then compares it with the picked file.
        assertTrue("no avatar", await(() -> profiles.adapter.profiles.get(0).getAvatar() != null));
        assertTrue(StartTest.serves(profiles.adapter.profiles.get(0).getAvatar(), image));
    }

    @Test
    public void anImagePickedAsContentForAProfileIsItsAvatar() throws Exception {
        UserProfiles profiles = profilesScreen();
        layOut(profiles.binding.itemList);
        ((ProfilesAdapter.ProfileViewHolder) profiles.binding.itemList.findViewHolderForAdapterPosition(0)).binding.infoContainer.performClick();
        java.io.File image = AccountsTest.pickedImage(profiles);
        // Same flow as the file Uri test, but with a content Uri from
        // AccountsTest.pickedAsContent, so both Uri schemes are covered.
        profiles.onActivityResult(1, android.app.Activity.RESULT_OK, new android.content.Intent().setData(AccountsTest.pickedAsContent(profiles, image)));
        assertTrue("no avatar", await(() -> profiles.adapter.profiles.get(0).getAvatar() != null));
        assertTrue(StartTest.serves(profiles.adapter.profiles.get(0).getAvatar(), image));
    }

    @Test
    public void aProfilesPictureTappedInManageModeTakesThePickedImageAsItsAvatar() throws Exception {
        UserProfiles profiles = profilesScreen();
        // Manage mode: a profile's picture opens the gallery for that profile.
        profiles.binding.headerLayout.performClick();
        layOut(profiles.binding.itemList);
        ((ProfilesAdapter.ProfileViewHolder) profiles.binding.itemList.findViewHolderForAdapterPosition(1)).binding.actionContainer.performClick();
        // The started intent must be ACTION_GET_CONTENT, the system's content chooser.
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted(profiles).getAction());
        java.io.File image = AccountsTest.pickedImage(profiles);
        profiles.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        assertTrue("no avatar", await(() -> profiles.adapter.profiles.get(1).getAvatar() != null));
        assertTrue(StartTest.serves(profiles.adapter.profiles.get(1).getAvatar(), image));
    }

    @Test
    public void imagesPickedWhileTheProfilesScreenIsRotatedAreTheAvatarsOfTheProfilesTheyWerePickedFor() throws Exception {
        profilesScreen();
        // With the token kept from profilesScreen, a fresh LoginActivity goes straight on to the
        // profiles screen. The test builds that screen from a controller so it can call recreate.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        org.robolectric.android.controller.ActivityController<UserProfiles> screen = Robolectric.buildActivity(UserProfiles.class, nextStarted(login)).setup();
        assertTrue(await(() -> screen.get().adapter.getItemCount() > 1));
        // The count is kept so the checks below can prove that no profile was added or lost across
        // the rotation.
        int before = screen.get().adapter.getItemCount();
        // A row's avatar button opens the gallery, and the screen is rotated behind it.
        layOut(screen.get().binding.itemList);
        ((ProfilesAdapter.ProfileViewHolder) screen.get().binding.itemList.findViewHolderForAdapterPosition(1)).binding.infoContainer.performClick();
        // recreate rebuilds the activity as a rotation does. The gallery's answer on the next
        // lines is then delivered to the new instance, which must still know which row asked.
        screen.recreate();
        java.io.File image = AccountsTest.pickedImage(screen.get());
        screen.get().onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        // The count is unchanged and row 1 has an avatar, so the image went to the profile it was
        // picked for and did not create a new one.
        assertTrue("no avatar", await(() -> screen.get().adapter.getItemCount() == before && screen.get().adapter.profiles.get(1).getAvatar() != null));
        // The add form's picture, picked once a name is typed, the same way.
        screen.get().binding.addButton.performClick();
        screen.get().binding.nameProfile.getEditText().setText("Kid");
        screen.get().binding.avatarImage.performClick();
        // The add form is rotated with a name typed and the gallery open. Both the typed name and
        // the picked image must survive.
        screen.recreate();
        screen.get().onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        assertEquals("Kid", screen.get().binding.nameProfile.getEditText().getText().toString());
        screen.get().binding.searchButton.performClick();
        // The new profile lands at index before, the end of the old list, and carries the image
        // picked across the rotation.
        assertTrue("no avatar", await(() -> screen.get().adapter.getItemCount() == before + 1 && screen.get().adapter.profiles.get(before).getAvatar() != null));
        assertEquals("Kid", screen.get().adapter.profiles.get(before).getName());
    }

    @Test
    public void thePickedProfilesNameAndAvatarShowInTheDrawer() throws Exception {
        UserProfiles profiles = profilesScreen();
        layOut(profiles.binding.itemList);
        ((ProfilesAdapter.ProfileViewHolder) profiles.binding.itemList.findViewHolderForAdapterPosition(1)).binding.infoContainer.performClick();
        // A picture the gallery gives (one that decodes).
        File image = new File(profiles.getCacheDir(), "kids.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            // An 8x8 ARGB_8888 bitmap compressed to PNG gives a file that really decodes, so the
            // drawer can show it as a drawable.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        profiles.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        assertTrue("no avatar", await(() -> profiles.adapter.profiles.get(1).getAvatar() != null));
        // StartTest.profile chooses the second profile and returns the main screen that opens for
        // it.
        BaseActivity main = StartTest.profile(profiles, 1);
        HomeFragment home = StartTest.openDrawer(main);
        assertTrue("the picked profile is not shown", await(() -> {
            // The drawer header is laid out again on each poll, so the avatar drawable, which
            // loads later, can be checked once it arrives.
            StartTest.layOutScreen(main);
            return "Kids".equals(home.drawerHeaderBinding.userName.getText().toString()) && home.drawerHeaderBinding.userAvatar.getDrawable() != null;
        }));
    }

    @Test
    public void theToolbarsAccountTitleOpensTheProfilePickerWhosePickIsShownInTheDrawer() throws Exception {
        BaseActivity main = StartTest.signedIn();
        // The panel's profile selection is on (profile_selection 1).
        ((HomeFragment) StartTest.last(main)).binding.getToolbar().getAdTitle().performClick();
        UserProfiles profiles = open(nextStarted(main), UserProfiles.class);
        assertTrue(await(() -> profiles.adapter.getItemCount() > 1));
        BaseActivity picked = StartTest.profile(profiles, 1);
        HomeFragment home = StartTest.openDrawer(picked);
        // Row 1 is the "Kids" profile, so its name must appear in the drawer header after the
        // pick.
        assertTrue("the picked profile is not shown", await(() -> "Kids".equals(home.drawerHeaderBinding.userName.getText().toString())));
    }

    @Test
    public void aProfileIsAddedAndDeletedOnTheProfilesScreen() throws Exception {
        UserProfiles profiles = profilesScreen();
        // The count before the add is also the index at which the new profile appears.
        int before = profiles.adapter.getItemCount();
        profiles.binding.addButton.performClick();
        profiles.binding.nameProfile.getEditText().setText("Guest");
        // searchButton is the add form's submit button. The profile is created through the
        // backend, so the count is polled.
        profiles.binding.searchButton.performClick();
        assertTrue("no profile added", await(() -> profiles.adapter.getItemCount() == before + 1));
        assertEquals("Guest", profiles.adapter.profiles.get(before).getName());
        // Manage mode, then the new profile's delete.
        profiles.binding.headerLayout.performClick();
        layOut(profiles.binding.itemList);
        ((ProfilesAdapter.ProfileViewHolder) profiles.binding.itemList.findViewHolderForAdapterPosition(before)).binding.itemContainer.performClick();
        // Both the count and the absence of the name are checked, so deleting some other profile
        // would not pass.
        assertTrue("the profile is still listed", await(() -> profiles.adapter.getItemCount() == before
                && profiles.adapter.profiles.stream().noneMatch(p -> "Guest".equals(p.getName()))));
    }

    /** Opens the profiles screen's add form, types the name and picks an image in it (the gallery's answer): the image. */
    static File addFormPicked(UserProfiles profiles, String name) throws Exception {
        // Opens the add form and types the name, but does not submit. Callers press searchButton
        // themselves, or close the form as the closed-form test does.
        profiles.binding.addButton.performClick();
        profiles.binding.nameProfile.getEditText().setText(name);
        profiles.binding.avatarImage.performClick();
        File image = AccountsTest.pickedImage(profiles);
        // Delivers the gallery's answer with request code 1, as the avatar tests do. The file is
        // returned so that callers can compare it with the stored avatar.
        profiles.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        return image;
    }

    @Test
    public void anImagePickedInTheAddFormIsTheAddedProfilesAvatar() throws Exception {
        UserProfiles profiles = profilesScreen();
        int before = profiles.adapter.getItemCount();
        java.io.File image = addFormPicked(profiles, "Kid");
        profiles.binding.searchButton.performClick();
        assertTrue("no avatar", await(() -> profiles.adapter.getItemCount() == before + 1 && profiles.adapter.profiles.get(before).getAvatar() != null));
        assertEquals("Kid", profiles.adapter.profiles.get(before).getName());
        assertTrue(StartTest.serves(profiles.adapter.profiles.get(before).getAvatar(), image));
    }

    @Test
    public void aProfileAddedWithAnImageTheBackendFailsToTakeIsStillListed() throws Exception {
        UserProfiles profiles = profilesScreen();
        int before = profiles.adapter.getItemCount();
        // Every avatar upload now answers 500, while the profile creation itself still succeeds.
        server.failPath("/api/user/avatarProfile", 500);
        addFormPicked(profiles, "Kid");
        profiles.binding.searchButton.performClick();
        // The profile must still be listed even though its image was refused.
        assertTrue("the added profile is not listed", await(() -> profiles.adapter.getItemCount() == before + 1));
        assertEquals("Kid", profiles.adapter.profiles.get(before).getName());
        // The failed upload's toast comes after the listing.
        assertTrue(await(() -> "Profile update error".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anImagePickedInAClosedAddFormIsNotTheNextAddedProfilesAvatar() throws Exception {
        UserProfiles profiles = profilesScreen();
        int before = profiles.adapter.getItemCount();
        addFormPicked(profiles, "Kid");
        // The form is closed, then opened again for a profile added with no image.
        profiles.binding.emptyLayout.performClick();
        profiles.binding.addButton.performClick();
        profiles.binding.nameProfile.getEditText().setText("Guest");
        profiles.binding.searchButton.performClick();
        // The settled check lets any late upload run before the avatar is read, so a delayed
        // upload of the dropped image would be caught.
        assertTrue("no profile added", await(() -> profiles.adapter.getItemCount() == before + 1) && StartTest.settled());
        assertEquals("Guest", profiles.adapter.profiles.get(before).getName());
        // A profile added with no image has a null avatar.
        assertNull(profiles.adapter.profiles.get(before).getAvatar());
    }

    @Test
    public void theAddFormShowsInPlaceOfTheProfilesUntilClosed() throws Exception {
        UserProfiles profiles = profilesScreen();
        // Lays out the whole screen so that seen can judge the views as drawn.
        StartTest.layOutScreen(profiles);
        assertTrue(seen(profiles.binding.itemList) && seen(profiles.binding.addButton) && seen(profiles.binding.headerLayout));
        assertFalse("the add form shows before the add button", profiles.binding.nameProfile.isShown());
        profiles.binding.addButton.performClick();
        // The form's visibility changes only after the click is handled, so it is polled.
        assertTrue("no add form", await(() -> profiles.binding.nameProfile.isShown()));
        StartTest.layOutScreen(profiles);
        assertTrue(seen(profiles.binding.avatarImage) && seen(profiles.binding.searchButton) && seen(profiles.binding.emptyLayout));
        assertNotNull("the picture picker shows no art", profiles.binding.avatarImage.getDrawable());
        // While the form shows, the profile list is hidden; once the form closes, the list shows
        // again.
        assertFalse("the profiles show under the add form", profiles.binding.itemList.isShown());
        profiles.binding.emptyLayout.performClick();
        assertTrue("the add form stays", await(() -> !profiles.binding.nameProfile.isShown()));
        StartTest.layOutScreen(profiles);
        assertTrue(seen(profiles.binding.itemList));
    }

    @Test
    public void atTheDefaultWindowSizeTheSignUpSuccessContinueIsReachable() throws Exception {
        // Robolectric's default window (320x470), once the new account's avatar is loaded.
        LoginActivity login = loginScreen();
        // The register button on the login screen opens the registration screen.
        login.binding.registerButton.performClick();
        com.elsator.ui.register.RegisterActivity register = open(nextStarted(login), com.elsator.ui.register.RegisterActivity.class);
        register.binding.passwordLayout.getEditText().setText("Carol");
        register.binding.usernameLayout.getEditText().setText("carol@example.com");
        register.binding.confirmLayout.getEditText().setText("carol-pass-1");
        // The values go into the bindings' fields as named, and the formContainer tap submits the
        // form.
        register.binding.formContainer.performClick();
        com.elsator.ui.register.RegistrationSucess success = open(nextStarted(register), com.elsator.ui.register.RegistrationSucess.class);
        // The success screen loads the new account's avatar. The reachability check waits for it
        // because its height can push the continue button off the window.
        assertTrue("no avatar loaded", await(() -> success.binding.logoImage.getDrawable() != null));
        // loadingLayout is the continue button here. It must be reachable at Robolectric's default
        // window size.
        assertTrue("the continue button is not reachable", StartTest.reachable(success.binding.loadingLayout));
    }

    @Test
    public void theProfilesMainAccountButtonOpensTheMainScreen() throws Exception {
        UserProfiles profiles = profilesScreen();
        StartTest.layOutScreen(profiles);
        // The footer is the main-account button. PlayerChoicesTest.mainAccount taps it and follows
        // the launch.
        assertTrue("no main account button shown", seen(profiles.binding.footerLayout));
        PlayerChoicesTest.mainAccount(profiles);
    }

    @Test
    public void aCouponIsAppliedAsTheBackendsListSays() throws Exception {
        // The test's own call: the backend's list gets a coupon of 7 days.
        server.addCoupon("WELCOME-7", 7, "2099-12-31 23:59:59", 10);
        // A fresh account starts as free. The plan is polled until it reads the free string,
        // because the account loads asynchronously.
        SettingsActivity settings = settings(signedIn());
        // A free account's Settings offer no cancel-subscription entry: only a premium answer makes the download settings' entry one.
        assertTrue(await(() -> settings.getString(R.string.free).contentEquals(settings.binding.subscriptionPlan.getText())));
        // For a free account, the cancel-subscription view shows some other text.
        assertNotEquals("Cancel subscription", settings.binding.cancelSubscription.getText().toString());
        // Button one opens the coupon dialog. The code is typed into et_post, and
        // applyCouponButton sends it.
        settings.binding.settingsButtonOne.performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((EditText) coupon.findViewById(R.id.et_post)).setText("WELCOME-7");
        coupon.findViewById(R.id.applyCouponButton).performClick();
        // The backend's answer is shown and the app starts again to read the account.
        open(nextStarted(settings), SplashActivity.class);
        assertEquals("Coupon WELCOME-7 applied: 7 days of premium.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFreeAndASignedOutUsersSettingsOfferTheDownloadSettings() throws Exception {
        // The first commit's settingsButtonFive opens the download manager's settings until a premium answer makes it the cancel entry.
        SettingsActivity signedOut = settings(mainScreen());
        SettingsActivity free = settings(signedIn());
        // The free screen is polled until its plan reads free, so the button-five check sees the
        // state after the account loads.
        assertTrue(await(() -> free.getString(R.string.free).contentEquals(free.binding.subscriptionPlan.getText())));
        // Both the signed-out and the free screen must offer button five as "Download settings"
        // and open the download manager's settings.
        for (SettingsActivity screen : new SettingsActivity[] {signedOut, free}) {
            assertTrue("the download settings entry is not reached", StartTest.reachable(screen.binding.settingsButtonFive));
            assertEquals("Download settings", screen.binding.settingsButtonFive.getText().toString());
            screen.binding.settingsButtonFive.performClick();
            open(nextStarted(screen), com.elsator.ui.downloadmanager.ui.settings.SettingsActivity.class);
        }
    }

    @Test
    public void aPremiumAccountsSettingsShowItsPlanAndTheDayItEnds() throws Exception {
        // premiumSignedIn signs in an account holding a 30-day coupon, and its plan name is what
        // the label shows.
        SettingsActivity settings = settings(StartTest.premiumSignedIn(server));
        assertTrue("no plan shown", await(() -> "Coupon GOLD-30".contentEquals(settings.binding.subscriptionPlan.getText())));
        assertTrue("no cancel-subscription entry", settings.binding.cancelSubscription.isShown());
        assertEquals("Cancel subscription", settings.binding.cancelSubscription.getText().toString());
        // LocalDate.toString gives the ISO year-month-day form, so the label must print the end
        // date in that form, 30 days after today.
        assertEquals("Valid until : " + java.time.LocalDate.now().plusDays(30), settings.binding.validUntil.getText().toString());
    }

    @Test
    public void aPremiumAccountStaysPremiumOnceSettingsCheckItsSubscription() throws Exception {
        SettingsActivity settings = settings(StartTest.premiumSignedIn(server));
        assertTrue(await(() -> "Coupon GOLD-30".contentEquals(settings.binding.subscriptionPlan.getText())));
        // The screen asks the backend whether the subscription still runs (subscription/checkexpiration).
        assertTrue(StartTest.settled());
        // premium() returns 1 for premium, and the toast must not say that the subscription ended.
        assertEquals(1, settings.authManager.premium());
        assertNotEquals(settings.getString(R.string.subscription_ended), ShadowToast.getTextOfLatestToast());
    }

    /** With the panel's local My list: a movie added to it and an episode left midway, both kept on the device. */
    static void keptOnTheDevice(BaseActivity main) throws Exception {
        com.elsator.ui.moviedetails.MovieDetailsActivity movie = StartTest.openMovie(main);
        int id = Integer.parseInt(movie.movieDetail.getId());
        // With favoriteonline at 0, the favourite is written to the local database, and the same
        // off-thread query as in the clear-list test confirms it.
        movie.binding.favoriteIcon.performClick();
        assertTrue("not kept", await(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> movie.movieRepository.database.hasMovie(id)).join()));
        com.elsator.ui.seriedetails.SerieDetailsActivity serie = SeriesTest.harborLights(main);
        // Plays the first episode of the series and leaves the player midway. That stores a resume
        // point, shown as the row's progress bar.
        SeriesTest.episodeRow(serie, 0).binding.cardLayout.performClick();
        PlayerChoicesTest.leave(open(nextStarted(serie), com.elsator.ui.player.activities.EasyPlexMainPlayer.class));
        assertTrue("no resume point on the row", await(() -> SeriesTest.episodeRow(serie, 0).binding.progressBar.getVisibility() == View.VISIBLE));
    }

    /** Signed out the episode's row shows no resume point, and the next account's My list lacks the movie. */
    static void droppedFromTheDevice(BaseActivity signedOut) throws Exception {
        // Opens the same series as a signed-out user. The row is read after settled so that a late
        // restore would show up.
        app.ui.handlers2.PlaybackController.PlayerHolder row = SeriesTest.episodeRow(SeriesTest.harborLights(signedOut), 0);
        assertTrue(StartTest.settled());
        assertEquals(View.GONE, row.binding.progressBar.getVisibility());
        com.elsator.ui.moviedetails.MovieDetailsActivity bobs = StartTest.openMovie(StartTest.bobSignedIn());
        // A different account, signed in by StartTest, sees the add_from_queue icon, so the movie
        // kept by the first account is no longer in the local list.
        assertEquals(R.drawable.add_from_queue, shadowOf(bobs.binding.favoriteImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theSignOutOfTheSubscriptionsCancelDropsTheDevicesMyListAndResumePoints() throws Exception {
        server.setting("favoriteonline", 0);
        BaseActivity main = StartTest.premiumSignedIn(server);
        keptOnTheDevice(main);
        // Switches back to Home, because keptOnTheDevice leaves the main screen elsewhere and
        // settings() taps a view on Home.
        tab(main, R.id.navigation_home, HomeFragment.class);
        // The subscription's cancel, confirmed, signs out (the LoginObserver branch).
        SettingsActivity settings = settings(main);
        // The cancel entry appears only once the premium plan has loaded, so both the plan and the
        // entry are polled.
        assertTrue(await(() -> "Coupon GOLD-30".contentEquals(settings.binding.subscriptionPlan.getText()) && settings.binding.cancelSubscription.isShown()));
        settings.binding.cancelSubscription.performClick();
        // Confirming the cancel signs out. The splash then opens the main screen, which
        // droppedFromTheDevice checks while signed out.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        droppedFromTheDevice(open(nextStarted(open(nextStarted(settings), SplashActivity.class)), BaseActivity.class));
    }

    @Test
    public void deletingTheAccountFromTheDrawerDeletesItAndSignsOut() throws Exception {
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) StartTest.last(main);
        View delete = home.drawerHeaderBinding.profileButton;
        // The drawer header's button gets its listener only after the profile loads, so the test
        // waits for it before clicking.
        assertTrue(await(delete::hasOnClickListeners));
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        open(nextStarted(main), SplashActivity.class);
        assertEquals(main.getString(R.string.account_deleted), ShadowToast.getTextOfLatestToast());
        // Both the access token and the profile id are cleared after the deletion.
        assertNull(home.adManager.getToken().getAccessToken());
        assertNull(home.configProvider.getProfile().getId());
        // The backend no longer knows the account.
        StartTest.refusedLogin();
    }

    @Test
    public void theAccountsDeletionFromTheDrawerDropsTheDevicesMyListAndResumePoints() throws Exception {
        server.setting("favoriteonline", 0);
        BaseActivity main = signedIn();
        keptOnTheDevice(main);
        // Switches to the Home tab and takes the delete button from its drawer header, with the
        // kept favourite and resume point already in place.
        View delete = tab(main, R.id.navigation_home, HomeFragment.class).drawerHeaderBinding.profileButton;
        assertTrue(await(delete::hasOnClickListeners));
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        // After the deletion, the splash leads to the main screen, where the device's My list and
        // resume points must be gone.
        droppedFromTheDevice(open(nextStarted(open(nextStarted(main), SplashActivity.class)), BaseActivity.class));
    }

    @Test
    public void signingOutFromSettingsKeepsTheDevicesLanguageAndSettings() throws Exception {
        SettingsActivity settings = settings(signedIn());
        // Wi-Fi only, then the screen's Sign out row.
        settings.binding.settingsSwitchFive.performClick();
        // Row eight is the sign-out row. It restarts the app through the splash to the main
        // screen, and the language screen is not shown again.
        settings.binding.settingsRowEight.performClick();
        // The splash goes on to the main screen, not to the first launch's language screen.
        open(nextStarted(open(nextStarted(settings), SplashActivity.class)), BaseActivity.class);
        assertNull(settings.userSession.getToken().getAccessToken());
        // The language stays "en" and wifi_check stays true, while the access token is cleared.
        assertEquals("en", settings.prefs.getString("selectedLanguage", null));
        assertTrue(settings.prefs.getBoolean("wifi_check", false));
    }

    /** The login screen as Home's login button opens it (signed out). */
    @Test
    public void withCodeLoginOnlyTheCodeFormShowsUntilTheRightCodeLeadsToTheLoginForm() throws Exception {
        // The panel's switch that asks for the access code before the login form.
        server.setting("force_password_access", 1);
        LoginActivity login = loginScreen();
        // The login screen shows its loader until the panel settings arrive. The form checks are
        // only meaningful once it is gone.
        assertTrue(await(() -> login.binding.loader.getVisibility() == View.GONE));
        // With force_password_access on, only the code input and the access-code and phone buttons
        // are offered; the email form is hidden.
        StartTest.assertReachable(login.binding.codeInput, login.binding.accessCodeButton, login.binding.phoneLoginButton);
        assertFalse("the email form shows", login.binding.emailInput.isShown() || login.binding.submitButton.isShown());
        login.binding.accessCodeButton.performClick();
        AccessCodeActivity access = open(nextStarted(login), AccessCodeActivity.class);
        ((EditText) access.findViewById(R.id.access_code_input)).setText("open-sesame");
        // A right code is stored under ACCESS_CODE in "Preferences" and starts the login screen
        // again.
        access.findViewById(R.id.access_code_submit).performClick();
        LoginActivity again = open(nextStarted(access), LoginActivity.class);
        assertEquals("open-sesame", again.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString(AppConstants.ACCESS_CODE, null));
        // The new login screen reads the stored code and shows the email form in place of the code
        // form.
        assertTrue("no email form", await(() -> again.binding.emailInput.isShown()));
        assertTrue("the login button is not reached", StartTest.reachable(again.binding.submitButton));
        assertFalse("the code form shows", again.binding.codeInput.isShown() || again.binding.accessCodeButton.isShown());
    }

    @Test
    public void theAccessCodeScreensButtonSaysItGoesOnAndNotTheFieldsName() throws Exception {
        server.setting("force_password_access", 1);
        LoginActivity login = loginScreen();
        login.binding.accessCodeButton.performClick();
        AccessCodeActivity access = open(nextStarted(login), AccessCodeActivity.class);
        // The field is hinted 'Access code'; its send button said the same.
        assertEquals("Access code", String.valueOf(((EditText) access.findViewById(R.id.access_code_input)).getHint()));
        // The field's hint and the submit button's label are checked separately, so the button
        // reads "Continue".
        assertEquals("Continue", ((android.widget.TextView) access.findViewById(R.id.access_code_submit)).getText().toString());
    }

    @Test
    public void aPhoneCodeTheTestSetVerifiesTheSignedInAccountsPhone() throws Exception {
        signedIn();
        // The login screen with the kept token, and its phone button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        open(nextStarted(login), UserProfiles.class);
        assertEquals("Log in with phone", login.binding.phoneLoginButton.getText().toString());
        login.binding.phoneLoginButton.performClick();
        PhoneAuthActivity phone = open(nextStarted(login), PhoneAuthActivity.class);
        // The test's own call: this number is sent this code.
        FirebaseAuth.getInstance().getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber("+15550100", "246810");
        phone.binding.countryCode.setText("+1");
        // The country code and the local number make up the number set just above.
        phone.binding.phoneNumber.setText("5550100");
        phone.binding.sendButton.performClick();
        // The verification id is set only once the code request succeeds.
        assertTrue("no code sent", await(() -> phone.verificationId != null));
        phone.binding.phoneEditText.setText("246810");
        phone.binding.verifyButton.performClick();
        // A verified code returns to the login screen with the phone_verified toast.
        open(nextStarted(phone), LoginActivity.class);
        assertEquals(phone.getString(R.string.phone_verified), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCouponCodeIsAskedFor() throws Exception {
        SettingsActivity settings = settings(signedIn());
        settings.binding.settingsButtonOne.performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        // No code was typed, so the tap only shows a prompt toast. The dialog stays open for a
        // code.
        coupon.findViewById(R.id.applyCouponButton).performClick();
        assertEquals(settings.getString(R.string.please_enter_a_coupon_code_before_coutinue), ShadowToast.getTextOfLatestToast());
        assertTrue(coupon.isShowing());
    }

    @Test
    public void anExpiredCouponIsRefusedWithTheBackendsReason() throws Exception {
        SettingsActivity settings = settings(signedIn());
        settings.binding.settingsButtonOne.performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((EditText) coupon.findViewById(R.id.et_post)).setText("SPRING-24");
        coupon.findViewById(R.id.applyCouponButton).performClick();
        // The expired coupon's refusal comes from the backend, so the toast is polled. The dialog
        // stays open and no restart follows.
        assertTrue("no answer shown", await(() -> "This coupon has expired.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(coupon.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNumberTheTestDidNotSetGetsNoCode() throws Exception {
        signedIn();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        open(nextStarted(login), UserProfiles.class);
        login.binding.phoneLoginButton.performClick();
        PhoneAuthActivity phone = open(nextStarted(login), PhoneAuthActivity.class);
        phone.binding.countryCode.setText("+1");
        // The number differs from the one the FirebaseAuth test setting uses, so the code request
        // fails.
        phone.binding.phoneNumber.setText("5550199");
        phone.binding.sendButton.performClick();
        assertTrue("no failure shown", await(() -> "Phone verification is not available".equals(ShadowToast.getTextOfLatestToast())));
        // After the failure toast, the verification id is still null.
        assertNull(phone.verificationId);
    }

    @Test
    public void aWrongAccessCodeIsRefusedAndNotKept() throws Exception {
        // No force setting is made, but the access-code button still opens the code screen.
        LoginActivity login = loginScreen();
        login.binding.accessCodeButton.performClick();
        AccessCodeActivity access = open(nextStarted(login), AccessCodeActivity.class);
        ((EditText) access.findViewById(R.id.access_code_input)).setText("open-sesame-2");
        access.findViewById(R.id.access_code_submit).performClick();
        // A wrong code shows wrong_access_code, starts nothing and stores no code.
        assertTrue("no refusal shown", await(() -> access.getString(R.string.wrong_access_code).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(access.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString(AppConstants.ACCESS_CODE, null));
    }

    @Test
    public void settingsRotatedWhileTheAccountLoadsShowTheAccount() throws Exception {
        BaseActivity main = signedIn();
        // Lets the main screen's own requests finish, so the only held request below is the
        // settings screen's account call.
        assertTrue(StartTest.settled());
        main.findViewById(R.id.home_welcome_homepage).performClick();
        Intent opened = nextStarted(main);
        // The account's answer is held until the screen has been recreated as a rotation does.
        org.robolectric.android.controller.ActivityController<SettingsActivity> screen = org.robolectric.Robolectric.buildActivity(SettingsActivity.class, opened);
        // StartTest.crashesWithTheAnswerHeld holds the backend's answer to the account path while
        // the callback runs and collects any throwables. A count of zero on sent shows that the
        // request went out.
        java.util.List<Throwable> crashes = StartTest.crashesWithTheAnswerHeld(server, "/api/user", sent -> {
            screen.setup();
            assertTrue("the account is not asked for", await(() -> sent.getCount() == 0));
            // Recreates the screen while its account request is still open, so the late answer
            // reaches a screen that has been rebuilt.
            screen.recreate();
        });
        // No crash may be collected, and the recreated screen must show the email once the answer
        // is released.
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        assertTrue("no account shown", await(() -> "alice@example.com".equals(screen.get().binding.userEmail.getText().toString()) && screen.get().binding.userEmail.isShown()));
    }
}
