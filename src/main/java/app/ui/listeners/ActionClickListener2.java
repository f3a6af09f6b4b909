/*
 * Dispatches a click to one of five actions chosen by the type given at construction. The target
 * holds the object that owns the action and the payload holds its data, and each case casts both,
 * so a mismatched pair throws ClassCastException on click. Type 0 plays a movie trailer, 1
 * switches the app language, 2 opens the payment screen, 3 decides whether a live TV item may
 * play, and any other value fetches an episode stream. Most branches read state from public fields
 * of the target.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.home.CastSessionHandler;
import app.home.StreamResultHandler;
import app.player.LiveTvAdapter;
import app.splash.LanguageSelector;
import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;

import billing.PaymentData;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import app.model3.StreamInfo;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.payment.Payment;

import java.util.Locale;

import media.MediaTitle;

public final class ActionClickListener2 implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls through to the stream-fetch
     * branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * The first object argument is stored as target and the second as payload, whatever the
     * parameter names say, so callers pass the owner first and the data second.
     */
    public ActionClickListener2(int type, final Object payload, final Object data) {
        this.type = type;
        this.target = payload;
        this.payload = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Object obj2 = this.target;
                MediaTitle title = (MediaTitle)this.payload;
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                MovieDetailsActivity activity = (MovieDetailsActivity)obj2;
                // A title without a preview path only gets a toast; no network check or playback
                // follows.
                if (title.getPreviewPath() == null) {
                    AppUtils.showToast(activity.getApplicationContext(),  activity.getString(R.string.trailer_not_found));
                }
                else {
                    String previewPath2 = title.getPreviewPath();
                    String title2 = title.getTitle();
                    String backdropPath2 = title.getBackdropPath();
                    AppSettings2 settings2 = activity.settingsManager;
                    String trailerUrl = title.getTrailerUrl();
                    // When the wifi_check preference is on (false if never set) and the device is
                    // on a mobile network, a warning dialog replaces playback.
                    if (activity.sharedPreferences.getBoolean("wifi_check", false) && DeviceUtils.isMobileNetwork(activity)) {
                        DialogUtils.showWifiWarning(activity);
                    }
                    else {
                        AppUtils.playTrailer(activity, previewPath2, title2, backdropPath2, settings2, trailerUrl);
                    }
                }
                return;
            case 1:
                Object obj3 = this.target;
                String s = (String)this.payload;
                LanguageSelector.ChangeHandler londingProgressHandler = (LanguageSelector.ChangeHandler)obj3;
                LanguageSelector selector = londingProgressHandler.selector;
                Locale locale = null;
                // Codes in Android resource-qualifier form such as es-rMX are split into language
                // and country by hand. Both fa and fa-IR give Persian for Iran, and both fr and
                // fr-FR give French for France. Any other code, such as de, becomes a
                // language-only Locale.
                switch (s) {
                    case "es-rMX":
                        locale = new Locale("es", "MX");
                        break;
                    case "pt-rBR":
                        locale = new Locale("pt", "BR");
                        break;
                    case "fa":
                        locale = new Locale("fa", "IR");
                        break;
                    case "fr":
                        locale = new Locale("fr", "FR");
                        break;
                    case "fa-IR":
                        locale = new Locale("fa", "IR");
                        break;
                    case "fr-CA":
                        locale = new Locale("fr", "CA");
                        break;
                    case "fr-FR":
                        locale = new Locale("fr", "FR");
                        break;
                    default:
                        locale = new Locale(s);
                }

                // The default locale and the activity's resource configuration change before
                // recreate(), so the rebuilt activity loads strings for the new language.
                Locale.setDefault(locale);
                android.content.res.Configuration config = new android.content.res.Configuration();
                config.setLocale(locale);
                android.content.res.Resources resources = selector.activity.getResources();
                android.util.DisplayMetrics metrics = resources.getDisplayMetrics();
                resources.updateConfiguration(config, metrics);
                selector.activity.recreate();
                // The raw code s, not the built Locale, is saved under selectedLanguage, and
                // apply() writes it asynchronously.
                android.content.SharedPreferences.Editor editor = selector.editor.putString("selectedLanguage", s);
                editor.apply();
                return;
            case 2:
                Context context = (Context) this.target;
                PaymentData paymentData = (PaymentData) this.payload;
                // The PaymentData travels to the Payment screen under the extra key payment.
                Intent intent = new Intent(context, Payment.class);
                intent.putExtra("payment", paymentData);
                context.startActivity(intent);
                return;
            case 3:
                LiveTvAdapter.LiveTvViewHolder externalPlayerCallback = (LiveTvAdapter.LiveTvViewHolder)this.target;
                MediaTitle mediaTitle = (MediaTitle)this.payload;
                LiveTvAdapter streamItems = externalPlayerCallback.adapter;
                AppSettings2 appSettings = streamItems.settings;
                AdManager header = streamItems.navigator;
                Context network = streamItems.context;
                AppSettings events = streamItems.dataSource;
                // The first match wins. No stream shows the no-stream dialog, and a VIP item with
                // a premium user prepares ads and plays. A non-VIP item for a free user opens the
                // unlock dialog when ads unlock is on. A non-VIP item plays when ads unlock is off
                // or the user is premium, and anything else shows the premium message. For
                // example, vip 1 with premium 0 ends in the premium dialog.
                if (appSettings.getSettings().getMultiServers() == 1) {
                    if (mediaTitle.getVideos() == null || mediaTitle.getVideos().isEmpty()) {
                        DialogUtils.showNoStreamDialog(network);
                    }
                    else if (mediaTitle.getVip() == 1 && events.premium() == 1) {
                        header.prepare();
                        LiveTvAdapter.startPlayback(streamItems, mediaTitle);
                    }
                    else if (appSettings.getSettings().getWatchAdsToUnlock() == 1 && mediaTitle.getVip() != 1 && events.premium() == 0) {
                        externalPlayerCallback.showUnlockDialog(mediaTitle);
                    }
                    else if (appSettings.getSettings().getWatchAdsToUnlock() == 0 && mediaTitle.getVip() == 0) {
                        LiveTvAdapter.startPlayback(streamItems, mediaTitle);
                    }
                    else if (events.premium() == 1 && mediaTitle.getVip() == 0) {
                        LiveTvAdapter.startPlayback(streamItems, mediaTitle);
                    }
                    else {
                        DialogUtils.showPremiumDialog(network, appSettings.getSettings().getPremiumMessage());
                    }
                }
                else if (mediaTitle.getLink().isEmpty()) {
                    DialogUtils.showNoStreamDialog(network);
                }
                else if (mediaTitle.getVip() == 1 && events.premium() == 1) {
                    header.prepare();
                    LiveTvAdapter.startPlayback(streamItems, mediaTitle);
                }
                else if (appSettings.getSettings().getWachAdsToUnlock() == 1 && mediaTitle.getVip() != 1 && events.premium() == 0) {

                    externalPlayerCallback.showUnlockDialog(mediaTitle);
                }
                else if (appSettings.getSettings().getWachAdsToUnlock() == 0 && mediaTitle.getVip() == 0) {
                    LiveTvAdapter.startPlayback(streamItems, mediaTitle);
                }
                else if (events.premium() == 1 && mediaTitle.getVip() == 0) {
                    LiveTvAdapter.startPlayback(streamItems, mediaTitle);
                }
                else {
                    DialogUtils.showPremiumDialog(network, appSettings.getSettings().getPremiumMessage());
                }
                return;
            default:
                CastSessionHandler.EpisodeHolder holder = (CastSessionHandler.EpisodeHolder)this.target;
                StreamInfo stream = (StreamInfo)this.payload;

                CastSessionHandler handler2 = holder.handler;

                // A login is required only when forceWatchByAuth is 1; a null access token then
                // shows a toast and no request is made.
                if (handler2.settingsManager.getSettings().getForceWatchByAuth() == 1 && handler2.tokenManager.getToken().getAccessToken() == null) {
                    Toast.makeText(handler2.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                }           else {
                    String streamId = String.valueOf(stream.getId());
                    // The lookup runs on the RxJava io scheduler, and its result reaches a
                    // StreamResultHandler bound to this holder on the Android main thread.
                    handler2.repository.getStream(streamId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StreamResultHandler(holder));
                }
        }
    }
}
