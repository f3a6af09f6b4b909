/*
 * Static helpers shared by the screens. Nearly all of them are thin aliases that forward to a few
 * workers: showToast, dpToPx, loadImage, loadLogo, the formatters, combineProgress,
 * showReleaseDate, getDeviceId, isNetworkAvailable, hideSystemUi, play, playTrailer,
 * playExternalPlayer, downloadLink and downloadWith. A change to a worker therefore reaches every
 * alias at once. Every screen launch goes through start(), which adds FLAG_ACTIVITY_NEW_TASK for a
 * non-activity context. Most screens are named by class-name strings, so a wrong name fails only
 * at launch. Shared state is static: currentTitle, appContext, and one MutableLiveData held under
 * several names.
 */
package app.util2;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import api.model.MediaLinkFactory;
import app.util3.AndroidUtils;
import media.MediaTitle;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared by every screen: toasts, sizes, image loading, formatting, the device id,
 * window modes, and the hand-off of a stream link to the built-in player, an external player
 * (VLC, MX Player, Web Video Caster) or a download manager (ADM, 1DM).
 * Screens are started by class name, so that this class does not depend on the screens.
 */
public final class AppUtils {

    /**
     * These class names go to Intent.setClassName. Nothing checks them at build time, so a screen
     * class that moves or is renamed shows up only as ActivityNotFoundException when start()
     * launches it.
     */
    static final String PLAYER_SCREEN = "com.elsator.ui.player.activities.EasyPlexMainPlayer";
    static final String MOVIE_SCREEN = "com.elsator.ui.moviedetails.MovieDetailsActivity";
    static final String SERIE_SCREEN = "com.elsator.ui.seriedetails.SerieDetailsActivity";
    static final String ANIME_SCREEN = "com.elsator.ui.animes.AnimeDetailsActivity";
    static final String STREAMING_SCREEN = "com.elsator.ui.streaming.StreamingetailsActivity";
    static final String EPISODE_SCREEN = "com.elsator.ui.seriedetails.EpisodeDetailsActivity";
    /** The screen that lists one section (latest, popular, trending, ...): the tree has none yet. */
    static final String LIST_SCREEN = "com.elsator.ui.home.ListActivity";
    /**
     * Packages of other apps. setPackage limits an intent to that app, and the same name builds
     * the store page opened when the app is not installed.
     */
    static final String WEB_CASTER_PACKAGE = "com.instantbits.cast.webvideo";
    static final String ADM_PACKAGE = "com.dv.adm";
    static final String IDM_PACKAGE = "idm.internet.download.manager";

    /** Title of the media being played, set by the details screens before a player starts. */
    public static String currentTitle;
    /** One shared text holder, read under several names. */
    public static final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * Every alias below is the very same object as messageLiveData. A value set through any one
     * name reaches the observers of all of them, so two features that use different names still
     * share and overwrite one value.
     */
    public static final MutableLiveData<String> liveTitle = messageLiveData;
    public static final MutableLiveData<String> keys = messageLiveData;
    public static final MutableLiveData<String> statusData = messageLiveData;
    public static final MutableLiveData<String> textLiveData = messageLiveData;
    public static final MutableLiveData<String> sharedState = messageLiveData;

    /**
     * One Random is reused for every generateId call.
     */
    private static final Random random = new Random();

    private AppUtils() {
    }

    // ---- messages

    public static void showToast(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, so a caller on a background thread has to
        // post to the main thread first.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * showMessage and toast forward unchanged, so all three show the same short toast.
     */
    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void toast(Context context, String message) {
        showToast(context, message);
    }

    // ---- sizes

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies by the display density and Math.round rounds to the nearest
        // pixel. For example, 8 dp at density 2.75 gives 22 px, and 5 dp at 1.5 gives 7.5, rounded
        // to 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * This alias and the others down to dimenPx all return dpToPx unchanged; none of them adds
     * spacing of its own.
     */
    public static int getSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getItemSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int gridSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int computeSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dimenPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    // ---- images

    public static void loadImage(Context context, ImageView view, String url) {
        // Glide.with(context) ties the request to that context's lifecycle. into(view) replaces
        // any earlier request on the same view, so a recycled row does not get a late image of its
        // old item. centerCrop fills the view and cuts the longer side.
        Glide.with(context).load(url).centerCrop().into(view);
    }

    /**
     * The poster, thumbnail, default, activity, apply and plain load aliases all run this same
     * centerCrop load; only loadAvatarImage crops differently.
     */
    public static void loadPoster(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadPosterImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadThumbnail(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadDefaultImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadImageWithActivity(Activity activity, ImageView view, String url) {
        loadImage(activity, view, url);
    }

    public static void applyPoster(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void load(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    public static void loadAvatarImage(Context context, ImageView view, String url) {
        // circleCrop cuts the image to a circle for avatars, instead of the filled rectangle the
        // other loaders produce.
        Glide.with(context).load(url).circleCrop().into(view);
    }

    /** Shows the application's own icon as the logo. */
    public static void loadLogo(ImageView view, Context context) {
        // The icon comes from the package manager, so it needs no network and is always the icon
        // the app is installed with. setupLogo and setupView forward here.
        view.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
    }

    public static void setupLogo(ImageView view, Context context) {
        loadLogo(view, context);
    }

    public static void setupView(ImageView view, Context context) {
        loadLogo(view, context);
    }

    // ---- formatting

    /** e.g. 3725000 ms gives "1:02:05", 125000 ms gives "02:05"; withHours false never shows hours. */
    public static String formatTime(long millis, boolean withHours) {
        // Negative times are clamped to zero and leftover milliseconds are dropped. Without hours
        // the minutes keep counting past 59: 3725000 ms with withHours false gives 3725 s, that is
        // 62 min 5 s, shown as 62:05.
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (withHours && hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDuration(long millis, boolean withHours) {
        return formatTime(millis, withHours);
    }

    /** e.g. 1536 gives "1.5 KB" (binary units) or "1.5 kB" with si (units of 1000). */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Anything below one unit, negatives included, prints as plain bytes. For example, 1023
        // gives "1023 B" in binary units.
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp is the largest power of unit not above bytes. For 1536 in binary units,
        // log(1536)/log(1024) ≈ 1.06, truncated to 1, so the prefix is the one at index 0, 'K',
        // and 1536 / 1024 gives 1.5.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    public static String formatFileSize(long bytes, boolean si) {
        return formatSize(bytes, si);
    }

    /** e.g. 999 gives "999", 1500 gives "1.5K", 2300000 gives "2.3M". */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // Same scheme in steps of 1000. For 2300000, log(2300000)/log(1000) ≈ 2.12, so exp is 2,
        // the suffix is 'M', and 2300000 / 1000000 gives 2.3.
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
    }

    public static String formatNumber(int count) {
        return formatCount(count);
    }

    /** The mean of the four rating bars, rounded to a whole number when round is set. */
    public static float combineProgress(float first, float second, float third, float fourth, boolean round) {
        // The four bars count equally. Math.round on a float returns an int that widens back to
        // float: bars of 7, 8, 8 and 8 give 7.75, rounded to 8.0.
        float mean = (first + second + third + fourth) / 4f;
        return round ? Math.round(mean) : mean;
    }

    public static float combinedProgress(float first, float second, float third, float fourth, boolean round) {
        return combineProgress(first, second, third, fourth, round);
    }

    public static float calculateRating(float first, float second, float third, float fourth, boolean round) {
        return combineProgress(first, second, third, fourth, round);
    }

    public static float computeRating(float first, float second, float third, float fourth, boolean round) {
        return combineProgress(first, second, third, fourth, round);
    }

    public static float averageRating(float first, float second, float third, float fourth, boolean round) {
        return combineProgress(first, second, third, fourth, round);
    }

    /** A "yyyy-MM-dd" date in the medium form of the device's locale; other text is shown as given. */
    public static void showReleaseDate(TextView view, String date) {
        // A null or empty date clears the text, so a reused view does not keep the date it showed
        // before.
        if (date == null || date.isEmpty()) {
            view.setText("");
            return;
        }
        try {
            // The date is parsed with a US-locale pattern so its digits read the same on any
            // device, then shown in the default locale's medium style. SimpleDateFormat is lenient
            // by default and parse reads a leading match, so "2021-13-01" rolls into January 2022.
            // Only text it cannot begin to read falls into the catch.
            view.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)));
        } catch (ParseException e) {
            view.setText(date);
        }
    }

    public static void bindReleaseDate(TextView view, String date) {
        showReleaseDate(view, date);
    }

    public static void setDateText(TextView view, String date) {
        showReleaseDate(view, date);
    }

    /** A missing rating hides its view; a rating out of 10 is shown with one decimal, or as half as many stars. */
    public static void applyRating(Context context, View view, Float rating) {
        // null hides the view; any other value, zero included, shows it.
        if (rating == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // A RatingBar gets half the value and a TextView gets one decimal. For example, 7.25
        // becomes 3.625 stars or "7.3". A view of any other type gets no value but is still made
        // visible.
        if (view instanceof android.widget.RatingBar) {
            ((android.widget.RatingBar) view).setRating(rating / 2f);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(String.format(Locale.US, "%.1f", rating));
        }
        view.setVisibility(View.VISIBLE);
    }

    /** The layout around the rating is shown only while the rating itself shows. */
    public static void applyRatingLayout(View layout, Context context) {
        // Call this after the ratings inside the layout are applied, since it reads their current
        // visibility. The loop stops at the first visible child. A layout that is not a ViewGroup,
        // or that has no visible child, is hidden.
        boolean shown = false;
        if (layout instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) layout;
            for (int i = 0; i < group.getChildCount() && !shown; i++) {
                shown = group.getChildAt(i).getVisibility() == View.VISIBLE;
            }
        }
        layout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static boolean isRtl(Locale locale) {
        // The direction follows the locale's language and script. For example, Arabic and Hebrew
        // locales give RTL and English gives LTR.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    // ---- device and network

    public static String getDeviceId(Context context) {
        // ANDROID_ID is the platform's device identifier string. On recent Android versions it
        // differs per app signing key and per user, and a factory reset changes it. getOwnerId and
        // currentOwner return this same value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOwnerId(Context context) {
        return getDeviceId(context);
    }

    public static String currentOwner(Context context) {
        return getDeviceId(context);
    }

    /** A positive id, e.g. for a notification. */
    public static int generateId() {
        // nextInt(Integer.MAX_VALUE) returns 0 up to Integer.MAX_VALUE - 1. The ids are random, so
        // two calls can return the same one.
        return random.nextInt(Integer.MAX_VALUE);
    }

    public static String getItemKey(Object item) {
        // A MediaTitle is keyed by its id and anything else by its string form, so null gives
        // "null".
        return item instanceof MediaTitle ? ((MediaTitle) item).getId() : String.valueOf(item);
    }

    public static boolean isNetworkAvailable(Context context) {
        // A missing manager or missing capabilities count as offline. NET_CAPABILITY_INTERNET
        // means the active network is set up to reach the internet, not that a request will get
        // through. isConnected and isOnline forward here.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    // ---- files

    public static long getFileSize(Context context, Uri uri) {
        // A file uri is measured on disk, where a missing file gives 0. Any other scheme asks the
        // content resolver for OpenableColumns.SIZE.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // try-with-resources closes the cursor and skips the close for a null one. No cursor,
            // or no row, gives 0.
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public static String getFileNameFromUri(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getLastPathSegment();
        }
    }

    /** The path of a file uri, or the uri itself for any other scheme. */
    public static String getFilePath(Context context, Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public static String resolveUri(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    public static long getDirectorySize(File dir) {
        // Sums file lengths, recursing into subdirectories. A null directory, a plain file, or a
        // directory that listFiles cannot read adds 0.
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirectorySize(file) : file.length();
            }
        }
        return size;
    }

    /** Copies the text to the clipboard, with a toast of it when notify is set (a toast needs a text: none for none). */
    public static void saveProfile(Context context, String text, Object settings, boolean notify) {
        // The clip, labelled "text", replaces whatever the clipboard held. applySettings forwards
        // here.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        if (notify && text != null) {
            showToast(context, text);
        }
    }

    public static void applySettings(Context context, String text, Object settings, boolean notify) {
        saveProfile(context, text, settings, notify);
    }

    // ---- windows and bars

    /** Draws behind a transparent status bar; fullScreen also hides the bars until a swipe. */
    public static void hideSystemUi(Activity activity, boolean fullScreen, int navigationColor) {
        Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for the window to paint the status and
        // navigation bar colours set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(navigationColor);
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN lay the content out under the status bar, so views
        // at the top may need the padding that setupHeader adds.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) {
            // IMMERSIVE_STICKY shows the bars briefly after an edge swipe and hides them again
            // without the app being told.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // setSystemUiVisibility replaces the whole flag set, so each call clears flags set earlier
        // on the decor view, such as a light status bar.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setupWindow(Activity activity) {
        // The aliases that take no mode keep the bars (false) with a transparent navigation bar.
        // applyFullScreen(activity) and enableImmersive pass true instead.
        hideSystemUi(activity, false, Color.TRANSPARENT);
    }

    public static void setupWindow(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void configureWindow(Activity activity) {
        hideSystemUi(activity, false, Color.TRANSPARENT);
    }

    public static void configureWindow(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void applyFullScreen(Activity activity) {
        hideSystemUi(activity, true, Color.TRANSPARENT);
    }

    public static void applyFullScreen(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void applyImmersiveMode(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void applyWindowStyle(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void setImmersiveMode(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void setStatusBar(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void setupStatusBar(Activity activity, boolean fullScreen, int navigationColor) {
        hideSystemUi(activity, fullScreen, navigationColor);
    }

    public static void setWindowFlags(Activity activity, boolean setStatusBar, int navColor) {
        hideSystemUi(activity, setStatusBar, navColor);
    }

    public static void enableImmersive(Activity activity) {
        hideSystemUi(activity, true, Color.TRANSPARENT);
    }

    public static void applyWindowSettings(Activity activity) {
        hideSystemUi(activity, false, Color.TRANSPARENT);
    }

    public static void setupScreen(Activity activity) {
        hideSystemUi(activity, false, Color.TRANSPARENT);
    }

    /** Keeps the screen on while a screen that plays shows. */
    public static void applyScreenMode(Activity activity) {
        // FLAG_KEEP_SCREEN_ON lasts as long as this window, or until the flag is cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Screen mode 1 is full screen; any other mode keeps the bars. */
    public static void applyScreenMode(Object mode, Activity activity) {
        // String.valueOf makes the text "1" and the number 1 match alike. null becomes "null" and
        // keeps the bars. applyMode forwards here.
        hideSystemUi(activity, "1".equals(String.valueOf(mode)), Color.TRANSPARENT);
    }

    public static void applyMode(Object mode, Activity activity) {
        applyScreenMode(mode, activity);
    }

    /** The light, dark or black theme that the settings hold. */
    public static void applyTheme(Activity activity) {
        // setTheme only affects views inflated after it, so it has to run before setContentView.
        activity.setTheme(AndroidUtils.getThemeResId(activity));
    }

    /** Switches the activity's resources to the given language code; an empty code keeps the device's. */
    public static void setLanguage(String language, Activity activity) {
        if (language == null || language.isEmpty()) {
            return;
        }
        // Locale.setDefault changes the default for the whole process, including formatting done
        // without an explicit locale, not just for this activity.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Views already inflated keep their old strings. Only resources read after this call use
        // the new language, so call it before setContentView.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View appBar) {
        // The toolbar becomes the action bar with its title hidden. bringToFront raises the app
        // bar above its siblings in drawing order.
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (appBar != null) {
            appBar.bringToFront();
        }
    }

    public static void setupToolbar(Toolbar toolbar, AppCompatActivity activity) {
        setupToolbar(activity, toolbar, null);
        // In this form the toolbar's navigation icon closes the activity.
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    /** Keeps a header drawn behind the status bar below it. */
    public static void setupHeader(View header, Activity activity) {
        // Reads the platform's status_bar_height dimen by name; without it the top padding is 0.
        // The top padding is replaced, not added to.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        header.setPadding(header.getPaddingLeft(), top, header.getPaddingRight(), header.getPaddingBottom());
    }

    /** The toolbar's search icon: the main screen's Search tab. */
    public static void setupSearch(View searchView, Activity activity) {
        // setSelectedItemId notifies the bottom bar's selection listener just as a tap on the
        // Search tab would. The activity's layout must contain the navigation bar under that id.
        searchView.setOnClickListener(v -> ((com.google.android.material.bottomnavigation.BottomNavigationView)
                activity.findViewById(com.elsator.R.id.navigation)).setSelectedItemId(com.elsator.R.id.navigation_search));
    }

    public static void setupBackButton(View button, Activity activity) {
        // The view closes the activity when tapped. bindClick forwards here.
        button.setOnClickListener(v -> activity.finish());
    }

    public static void bindClick(View view, Activity activity) {
        setupBackButton(view, activity);
    }

    /** A horizontal row of items. */
    public static void setupRecycler(RecyclerView recycler, Context context, RecyclerView.Adapter<?> adapter) {
        // setHasFixedSize tells the list that adapter changes never change its own size, so item
        // updates skip a relayout of the list itself.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }

    /** Rounded, raised cards when the style is on; flat ones otherwise. */
    public static void applyCardStyle(Context context, View card, boolean rounded) {
        // Only a CardView is styled: 8 dp radius and 2 dp elevation when rounded, both 0
        // otherwise. Other views are left as they are. styleCardView forwards here.
        if (card instanceof CardView) {
            ((CardView) card).setRadius(rounded ? dpToPx(context, 8) : 0);
            ((CardView) card).setCardElevation(rounded ? dpToPx(context, 2) : 0);
        }
    }

    public static void styleCardView(Context context, View card, boolean rounded) {
        applyCardStyle(context, card, rounded);
    }

    // ---- ads: no ad service is part of this build, so no banner or interstitial is loaded

    public static void setupAds(Object settings, Activity activity) {
    }

    public static void initAds(Object settings, Activity activity) {
    }

    public static void loadInterstitial(Object settings, Activity activity) {
    }

    public static void setupBanner(Object settings, Activity activity, Object first, Object second, Object third, Object fourth, Object fifth) {
    }

    public static void loadBanner(Object settings, Activity activity, Object first, Object second, Object third, Object fourth, Object fifth) {
    }

    public static void loadBanners(Object settings, Activity activity, Object first, Object second, Object third, Object fourth, Object fifth) {
    }

    // ---- screens

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so application or service contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void putMedia(Intent intent, Object media) {
        // Parcelable is checked first, so an object that is both goes as a Parcelable. Any other
        // type, or null, adds no "movie" extra.
        if (media instanceof Parcelable) {
            intent.putExtra("movie", (Parcelable) media);
        } else if (media instanceof Serializable) {
            intent.putExtra("movie", (Serializable) media);
        }
    }

    private static String titleOf(Object media) {
        // A title falls back to its name only when the title is null, not when it is empty.
        // Anything that is not a MediaTitle gives currentTitle, which may belong to an earlier
        // title.
        if (media instanceof MediaTitle) {
            MediaTitle title = (MediaTitle) media;
            return title.getTitle() != null ? title.getTitle() : title.getName();
        }
        return currentTitle;
    }

    /** The details screen for the kind ("movie", "serie", "anime", "streaming"), with the title under "movie". */
    public static void openDetails(Context context, Object media, Object settings, String type) {
        start(context, detailsIntent(context, media, type));
    }

    /** The intent of the details screen for the kind, with the title under "movie" (openDetails; a notification's tap). */
    public static Intent detailsIntent(Context context, Object media, String type) {
        // Only "serie", "anime" and "streaming" pick another screen. Anything else, null and
        // "movie" included, opens the movie details screen.
        String screen = "serie".equals(type) ? SERIE_SCREEN : "anime".equals(type) ? ANIME_SCREEN
                : "streaming".equals(type) ? STREAMING_SCREEN : MOVIE_SCREEN;
        // setClassName resolves the class name inside the context's own package.
        Intent intent = new Intent().setClassName(context, screen);
        putMedia(intent, media);
        return intent;
    }

    public static void showDetails(Context context, String label, Object media) {
        // The type is the title's own getType(), and only the values detailsIntent matches pick a
        // screen other than movie details. Media that is not a MediaTitle goes as "movie".
        openDetails(context, media, null, media instanceof MediaTitle ? ((MediaTitle) media).getType() : "movie");
    }

    public static void showDetailsPage(Context context, String label, Object media) {
        showDetails(context, label, media);
    }

    /** The episode screen for one episode item. */
    public static void openMedia(Context context, String id, Object item) {
        // The episode screen gets its item under the same "movie" key the details screens use.
        Intent intent = new Intent().setClassName(context, EPISODE_SCREEN);
        putMedia(intent, item);
        start(context, intent);
    }

    /** The list screen of one section, e.g. key "popularmovies" under the title "Most popular". */
    public static void startListActivity(Context context, String key, String title, Object settings, Object session) {
        // Only the key and the title travel as extras, so the list screen has to read them under
        // "key" and "title".
        Intent intent = new Intent().setClassName(context, LIST_SCREEN);
        intent.putExtra("key", key);
        intent.putExtra("title", title);
        start(context, intent);
    }

    public static void openCatalog(Context context, String key, String title, Object settings, Object session) {
        startListActivity(context, key, title, settings, session);
    }

    public static void openContentList(Context context, String key, String title, Object settings, Object session) {
        startListActivity(context, key, title, settings, session);
    }

    public static void openMediaList(Context context, String key, String title, Object settings, Object session) {
        startListActivity(context, key, title, settings, session);
    }

    public static void showSectionDialog(Context context, String key, String title, Object settings, Object session) {
        startListActivity(context, key, title, settings, session);
    }

    /** Shares a line naming the title and its kind. */
    public static void shareMedia(Context context, Object media, Object settings, String type) {
        // For example, a MediaTitle titled "Alpha" with type "serie" shares "Alpha (serie)". Media
        // that is not a MediaTitle uses currentTitle, which prints as "null" when none is kept.
        share(context, titleOf(media) + " (" + type + ")");
    }

    public static void handleMediaAction(Activity activity, Object media, Object settings, String type) {
        shareMedia(activity, media, settings, type);
    }

    public static void shareStream(Context context, String link, Object media, Object settings) {
        share(context, link);
    }

    private static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The share sheet opens with no chooser title, and start() adds the new-task flag for a
        // non-activity context.
        start(context, Intent.createChooser(intent, null));
    }

    // ---- the built-in player

    /** Opens the built-in player on the link, with the media under "movie". */
    private static void play(Context context, String url, Object media, String kind) {
        start(context, playerIntent(context, url, media, kind));
    }

    private static Intent playerIntent(Context context, String url, Object media, String kind) {
        // The id comes from a MediaTitle, or from an Episode when that has one. Other media leave
        // it null.
        String id = media instanceof MediaTitle ? ((MediaTitle) media).getId() : null;
        // An episode's resume point goes under its id, where its row on the series screen reads it.
        if (media instanceof model2.Episode && ((model2.Episode) media).getId() != null) {
            id = String.valueOf(((model2.Episode) media).getId());
        }
        Intent intent = new Intent().setClassName(context, PLAYER_SCREEN);
        // The link carries the id, kind, title and url, with every other argument null or zero.
        // The player reads it under "easyplex_media_key".
        intent.putExtra("easyplex_media_key", MediaLinkFactory.newInstance(id, null, null, kind, titleOf(media), url, null,
                null, null, null, null, null, null, null, null, null, null,
                0, null, null, 0, 0, null, null, 0.0f, null, null, 0));
        putMedia(intent, media);
        return intent;
    }

    /**
     * Plays an episode of a series season: the player loads the season ("season_id") and offers
     * the episode after this one ("episode_id") as its next episode.
     */
    public static void playSeasonEpisode(Context context, String url, model2.Episode episode, String seasonId) {
        // Kind "1" as for every other playback. season_id is added on top of the usual link and
        // "movie" extras.
        Intent intent = playerIntent(context, url, episode, "1");
        intent.putExtra("season_id", seasonId);
        if (episode.getId() != null) {
            // intValue narrows the id to an int. Without an id the extra is left out.
            intent.putExtra("episode_id", episode.getId().intValue());
        }
        start(context, intent);
    }

    public static void playStream(Context context, String url, Object media) {
        // Every playback alias from here down to showSerieDialog passes kind "1", for movies and
        // episodes alike. Only the context, the url, and the media or episode argument reach
        // play().
        play(context, url, media, "1");
    }

    public static void playStream(Context context, String url, Object media, Object settings) {
        play(context, url, media, "1");
    }

    public static void playEpisode(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void playEpisodeLink(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void playMedia(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void playMediaLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void playMovie(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void playMovieLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void playMovieSource(Context context, String url, Object media, Object source) {
        play(context, url, media, "1");
    }

    public static void playSource(Context context, Object media, String url, Object source) {
        play(context, url, media, "1");
    }

    public static void playQualityEpisode(Context context, String url, Object episode, Object session) {
        play(context, url, episode, "1");
    }

    public static void playWithOptions(Context context, String url, Object episode, Object host) {
        play(context, url, episode, "1");
    }

    public static void playStreamLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void playSeasonStream(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void playAnimeStream(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void playMediaInPlayer(Context context, String url, Object media, Object callback) {
        play(context, url, media, "1");
    }

    public static void openLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openStream(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openStreamAlt(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openStreamLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openSource(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openSourceLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openServer(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openMediaLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openMediaSource(Context context, String url, Object media, Object source) {
        play(context, url, media, "1");
    }

    public static void openMovieLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void openMovieLinkWithSource(Context context, String url, Object media, Object source) {
        play(context, url, media, "1");
    }

    public static void openEpisodeLink(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void openEpisodeLinkWithSettings(Context context, String url, Object episode, Object settings) {
        play(context, url, episode, "1");
    }

    public static void openEpisodeWithSettings(Context context, String url, Object episode, Object settings) {
        play(context, url, episode, "1");
    }

    public static void openAnimeEpisodeLink(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void startStream(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void startStream(Context context, String url, Object settings, Object repository, Object episode, boolean autoPlay) {
        // In the six-argument forms, the episode argument is what becomes the played media and its
        // "movie" extra.
        play(context, url, episode, "1");
    }

    public static void launchStream(Context context, String url, Object settings, Object repository, Object episode, boolean autoPlay) {
        play(context, url, episode, "1");
    }

    public static void launchStreamLink(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void loadEpisodeStream(Context context, String url, Object media, Object settings, Object episode, boolean autoPlay) {
        play(context, url, episode, "1");
    }

    public static void startPlayer(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void startPlayer(Context context, String url, Object media, Object link) {
        play(context, url, media, "1");
    }

    public static void startPlayer(Context context, String url, Object serie, String seasonName, Object episode, boolean autoPlay) {
        // Here the episode, not the serie, is the played media, and seasonName does not reach the
        // player.
        play(context, url, episode, "1");
    }

    public static void startMoviePlayer(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void startEpisodePlayer(Context context, String url, Object episode, Object settings) {
        play(context, url, episode, "1");
    }

    public static void startEpisodeStream(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void startEpisodeStream(Context context, String url, Object episode, Object settings) {
        play(context, url, episode, "1");
    }

    public static void startMediaStream(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void startPlayerWithMedia(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void startSerieStream(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void startSecondaryPlayer(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void startEpisodeSecondaryPlayer(Context context, String url, Object episode, Object options) {
        play(context, url, episode, "1");
    }

    public static void streamEpisode(Context context, String url, Object episode) {
        play(context, url, episode, "1");
    }

    public static void streamEpisodeWithSettings(Context context, String url, Object episode, Object settings) {
        play(context, url, episode, "1");
    }

    public static void streamMedia(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void watchStream(Context context, String url, Object media) {
        play(context, url, media, "1");
    }

    public static void showSerieDialog(Context context, String url, Object media, Object source) {
        play(context, url, media, "1");
    }

    /** Plays a trailer in the built-in player. */
    public static void playTrailer(Context context, String previewPath, String title, String backdropPath, Object settings, String trailerUrl) {
        // A trailer goes as kind "trailer" with the backdrop path and no id. Unlike play(), it
        // adds no "movie" extra.
        Intent intent = new Intent().setClassName(context, PLAYER_SCREEN);
        intent.putExtra("easyplex_media_key", MediaLinkFactory.newInstance(null, null, backdropPath, "trailer", title, trailerUrl, null,
                null, null, null, null, null, null, null, null, null, null,
                0, null, null, 0, 0, null, null, 0.0f, null, null, 0));
        start(context, intent);
    }

    public static void openPlayer(Context context, String previewPath, String title, String backdropPath, Object settings, String trailerUrl) {
        playTrailer(context, previewPath, title, backdropPath, settings, trailerUrl);
    }

    public static void openMovieSource(Context context, String previewPath, String title, String backdropPath, Object settings, String trailerUrl) {
        playTrailer(context, previewPath, title, backdropPath, settings, trailerUrl);
    }

    public static void openStream(Context context, String previewPath, String title, String backdropPath, Object settings, String trailerUrl) {
        playTrailer(context, previewPath, title, backdropPath, settings, trailerUrl);
    }

    // ---- other apps

    /** Hands the link to the app of the given package, or opens its store page when it is missing. */
    public static void playExternalPlayer(Context context, String language, String packageName, Object source, String url) {
        // setPackage sends the video only to that app. An ActivityNotFoundException from start
        // means the app is missing, and the store page for the same package is tried next.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage(packageName);
        // currentTitle is whatever keepTitle stored last, or null if nothing was kept.
        intent.putExtra("title", currentTitle);
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            try {
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
    }

    /**
     * Keeps the played title's name (its title, else its name) for the external players' "title" extra, as the movie
     * screen's web caster row (ActionClickListener4) keeps it before its launch; a launcher handed no title keeps the last one.
     */
    public static void keepTitle(Object media) {
        if (media instanceof MediaTitle) {
            MediaTitle title = (MediaTitle) media;
            // An empty title also falls back to the name, unlike titleOf, which checks only for
            // null. Media that is not a MediaTitle leaves the kept title unchanged.
            currentTitle = title.getTitle() != null && !title.getTitle().isEmpty() ? title.getTitle() : title.getName();
        }
    }

    public static void openVLC(Context context, String url) {
        // The player packages come from AppConstants. openVLC and openMx keep no title themselves.
        playExternalPlayer(context, null, AppConstants.vlcPkg, null, url);
    }

    public static void startVlc(Context context, String url, Object media) {
        keepTitle(media);
        openVLC(context, url);
    }

    public static void openEpisodeInVlc(Context context, String url, Object episode) {
        // The episode forms do not call keepTitle, so the player gets the title kept by an earlier
        // call.
        openVLC(context, url);
    }

    public static void openMx(Context context, String url) {
        playExternalPlayer(context, null, AppConstants.mxPkg, null, url);
    }

    public static void startExternalPlayer(Context context, String url, Object media) {
        keepTitle(media);
        openMx(context, url);
    }

    public static void startEpisodeExternalPlayer(Context context, String url, Object episode) {
        openMx(context, url);
    }

    public static void openMovieInExternalPlayer(Context context, String url, Object media) {
        keepTitle(media);
        openMx(context, url);
    }

    public static void openEpisodeInExternalPlayer(Context context, String url, Object episode) {
        openMx(context, url);
    }

    public static void openEpisodeExternally(Context context, String url, Object episode) {
        openMx(context, url);
    }

    public static void openWebCast(Context context, String url) {
        // Same hand-off as the external players, with the caster's package.
        playExternalPlayer(context, null, WEB_CASTER_PACKAGE, null, url);
    }

    public static void openWebCast(Context context, String url, Object media) {
        keepTitle(media);
        openWebCast(context, url);
    }

    public static void startWebCast(Context context, String url, Object media, Object settings) {
        keepTitle(media);
        openWebCast(context, url);
    }

    public static void startWebCaster(Context context, String url, Object media) {
        keepTitle(media);
        openWebCast(context, url);
    }

    public static void castStream(Context context, String url, Object media) {
        keepTitle(media);
        openWebCast(context, url);
    }

    public static void castEpisode(Context context, String url, Object episode) {
        openWebCast(context, url);
    }

    public static void playInCast(Context context, String url, Object media) {
        keepTitle(media);
        openWebCast(context, url);
    }

    // ---- downloads

    /**
     * Hands the link to the app's download manager: its add-download form, whose download the Downloads tab lists
     * with the title it belongs to (type "0" a movie, "1" an episode, as the tab's rows read it; a tap plays it by id).
     */
    public static void downloadLink(Context context, String url, Object media) {
        // Media of any other type, or null, leaves every field but the url as DownloadInitParams
        // starts them.
        adddownload.DownloadInitParams params = new adddownload.DownloadInitParams();
        params.url = url;
        if (media instanceof MediaTitle) {
            MediaTitle title = (MediaTitle) media;
            // Type "0" marks a movie; both episode kinds below use "1".
            params.type = "0";
            params.mediaId = title.getId();
            params.title = title.getTitle() != null ? title.getTitle() : title.getName();
            params.backdropPath = title.getBackdropPath();
        } else if (media instanceof model2.Episode) {
            model2.Episode episode = (model2.Episode) media;
            params.type = "1";
            params.mediaId = String.valueOf(episode.getId());
            params.title = episode.getName();
            params.backdropPath = episode.getStillPath();
        } else if (media instanceof model2.MediaItem) {
            model2.MediaItem episode = (model2.MediaItem) media;
            params.type = "1";
            params.mediaId = String.valueOf(episode.getId());
            // An episode item prefers its episode name and falls back to its name.
            params.title = episode.getEpisodeName() != null ? episode.getEpisodeName() : episode.getName();
            params.backdropPath = episode.getStillPath();
        }
        // The add-download screen is named by its class here, unlike the screens started by
        // class-name string.
        start(context, new Intent(context, com.elsator.ui.downloadmanager.ui.adddownload.AddDownloadActivity.class).putExtra("init_params", params));
    }

    public static void downloadFile(Context context, String url, Object media) {
        downloadLink(context, url, media);
    }

    public static void downloadStream(Context context, String url, Object media) {
        downloadLink(context, url, media);
    }

    public static void startDownload(Context context, String url, Object media) {
        downloadLink(context, url, media);
    }

    /** Hands the link to a download manager app, or opens its store page when it is missing. */
    private static void downloadWith(Context context, String packageName, String url) {
        // Same fallback as playExternalPlayer, but the intent carries no MIME type and no title
        // extra.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName);
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            try {
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
    }

    public static void downloadWithAdm(Context context, String url, Object media, Object settings, Object extra, boolean episode) {
        // The download-manager helpers differ only in the package constant they pass, and only the
        // url reaches the other app.
        downloadWith(context, ADM_PACKAGE, url);
    }

    public static void downloadEpisodeWithAdm(Context context, String url, Object episode) {
        downloadWith(context, ADM_PACKAGE, url);
    }

    public static void downloadWith1DM(Context context, String url, Object media, Object settings, Object extra, boolean episode) {
        downloadWith(context, IDM_PACKAGE, url);
    }

    public static void downloadEpisodeWith1DM(Context context, String url, Object episode) {
        downloadWith(context, IDM_PACKAGE, url);
    }

    /** The application's context, set by EasyPlexApp when it starts. */
    public static Context appContext;

    /**
     * The signed-in account's id as app.prefs.AppSettings stores it ("user_id" in the app's
     * "Preferences"), or 0 when none is stored (UserProfiles' avatar upload sends it).
     */
    public static int currentUserId() {
        // Until the app has set appContext this returns 0, the same value as when no account is
        // stored.
        Context context = appContext;
        if (context == null) return 0;
        return context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getInt("user_id", 0);
    }
}
