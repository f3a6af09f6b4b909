package com.elsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.base.BaseActivity;
import app.ui.home.HomeFragment;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.users.UserProfiles;
import app.browse.BrowseFragment;
import app.browse.GenresAnimatedFragment;
import app.network.ApiClient;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.casts.CastDetailsActivity;
import details.SerieDetailsFragment;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.search.SearchAdapter;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.streaming.StreamingFragment;
import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;


/** The program's start as Android starts it: the launcher, with the backend replacement behind it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class StartTest extends BackendTest {
    /** What a device gives the installed app. */
    public static void deviceParts() {
        // An installed app is signed; the splash sends its certificate's hash to the backend.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
        // ... has a device id (the login's device check reads it) ...
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5d1e0c6a9b2f4e71");
        // ... and online.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // ... on its home network (not roaming) ...
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Its user has seen Cast's one-time intro over the Cast button: the intro's pulse never ends, and the looper would never idle.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("googlecast-introOverlayShown", true).commit();
    }

    /** Runs the main looper until the screen starts another one (the app's work runs on its own threads). */
    static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** Alice's old password sent from a new login screen: the backend refuses it, and no session is kept. */
    static LoginActivity refusedLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.emailInput.getEditText().setText("alice@example.com");
        login.binding.passwordInput.getEditText().setText("alice-pass-1");
        login.binding.submitButton.performClick();
        assertTrue("no error shown", await(() -> login.binding.loader.getVisibility() == View.GONE && ShadowDialog.getLatestDialog() != null));
        assertNull(login.sessionManager.getToken().getAccessToken());
        return login;
    }

    /**
     * The panel's web-view ad (its webview_link page) that a play shows first: the page is loaded, nothing is started
     * for its ten seconds, then it closes; returns what the screen starts next.
     */
    static Intent nextStartedAfterTheWebViewAd(Activity from, String link) throws InterruptedException {
        android.app.Dialog ad = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(link, shadowOf((android.webkit.WebView) ad.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
        assertNull("it played before the ad's time", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        assertTrue("the ad stayed up", !ad.isShowing());
        return nextStarted(from);
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertNotNull("no screen opened; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        System.out.println("screen reached: " + screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Saves what the screen shows as a PNG (Robolectric's native graphics draw the views). */
    static void screenshot(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    @Test
    public void theLauncherLeadsThroughTheLanguageChoiceToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConfiigurationFirstLaunch firstLaunch = open(nextStarted(splash), ConfiigurationFirstLaunch.class);
        RecyclerView languages = firstLaunch.binding.languageList;
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 1920);
        languages.getChildAt(0).performClick();
        firstLaunch.binding.applyLayout.performClick();
        assertNotNull(firstLaunch.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("selectedLanguage", null));
        SplashActivity again = open(nextStarted(firstLaunch), SplashActivity.class);
        Intent main = nextStarted(again);
        assertNotNull("the splash opened no screen", main);
        assertEquals(BaseActivity.class.getName(), main.getComponent().getClassName());
        BaseActivity home = open(main, BaseActivity.class);
        HomeFragment homeTab = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertTrue("Home shows no rows from the backend", await(() -> homeTab.viewBinder.getItemCount() > 0));
        assertTrue("Home's rows are hidden", await(() -> seen(homeTab.binding.viewBinderRecycler)));
        System.out.println("Home rows: latest movies " + homeTab.viewBinder.getItemCount());
        screenshot(home, new File("target/start-last-screen.png"));
    }

    @Test
    public void withTheBackendDownTheSplashSaysSoAndItsTryAgainGoesOnOnceItIsBack() throws Exception {
        int port = server.port();
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String error = splash.getString(R.string.error_loading_api_please_check);
        assertTrue("no error shown", await(() -> error.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        server = stubserver.StubServer.start(port);
        splash.binding.bottomLayout.performClick();
        open(nextStarted(splash), ConfiigurationFirstLaunch.class);
    }

    @Test
    public void afterASignOutTheSplashsTryAgainIsReachedOverItsPicture() throws Exception {
        BaseActivity main = signedIn();
        ((HomeFragment) last(main)).drawerHeaderBinding.getImgLoginOut().performClick();
        SplashActivity splash = open(nextStarted(main), SplashActivity.class);
        // The panel's splash picture loads once the settings have come; the try-again row is shown all along.
        assertReachableUnder(splash.binding.overlayImage, splash.binding.bottomLayout);
    }

    @Test
    public void offlineTheMainScreenShowsItsNoticeInWordsUntilTheNetworkIsBack() throws Exception {
        BaseActivity main = mainScreen();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The device loses its network, and Android says so as it does (CONNECTIVITY_ACTION, which the screen listens for),
        // twice (its Wi-Fi, then its mobile data).
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        View notice = main.dialog.getWindow().getDecorView();
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        notice.findViewsWithText(words, "No internet connection", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the offline notice says nothing", main.dialog.isShowing() && words.size() == 1 && seen(words.get(0)));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a notice stays online", ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    @Test
    public void atTheDefaultWindowSizeHomesRowsGetTheScreen() throws Exception {
        // Robolectric's default window (320x470): the toolbar, the rows' scroll area, the bottom bar.
        HomeFragment home = (HomeFragment) last(mainScreen());
        RecyclerView row = home.binding.viewBinderRecycler;
        assertTrue("Home shows no rows from the backend", await(() -> home.viewBinder.getItemCount() > 0 && seen(row)));
        // The user scrolls down to the latest movies row: it is on the screen.
        android.graphics.Rect at = new android.graphics.Rect();
        row.getDrawingRect(at);
        home.binding.scrollContainer.offsetDescendantRectToMyCoords(row, at);
        home.binding.scrollContainer.scrollTo(0, at.top);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("the latest movies row is not on the screen", await(() -> row.getGlobalVisibleRect(shown) && shown.height() > 0));
    }

    @Test
    public void atTheDefaultWindowSizeTheTitleScreensScrollToTheirLowRows() throws Exception {
        // Robolectric's default window (320x470): each title screen's low row is reached by scrolling its content.
        BaseActivity main = signedIn();
        HomeFragment home = (HomeFragment) last(main);
        MovieDetailsActivity movie = openMovie(main);
        assertTrue("the movie's related row is not reached", scrolledTo(movie.binding.itemDetailContainer, movie.binding.rvMyLike));
        // The anime from Home's latest anime row, the series from the search.
        assertTrue(await(() -> home.rowAdapterV.section3 != null));
        ((app.home.MovieRowAdapter.Section3Holder) first(home.binding.recyclerV)).binding.cardView.performClick();
        AnimeDetailsActivity anime = open(nextStarted(main), AnimeDetailsActivity.class);
        assertTrue("the anime's episodes are not reached", scrolledTo(anime.binding.scrollView, anime.binding.recyclerView));
        SerieDetailsActivity serie = open(searchAndOpen(main, "Harbor Lights"), SerieDetailsActivity.class);
        assertTrue("the series' episodes are not reached", scrolledTo(serie.binding.scrollView, serie.binding.episodesRecycler));
    }

    /** Once the list is filled and the content shown, scrolls the scroll view down to the list as a user does: whether it is then on the screen. */
    static boolean scrolledTo(android.widget.FrameLayout scroll, RecyclerView list) throws InterruptedException {
        assertTrue("the list is not filled", await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && scroll.isShown()));
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2], top = new int[2];
        list.getLocationInWindow(at);
        scroll.getLocationInWindow(top);
        scroll.scrollBy(0, at[1] - top[1]);
        android.graphics.Rect shown = new android.graphics.Rect();
        return await(() -> list.getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    /** Whether a user reaches the view in the default window (320x470): brought on screen as a scroll view does for a focused view, it shows with a size. */
    static boolean reachable(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect shown = new android.graphics.Rect();
        return await(() -> view.getGlobalVisibleRect(shown) && shown.height() > 0 && shown.width() > 0);
    }

    /** Asserts that a user reaches each control in the default window ({@link #reachable}). */
    static void assertReachable(View... controls) throws InterruptedException {
        for (View control : controls) {
            // The control is named by its id, or itself where the code built it with none.
            assertTrue((control.getId() == View.NO_ID ? control : control.getResources().getResourceEntryName(control.getId())) + " is not reachable", reachable(control));
        }
    }

    /** Once the picture is loaded and shows with a size, asserts that each control is reached beside it. */
    static void assertReachableUnder(android.widget.ImageView picture, View... controls) throws InterruptedException {
        assertTrue("no picture loaded", await(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicHeight() > 0));
        assertTrue("the picture shows at no size", picture.getHeight() > 1);
        assertReachable(controls);
    }

    /** Runs the main looper until the condition holds (the request runs on its own thread; a loaded machine may take some seconds). */
    static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Lays the screen's window out at a phone's size, as a device does before the user sees it. */
    static void layOutScreen(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Whether a user sees the view: it and its parents are shown, and it has a height once laid out. */
    static boolean seen(View view) {
        return view.isShown() && view.getHeight() > 0;
    }

    /** Whether the list that the LiveData holds has come (a paged list is first given empty, before its first page). */
    static boolean listed(androidx.lifecycle.LiveData<? extends List<?>> list) {
        return list.getValue() != null && !list.getValue().isEmpty();
    }

    /**
     * Waits until the app's requests (its clients share ApiClient's) have been answered and handled: none running
     * and nothing due on the main looper, five checks in a row (a request is sent, and its answer handed to the
     * main looper, from another thread a moment after the call that starts or ends it).
     */
    static boolean settled() throws InterruptedException {
        int[] quiet = {0};
        return await(() -> (ApiClient.httpClient.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()
                ? ++quiet[0] : (quiet[0] = 0)) >= 5);
    }

    /** What the launcher opens once a language was chosen (the first test walks the choice). */
    static Intent launched() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString("selectedLanguage", "en").commit();
        return nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** The main screen as the launcher opens it. */
    static BaseActivity mainScreen() throws Exception {
        return open(launched(), BaseActivity.class);
    }

    @Test
    public void withForcedLoginTheLauncherOpensTheLoginScreen() throws Exception {
        // The panel's switch that asks for a sign-in before the main screen.
        server.setting("force_login", 1);
        open(launched(), LoginActivity.class);
    }

    @Test
    public void aForcedNewReleaseIsDownloadedAndHandedToTheInstaller() throws Exception {
        // External storage as a device has it: the public Downloads folder under it.
        java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // The panel publishes a forced release, downloaded in the app from its link.
        server.release("2.4", true);
        server.setting("force_update", 1);
        server.setting("force_inappupdate", 1);
        server.setting("app_url_android", server.baseUrl() + "/files/media/movies-1.wav");
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString("selectedLanguage", "en").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue("no update offered", await(() -> ShadowDialog.getLatestDialog() != null));
        android.view.ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((app.databinding.DialogUpdateAlertBinding) androidx.databinding.DataBindingUtil.getBinding(content.getChildAt(0))).updateButton.performClick();
        Intent install = nextStarted(splash);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Android 8's installer aborts an install handed on by an app that targets it and doesn't declare
        // REQUEST_INSTALL_PACKAGES (Robolectric doesn't check it).
        assertTrue(splash.getApplicationInfo().targetSdkVersion >= 26);
        String[] declared = splash.getPackageManager().getPackageInfo(splash.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue("the installer would refuse it", java.util.Arrays.asList(declared).contains(android.Manifest.permission.REQUEST_INSTALL_PACKAGES));
        java.io.File apk = storage.resolve(android.os.Environment.DIRECTORY_DOWNLOADS).resolve(install.getData().getLastPathSegment()).toFile();
        assertTrue(serves(server.baseUrl() + "/files/media/movies-1.wav", apk));
    }

    /** Whether the link serves the file's bytes. */
    static boolean serves(String link, java.io.File file) throws Exception {
        try (java.io.InputStream served = new java.net.URL(link).openStream()) {
            return java.util.Arrays.equals(served.readAllBytes(), java.nio.file.Files.readAllBytes(file.toPath()));
        }
    }

    /** The login screen as Home's login button opens it. */
    static LoginActivity loginScreen() throws Exception {
        BaseActivity main = mainScreen();
        ((HomeFragment) last(main)).binding.getLoginButton().performClick();
        return open(nextStarted(main), LoginActivity.class);
    }

    /** The profiles screen that the login screen leads to with a right password (alice's account). */
    static UserProfiles profilesScreen() throws Exception {
        return profilesScreen("alice@example.com", "alice-pass-1");
    }

    /** The profiles screen that the login screen leads to with the account's right password. */
    static UserProfiles profilesScreen(String email, String password) throws Exception {
        mainScreen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.emailInput.getEditText().setText(email);
        login.binding.passwordInput.getEditText().setText(password);
        login.binding.submitButton.performClick();
        UserProfiles profiles = open(nextStarted(login), UserProfiles.class);
        assertTrue(await(() -> profiles.adapter.getItemCount() > 0));
        return profiles;
    }

    /** The main screen that the login screen leads to with a right password (alice's main account). */
    static BaseActivity signedIn() throws Exception {
        // The backend asks for a profile: the first one is picked.
        return firstProfile(profilesScreen());
    }

    /** The main screen of bob's account (the backend's other user), its first profile picked. */
    static BaseActivity bobSignedIn() throws Exception {
        return firstProfile(profilesScreen("bob@example.com", "bob-pass-2"));
    }

    /** The panel's ads-to-unlock switch, with rewarded ads from AdMob (the stand-in pays the reward once shown). */
    static void watchAdsToUnlock(stubserver.StubServer server) {
        server.setting("wach_ads_to_unlock", 1);
        server.setting("default_network", "Admob");
    }

    /**
     * The main screen of alice's account made premium as the backend gives it: a coupon of its list (the test's own
     * call) applied from Settings, and the app started again; Home has stored the account's premium.
     */
    static BaseActivity premiumSignedIn(stubserver.StubServer server) throws Exception {
        server.addCoupon("GOLD-30", 30, "2099-12-31 23:59:59", 10);
        BaseActivity main = signedIn();
        main.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(main), SettingsActivity.class);
        settings.binding.settingsButtonOne.performClick();
        android.app.Dialog coupon = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) coupon.findViewById(R.id.et_post)).setText("GOLD-30");
        coupon.findViewById(R.id.applyCouponButton).performClick();
        BaseActivity premium = open(nextStarted(open(nextStarted(settings), SplashActivity.class)), BaseActivity.class);
        HomeFragment home = (HomeFragment) last(premium);
        assertTrue("the account is not premium", await(() -> home.configProvider.premium() == 1));
        return premium;
    }

    /** The main screen that the profiles screen opens for its first profile. */
    static BaseActivity firstProfile(UserProfiles profiles) throws Exception {
        return profile(profiles, 0);
    }

    /** Signed in, another profile picked as the user does it again: the login screen, with the kept token, opens the profiles screen. */
    static BaseActivity switchedTo(int at) throws Exception {
        UserProfiles profiles = open(nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().get()), UserProfiles.class);
        assertTrue(await(() -> profiles.adapter.getItemCount() > at));
        return profile(profiles, at);
    }

    /** The main screen that the profiles screen opens for the profile at that place. */
    static BaseActivity profile(UserProfiles profiles, int at) throws Exception {
        profiles.binding.itemList.measure(0, 0);
        profiles.binding.itemList.layout(0, 0, 1080, 1920);
        app.profiles.ProfilesAdapter.ProfileViewHolder profile = (app.profiles.ProfilesAdapter.ProfileViewHolder) profiles.binding.itemList.findViewHolderForAdapterPosition(at);
        assertTrue("the profiles are hidden", seen(profile.itemView));
        profile.binding.actionContainer.performClick();
        return open(nextStarted(profiles), BaseActivity.class);
    }

    /** The fragment that the bottom bar's tab shows. */
    static <T extends Fragment> T tab(BaseActivity main, int item, Class<T> screen) throws InterruptedException {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // The tab's new screen replaces the shown one, also when it is of the same class.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(await(() -> screen.isInstance(last(main))));
        return screen.cast(last(main));
    }

    static Fragment last(BaseActivity main) {
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void homeLeftForAnotherTabBeforeItsRowsComeLeavesTheAppRunning() throws Exception {
        List<Throwable> crashes = crashesWithTheAnswerHeld(server, "/api/media/mobile/stub-install-1", sent -> {
            BaseActivity main = mainScreen();
            assertTrue("Home asked for no rows", await(() -> sent.getCount() == 0));
            tab(main, R.id.navigation_search, DiscoverFragment.class);
        });
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    /** What runs while the backend holds an answer; sent counts down once the request is in. */
    interface WhileHeld {
        void run(java.util.concurrent.CountDownLatch sent) throws Exception;
    }

    /**
     * Holds the backend's answer to the path while {@code meanwhile} runs, then lets it come: the crashes that RxJava
     * handed to the thread's handler meanwhile and after (on a device each ends the app).
     */
    static List<Throwable> crashesWithTheAnswerHeld(stubserver.StubServer server, String path, WhileHeld meanwhile) throws Exception {
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1), gate = new java.util.concurrent.CountDownLatch(1);
        server.holdFile(path, sent, gate);
        try {
            return crashesWhile(() -> {
                meanwhile.run(sent);
                gate.countDown();
                Thread.sleep(500);
            });
        } finally {
            gate.countDown();
        }
    }

    /** The crashes that the app's threads (the main one too) hand to their uncaught handler while the steps run and the app settles (on a device each ends the app). */
    static List<Throwable> crashesWhile(Steps steps) throws Exception {
        List<Throwable> crashes = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler(), main = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
            assertTrue(settled());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            Thread.currentThread().setUncaughtExceptionHandler(main);
        }
        return crashes;
    }

    interface Steps {
        void run() throws Exception;
    }

    @Test
    public void aGenrePickedWhileTheBackendFailsListsNothingAndTheAppRuns() throws Exception {
        BrowseFragment browse = tab(mainScreen(), R.id.navigation_browse, BrowseFragment.class);
        assertTrue(await(() -> !browse.getChildFragmentManager().getFragments().isEmpty()));
        GenresAnimatedFragment genres = (GenresAnimatedFragment) browse.getChildFragmentManager().getFragments().get(0);
        assertTrue(await(() -> genres.binding.spinner.getCount() > 1 && listed(genres.viewModel.moviesByFirstSort)));
        server.failPath("/api/genres/media/show/", 500);
        List<Throwable> crashes = crashesWhile(() -> genres.binding.spinner.setSelection(1));
        assertTrue("crashed: " + crashes, crashes.isEmpty());
        assertEquals(0, genres.adapter.getItemCount());
    }

    @Test
    public void searchFindsATitleByItsName() throws Exception {
        // Home's toolbar search icon opens the Search tab.
        BaseActivity main = mainScreen();
        assertTrue("the search icon is not reached", reachable(((HomeFragment) last(main)).binding.getToolbar().getSearchView()));
        ((HomeFragment) last(main)).binding.getToolbar().getSearchView().performClick();
        assertTrue("no Search tab", await(() -> last(main) instanceof DiscoverFragment));
        DiscoverFragment search = (DiscoverFragment) last(main);
        searchFor(search, "orbit");
        assertEquals("Quiet Orbit", search.searchAdapter.items.get(0).getTitle());
        assertEquals(View.VISIBLE, search.binding.resultsLayout.getVisibility());
    }

    @Test
    public void searchsButtonListsTheSuggestedTitles() throws Exception {
        DiscoverFragment search = tab(mainScreen(), R.id.navigation_search, DiscoverFragment.class);
        searchFor(search, "orbit");
        // The search button lists the backend's suggested titles (its six best rated) in the results shown.
        search.binding.searchButton.performClick();
        assertTrue("the suggested titles are not listed", await(() -> search.searchAdapter.getItemCount() == 6));
        assertTrue(search.searchAdapter.items.stream().allMatch(t -> t.getTitle() != null || t.getName() != null));
    }

    @Test
    public void homesToolbarOpensTheDrawerWhoseAccountEntriesShowAndOpenTheirScreens() throws Exception {
        BaseActivity main = signedIn();
        assertTrue("the toolbar's account title is not reached", reachable(((HomeFragment) last(main)).binding.getToolbar().getAdTitle()));
        HomeFragment home = openDrawer(main);
        // A signed-in account's entries are shown: a word or an icon the user can tap.
        for (View entry : new View[] {home.drawerHeaderBinding.getAccountButton(), home.drawerHeaderBinding.getTvGoPremium(),
                home.drawerHeaderBinding.profileButton, home.drawerHeaderBinding.getImgSettings()}) {
            assertTrue("a drawer entry is not shown", seen(entry) && entry.getWidth() > 0);
        }
        assertNotNull(home.drawerHeaderBinding.getImgSettings().getDrawable());
        home.drawerHeaderBinding.getAccountButton().performClick();
        open(nextStarted(main), com.elsator.ui.profile.EditProfileActivity.class);
        home.drawerHeaderBinding.getImgSettings().performClick();
        open(nextStarted(main), SettingsActivity.class);
    }

    /** Opens the drawer from Home's toolbar button, as the user does: Home, once the drawer is open. */
    static HomeFragment openDrawer(BaseActivity main) throws Exception {
        HomeFragment home = (HomeFragment) last(main);
        assertTrue(settled());
        home.binding.getToolbar().toolbar.getChildAt(0).performClick();
        assertTrue("the drawer stays closed", await(() -> {
            home.binding.drawerLayout.computeScroll();
            return home.binding.drawerLayout.isDrawerOpen(home.binding.navigationView);
        }));
        return home;
    }

    @Test
    public void theDrawersSupportEntryOpensTheSupportLink() throws Exception {
        BaseActivity main = mainScreen();
        View support = openDrawer(main).drawerHeaderBinding.supportButton;
        assertTrue("no support entry shown", seen(support));
        support.performClick();
        Intent link = nextStarted(main);
        assertNotNull("the support entry opens nothing", link);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The panel's support link (its telegram_url).
        assertEquals("https://example.org/telegram", link.getDataString());
    }

    @Test
    public void theDrawersTrendingIconOpensTheTrendingList() throws Exception {
        BaseActivity main = mainScreen();
        View trending = openDrawer(main).drawerHeaderBinding.getPhoto();
        assertTrue("the trending icon is not shown", seen(trending) && trending.getWidth() > 0);
        trending.performClick();
        com.elsator.ui.home.ListActivity list = open(nextStarted(main), com.elsator.ui.home.ListActivity.class);
        assertEquals("trending", list.getIntent().getStringExtra("key"));
        assertTrue("the trending list is empty", await(() -> list.adapter.getItemCount() > 0));
        // The backend's seven movies, most viewed first, over the list's two pages.
        RecyclerView grid = list.findViewById(R.id.rv_list);
        assertTrue("not every movie listed", await(() -> {
            grid.scrollBy(0, 5000);
            return list.adapter.items.size() == 7;
        }));
        assertTrue("not most viewed first", BrowseTest.inOrder(list.adapter.items, java.util.Comparator.comparingInt((media.MediaTitle t) -> Integer.parseInt(t.getViews())).reversed()));
    }

    @Test
    public void browseListsAGenresTitles() throws Exception {
        BrowseFragment browse = tab(mainScreen(), R.id.navigation_browse, BrowseFragment.class);
        assertTrue(await(() -> !browse.getChildFragmentManager().getFragments().isEmpty()));
        GenresAnimatedFragment genres = (GenresAnimatedFragment) browse.getChildFragmentManager().getFragments().get(0);
        // The user picks the second genre once the genres are there and the sort spinner's first selection
        // has filled the grid with its list (that list could otherwise replace the genre's).
        assertTrue("no genres", await(() -> genres.binding.spinner.getCount() > 1 && listed(genres.viewModel.moviesByFirstSort)));
        genres.binding.spinner.setSelection(1);
        String picked = ((app.model.credits.CastMember) genres.binding.spinner.getItemAtPosition(1)).getName();
        assertTrue("no genre's titles listed", await(() -> picked.equals(genres.binding.selectedTitle.getText().toString())
                && genres.adapter.getItemCount() > 0 && genres.adapter.getCurrentList().stream()
                .allMatch(t -> ((media.MediaTitle) t).getGenres().stream().anyMatch(g -> g.getName().equals(picked)))));
        String genre = genres.binding.selectedTitle.getText().toString();
        System.out.println("Browse: " + genre + ", " + genres.adapter.getItemCount() + " titles");
    }

    @Test
    public void liveListsStreams() throws Exception {
        StreamingFragment live = tab(mainScreen(), R.id.navigation_live, StreamingFragment.class);
        assertTrue("no streams listed", await(() -> live.binding.recyclerView.getAdapter() != null && live.binding.recyclerView.getAdapter().getItemCount() > 0));
        // Once the genres are there the progress gives way to the list.
        assertTrue("the list stays hidden under the progress", await(() -> live.binding.scrollView.getVisibility() == View.VISIBLE
                && live.binding.progressBar.getVisibility() == View.GONE));
        System.out.println("Live: " + live.binding.recyclerView.getAdapter().getItemCount() + " streams");
    }

    /** Taps the first title of the Home row that the adapter fills and opens the screen that it starts. */
    static <T extends Activity> T openFirst(BaseActivity main, RecyclerView row, Class<T> screen) throws Exception {
        ((app.home.TitleRowAdapter.TitleHolder) first(row)).image.performClick();
        return open(nextStarted(main), screen);
    }

    /** The row's first entry, once the row is laid out. */
    static RecyclerView.ViewHolder first(RecyclerView row) {
        row.measure(0, 0);
        row.layout(0, 0, 1080, 600);
        return row.findViewHolderForAdapterPosition(0);
    }

    /** Taps Home's first latest movie and waits for the movie screen's details. */
    static MovieDetailsActivity openMovie(BaseActivity main) throws Exception {
        HomeFragment home = (HomeFragment) last(main);
        assertTrue(await(() -> home.viewBinder.getItemCount() > 0));
        MovieDetailsActivity movie = openFirst(main, home.binding.viewBinderRecycler, MovieDetailsActivity.class);
        assertTrue("no details shown", await(() -> movie.binding.itemDetailContainer.getVisibility() == View.VISIBLE));
        return movie;
    }

    @Test
    public void aMovieOpensWithItsDataAndPlaysSignedOut() throws Exception {
        BaseActivity main = mainScreen();
        MovieDetailsActivity movie = openMovie(main);
        String title = ((HomeFragment) last(main)).viewBinder.items.get(0).getTitle();
        assertEquals(title, movie.binding.textMovieTitle.getText().toString());
        assertTrue("the movie's controls are hidden", movie.binding.playButtonIcon.isShown());
        assertEquals("Play", ((android.widget.TextView) movie.binding.playButtonIcon.getChildAt(0)).getText().toString());
        movie.binding.playButtonIcon.performClick();
        open(nextStarted(movie), EasyPlexMainPlayer.class);
    }

    @Test
    public void playOpensThePlayerWithTheStreamAndKeepsItsResumePoint() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        movie.binding.playButtonIcon.performClick();
        EasyPlexMainPlayer player = open(nextStarted(movie), EasyPlexMainPlayer.class);
        String stream = movie.movieDetail.getVideos().get(0).getLink();
        assertEquals(stream, player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        // Leaving the player (onPause) keeps a resume point that the series screen reads back by the profile.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        androidx.lifecycle.LiveData<?> point = player.itemManager.store.findByTmdbAndProfile(
                Integer.parseInt(player.mediaLink.title), player.authManager.getProfile().getId());
        point.observeForever(value -> { });
        assertTrue("no resume point kept", await(() -> point.getValue() != null));
    }

    @Test
    public void aDownloadShowsInTheDownloadsTab() throws Exception {
        BaseActivity main = signedIn();
        MovieDetailsActivity movie = openMovie(main);
        movie.binding.downloadMovie.performClick();
        SerieDetailsFragment downloads = confirmDownload(main, movie);
        assertTrue("no download listed", await(() -> downloads.adapter.getItemCount() > 0));
    }

    /** Confirms the add-download form that a download tap opened from the screen (a movie's: its list's first row, the app's download), and shows the Downloads tab. */
    static SerieDetailsFragment confirmDownload(BaseActivity main, Activity from) throws Exception {
        if (from instanceof MovieDetailsActivity) {
            movieDownloadForm((MovieDetailsActivity) from, 0);
        } else {
            open(nextStarted(from), com.elsator.ui.downloadmanager.ui.adddownload.AddDownloadActivity.class);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return tab(main, R.id.navigation_download, SerieDetailsFragment.class);
    }

    /** Taps the row of the movie's download list (shown by its download button) for its entry. */
    static void tapDownloadRow(int entry) throws InterruptedException {
        // Shown at once, or once an unlocking ad has paid out.
        assertTrue("no download list", await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres) != null));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((app.download.DownloadsAdapter.DownloadViewHolder) list.findViewHolderForAdapterPosition(entry)).binding.container.performClick();
    }

    /** Picks the download list's entry and, of the downloaders then offered, the app: its add-download form on the movie screen. */
    static app.downloads.AddDownloadDialog movieDownloadForm(MovieDetailsActivity movie, int entry) throws InterruptedException {
        tapDownloadRow(entry);
        ShadowDialog.getLatestDialog().findViewById(R.id.withApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (app.downloads.AddDownloadDialog) movie.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
    }

    /** Taps the movie's first cast member: their screen, once it shows their name. */
    static CastDetailsActivity openFirstCast(MovieDetailsActivity movie) throws Exception {
        RecyclerView cast = movie.binding.recyclerViewCastMovieDetail;
        assertTrue("no cast shown", await(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() > 0));
        cast.measure(0, 0);
        cast.layout(0, 0, 1080, 600);
        String name = movie.userDataStore.casts.get(0).getName();
        ((app.download.CastListAdapter.CastViewHolder) cast.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
        CastDetailsActivity member = open(nextStarted(movie), CastDetailsActivity.class);
        assertTrue("no cast details", await(() -> name.equals(member.binding.castName.getText().toString())));
        return member;
    }

    @Test
    public void aCastMemberOpensFromAMovie() throws Exception {
        openFirstCast(openMovie(signedIn()));
    }

    /** Types the query once the Search tab's own first load (its suggested titles, shown in the same list) has come, and waits for its results. */
    static void searchFor(DiscoverFragment search, String query) throws InterruptedException {
        assertTrue(await(() -> search.searchViewModel.results.getValue() != null));
        search.binding.searchInput.setText(query);
        assertTrue("no result shown", await(() -> search.getSearchResults() != null && search.searchAdapter.getItemCount() > 0));
    }

    /** Searches the name from the main screen and taps the first result: the screen that it starts. */
    static Intent searchAndOpen(BaseActivity main, String name) throws Exception {
        DiscoverFragment search = tab(main, R.id.navigation_search, DiscoverFragment.class);
        searchFor(search, name);
        RecyclerView results = search.binding.resultsList;
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        ((SearchAdapter.SearchViewHolder) results.findViewHolderForAdapterPosition(0)).binding.ratingCard.performClick();
        return nextStarted(main);
    }

    @Test
    public void aSeriesOpensWithItsEpisodes() throws Exception {
        SerieDetailsActivity serie = open(searchAndOpen(signedIn(), "Harbor Lights"), SerieDetailsActivity.class);
        assertTrue("no episodes shown", await(() -> serie.binding.episodesRecycler.getAdapter() != null && serie.binding.episodesRecycler.getAdapter().getItemCount() > 0));
    }

    @Test
    public void anAnimeOpensWithItsData() throws Exception {
        AnimeDetailsActivity anime = open(searchAndOpen(signedIn(), "Sky Foxes"), AnimeDetailsActivity.class);
        assertTrue("no details shown", await(() -> "Sky Foxes".equals(anime.binding.dislikeText.getText().toString())));
        // The settings' "IMDB" cast source: the cast comes from the TMDB credits.
        assertTrue("no cast shown", await(() -> anime.adapter.getItemCount() == 1 && "Emi Tanaka".equals(anime.adapter.casts.get(0).getName())));
        // The cast row shows the member's name on its name line, and the role played under it.
        View row = first(anime.findViewById(R.id.recycler_view_cast_movie_detail)).itemView;
        assertEquals("Emi Tanaka", ((android.widget.TextView) row.findViewById(R.id.castName)).getText().toString());
        assertEquals("Kit (voice)", ((android.widget.TextView) row.findViewById(R.id.caracter)).getText().toString());
    }

    @Test
    public void settingsOpenFromHome() throws Exception {
        BaseActivity main = signedIn();
        main.findViewById(R.id.home_welcome_homepage).performClick();
        SettingsActivity settings = open(nextStarted(main), SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.binding.toolbarLayout.backButton.getVisibility());
    }

    @Test
    public void theLoginScreenRefusesAWrongPasswordAndKeepsTheTokenOfTheRightOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.emailInput.getEditText().setText("alice@example.com");
        login.binding.passwordInput.getEditText().setText("wrong-pass-1");
        assertTrue("no login button shown", await(() -> seen(login.binding.submitButton)));
        login.binding.submitButton.performClick();
        assertTrue("no error shown", await(() -> login.binding.loader.getVisibility() == View.GONE && ShadowDialog.getLatestDialog() != null));
        assertNull(login.sessionManager.getToken().getAccessToken());

        login.binding.passwordInput.getEditText().setText("alice-pass-1");
        login.binding.submitButton.performClick();
        assertTrue("no token kept", await(() -> login.sessionManager.getToken().getAccessToken() != null));
    }
}
