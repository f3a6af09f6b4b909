/*
 * Takes the ConfigResponse emitted by the config stream and saves its fields into the activity's
 * session preferences, committing once per key. It then starts the ads request, whose item
 * VastCallback stores. When the config stream completes, it applies the language saved in the
 * activity's preferences to the process default locale and to the activity's resources. For "ar"
 * it switches to a bundled Arabic font. It then posts an ActivityTask after the activity's delay
 * and hides the progress bar. All state it touches belongs to the SplashActivity it was built
 * with, and on error it only shows a toast.
 */
package app.splash;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import tasks.ActivityTask;

import font.FontHelper;
import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;

import java.util.Locale;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import update.ConfigResponse;

// Fichier : SplashConfigCallback.java
public final class SplashConfigCallback implements Observer {
    /**
     * Every piece of state used here comes through this reference: the session editor,
     * preferences, resources, view bindings, repository and delay value.
     */
    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Each emission rewrites the keys below and starts one more ads request, so a stream that
     * emits twice issues two requests and two VastCallback writes.
     */
    @Override
    public void onNext(Object o) {
        // Only ConfigResponse items are expected; any other object fails this cast with
        // ClassCastException before a single key is written.
        ConfigResponse data = (ConfigResponse) o;
        // Writes go through the editor held by activity.userSession, while onComplete reads
        // activity.preferences instead.
        SharedPreferences.Editor editor = activity.userSession.editor;

        // commit() writes synchronously and returns only once this one change is stored. If the
        // method stops partway, keys already committed stay saved and later keys keep their
        // previous values.
        editor.putString("latestVersion", data.getLatestVersion()).commit();
        editor.putString("app_name", data.getAppName()).commit();
        // The panel's website (the login's and the about dialog's website links read it back).
        editor.putString("url", data.getUrl()).commit();
        // Numeric flags go in with putInt and text with putString. A reader must use the matching
        // getter for the same key, because asking SharedPreferences for the other type throws
        // ClassCastException.
        editor.putInt("facebook_show_interstitial", data.getFacebookShowInterstitial()).commit();
        editor.putInt("ad_show_interstitial", data.getAdShowInterstitial()).commit();
        editor.putInt("ad_interstitial", data.getAdInterstitial()).commit();
        editor.putString("ad_unit_id_interstitial", data.getAdUnitIdInterstitial()).commit();
        editor.putInt("ad_banner", data.getAdBanner()).commit();
        editor.putString("ad_unit_id_banner", data.getAdUnitIdBanner()).commit();

        editor.putString("9faf4c6f-a309-4b7e-996e-da6a911e7c5e", "YOUR_API_KEY").commit();
        editor.putString("tmdb_api_key", data.getTmdbApiKey()).commit();
        editor.putString("privacy_policy", data.getPrivacyPolicy()).commit();
        editor.putInt("autosubstitles", data.getAutoSubstitles()).commit();
        editor.putInt("anime", data.getAnime()).commit();
        editor.putString("latestVersion", data.getLatestVersion()).commit();
        editor.putString("update_title", data.getUpdateTitle()).commit();
        editor.putString("releaseNotes", data.getReleaseNotes()).commit();
        editor.putString("data1", data.getData1()).commit();
        editor.putString("clientid", data.getClientId()).commit();
        editor.putString("paypal_amount", data.getPaypalAmount()).commit();
        editor.putInt("featured_home_numbers", data.getFeaturedHomeNumbers()).commit();
        editor.putString("app_url_android", data.getAppUrlAndroid()).commit();
        editor.putString("imdb_cover_path", data.getImdbCoverPath()).commit();
        editor.putInt("ads", data.getAds()).commit();
        editor.putInt("ad_face_audience_interstitial", data.getAdFaceAudienceInterstitial()).commit();
        editor.putString("ad_unit_id_facebook_interstitial_audience", data.getAdUnitIdFacebookInterstitialAudience()).commit();
        // Key strings such as this one with a double underscore are the exact names readers look
        // up. Changing a spelling here without changing the reader makes the reader fall back to
        // its default.
        editor.putString("ad_unit_id__appodeal_rewarded", data.getAdUnitIdAppRewarded()).commit();
        editor.putString("ad_unit_id_appodeal_banner_audience", data.getAdUnitIdAppodealBannerAudience()).commit();
        editor.putInt("ad_face_audience_banner", data.getAdFaceAudienceBanner()).commit();
        editor.putString("ad_unit_id_facebook_banner_audience", data.getAdUnitIdFacebookBannerAudience()).commit();
        editor.putString("default_network", data.getDefaultNetwork()).commit();
        editor.putString("default_network_player", data.getDefaultNetworkPlayer()).commit();
        editor.putString("startapp_id", data.getStartappId()).commit();
        editor.putString("ad_unit_id_rewarded", data.getAdUnitIdRewarded()).commit();
        editor.putString("ad_unit_id__facebook_rewarded", data.getAdUnitIdFacebookRewarded()).commit();
        editor.putString("unity_game_id", data.getUnityGameId()).commit();
        editor.putInt("wach_ads_to_unlock", data.getWachAdsToUnlock()).commit();
        editor.putInt("wach_ads_to_unlock_player", data.getWachAdsToUnlockplayer()).commit();
        editor.putString("custom_message", data.getCustomMessage()).commit();
        editor.putInt("enable_custom_message", data.getEnableCustomMessage()).commit();
        editor.putString("stripe_publishable_key", data.getStripePublishableKey()).commit();
        editor.putString("stripe_secret_key", data.getStripeSecretKey()).commit();
        editor.putString("ad_unit_id__appodeal_rewarded", data.getAdUnitIdAppRewarded()).commit();
        editor.putInt("appodeal_banner", data.getAppodealBanner()).commit();
        editor.putInt("download_premuim_only", data.getDownloadPremiumOnly()).commit();
        editor.putInt("next_episode_timer", data.getNextEpisodeTimer()).commit();
        editor.putString("facebook", data.getFacebookUrl()).commit();
        editor.putString("twitter", data.getTwitterUrl()).commit();
        editor.putString("instagram", data.getInstagramUrl()).commit();
        // The drawer's Support link (ConfigResponse.getSupportUrl()), read back by AppSettings2.
        editor.putString("telegram", data.getTelegramUrl()).commit();
        editor.putString("youtube", data.getYoutube()).commit();
        editor.putInt("server_dialog_selection", data.getServerDialogSelection()).commit();
        // The purchase key is the {code} of the panel requests (read back by AppSettings2).
        editor.putString("YOUR_API_KEY", data.getPurchaseKey()).commit();
        editor.putString("ad_unit_id_native", data.getAdUnitIdNative()).commit();
        editor.putInt("appodeal_show_interstitial", data.getAppodealShowInterstitial()).commit();
        editor.putInt("ad_unit_id_native_enable", data.getNativeEnable()).commit();
        editor.putString("admob_native_ads", data.getAdmobNativeAds()).commit();
        editor.putString("paypal_currency", data.getPaypalCurrency()).commit();
        editor.putString("default_payment", data.getDefaultPayment()).commit();
        editor.putInt("enable_custom_banner", data.getEnableCustomBanner()).commit();
        editor.putString("custom_banner_image", data.getCustomBannerImage()).commit();
        editor.putString("custom_banner_image_link", data.getCustomBannerImageLink()).commit();
        editor.putString("mantenance_mode_message", data.getMantenanceModeMessage()).commit();
        editor.putInt("mantenance_mode", data.getMantenanceMode()).commit();
        editor.putString("splash_image", data.getSplashImage()).commit();
        editor.putString("default_youtube_quality", data.getDefaultYoutubeQuality()).commit();
        editor.putInt("allow_adm", data.getAllowAdm()).commit();
        editor.putString("default_downloads_options", data.getDefaultDownloadsOptions()).commit();
        editor.putInt("startapp_banner", data.getStartappBanner()).commit();
        editor.putInt("startapp_interstitial", data.getStartappInterstitial()).commit();
        editor.putInt("vlc", data.getEnableVlc()).commit();
        editor.putInt("resume_offline", data.getResumeOffline()).commit();
        editor.putInt("enable_pinned", data.getEnablePinned()).commit();
        editor.putInt("enable_upcoming", data.getEnableUpcoming()).commit();
        editor.putInt("enable_previews", data.getEnablePreviews()).commit();
        editor.putString("user_agent", data.getUserAgent()).commit();
        editor.putInt("unityads_banner", data.getUnityadsBanner()).commit();
        editor.putInt("unityads_interstitial", data.getUnityadsInterstitial()).commit();
        editor.putInt("streaming", data.getStreaming()).commit();
        editor.putInt("enable_banner_bottom", data.getEnableBannerBottom()).commit();
        editor.putString("user_agent", data.getUserAgent()).commit();
        editor.putInt("ad_face_audience_native", data.getAdFaceAudienceNative()).commit();
        editor.putString("ad_unit_id_facebook_native_audience", data.getAdUnitIdFacebookNativeAudience()).commit();
        editor.putString("default_media_placeholder_path", data.getDefaultMediaPlaceholderPath()).commit();
        editor.putInt("enable_webview", data.getEnableWebview()).commit();
        editor.putInt("leftnavbar", data.getLeftNavbar()).commit();
        editor.putInt("favoriteonline", data.getFavoriteOnline()).commit();
        // The key "default_trailer_default" does not follow its getter's name, so readers must use
        // this literal string rather than one derived from the getter.
        editor.putString("default_trailer_default", data.getDefaultTrailterQuality()).commit();
        editor.putInt("notification_separated", data.getNotificationSeparated()).commit();
        editor.putString("app_packagename", data.getAppPackagename()).commit();
        editor.putString("default_cast_option", data.getDefaultCastOption()).commit();
        editor.putInt("separate_download", data.getSeparateDownload()).commit();
        editor.putInt("enable_media_download", data.getEnableDownload()).commit();
        editor.putInt("vpn", data.getVpn()).commit();
        editor.putInt("root_detection", data.getRootDetection()).commit();
        editor.putInt("notification_style", data.getNotificationStyle()).commit();
        editor.putInt("appnext_banner", data.getAppnextBanner()).commit();
        editor.putInt("appnext_interstitial", data.getAppnextInterstitial()).commit();
        editor.putString("appnext_placementid", data.getAppnextPlacementId()).commit();
        editor.putInt("livetv_multi_servers", data.getLivetvMultiServers()).commit();
        editor.putInt("livetv_type", data.getLiveTvType()).commit();
        editor.putInt("force_login", data.getForceLogin()).commit();
        editor.putInt("suggest_auth", data.getSuggestAuth()).commit();
        editor.putInt("networks", data.getNetworks()).commit();
        editor.putString("webview_link", data.getWebviewLink()).commit();
        editor.putString("vungle_appid", data.getVungleAppid()).commit();
        editor.putInt("vungle_interstitial", data.getVungleInterstitial()).commit();
        editor.putInt("appnext_interstitial", data.getAppnextInterstitial()).commit();
        editor.putString("appnext_placementid", data.getAppnextPlacementId()).commit();
        editor.putString("appnext_placementid", data.getAppnextPlacementId()).commit();
        editor.putString("appnext_placementid", data.getAppnextPlacementId()).commit();
        // Stores the same getNetworks() value already written under "networks", so both keys hold
        // equal values after this runs.
        editor.putInt("enable_networks", data.getNetworks()).commit();
        editor.putInt("email_verify", data.getEmailVerification()).commit();
        editor.putInt("force_update", data.getForceUpdate()).commit();
        editor.putString("hxfile_api_key", data.getHxfileApiKey()).commit();
        editor.putInt("unity_show", data.getUnityShow()).commit();
        editor.putInt("season_style", data.getSeasonStyle()).commit();
        editor.putInt("applovin_banner", data.getApplovinBanner()).commit();
        editor.putInt("applovin_interstitial", data.getApplovinInterstitial()).commit();
        editor.putString("applovin_banner_unitid", data.getApplovinBannerUnitid()).commit();
        editor.putString("applovin_interstitial_unitid", data.getApplovinInterstitialUnitid()).commit();
        editor.putString("applovin_reward_unitid", data.getApplovinRewardUnitid()).commit();
        editor.putInt("applovin_interstitial_show", data.getApplovinInterstitialShow()).commit();
        editor.putInt("vungle_interstitial_show", data.getVungleInterstitialShow()).commit();
        editor.putInt("appnext_interstitial_show", data.getAppnextInterstitialShow()).commit();
        editor.putString("unity_banner_placement_id", data.getUnityBannerPlacementId()).commit();
        editor.putString("unity_interstitial_placement_id", data.getUnityInterstitialPlacementId()).commit();
        editor.putString("unity_reward_placement_id", data.getUnityRewardPlacementId()).commit();
        editor.putInt("force_password_access", data.getForcePasswordAccess()).commit();
        editor.putInt("force_inappupdate", data.getForceInappupdate()).commit();
        editor.putString("default_layout_networks", data.getDefaultLayoutNetworks()).commit();
        editor.putString("ironsource_app_key", data.getIronsourceAppKey()).commit();
        editor.putInt("ironsource_interstitial", data.getIronsourceInterstitial()).commit();
        editor.putInt("ironsource_banner", data.getIronsourceBanner()).commit();
        editor.putString("ironsource_banner_placement_name", data.getIronsourceBannerPlacementName()).commit();
        editor.putString("ironsource_interstitial_placement_name", data.getIronsourceInterstitialPlacementName()).commit();
        editor.putString("ironsource_reward_placement_name", data.getIronsourceRewardPlacementName()).commit();
        editor.putInt("ironsource_interstitial_show", data.getIronsourceInterstitialShow()).commit();
        editor.putInt("enable_comment", data.getEnableComments()).commit();
        editor.putInt("applovin_banner", data.getApplovinBanner()).commit();
        editor.putString("applovin_native_unitid", data.getApplovinNativeUnitid()).commit();
        editor.putInt("enable_comment", data.getEnableComments()).commit();
        editor.putString("default_substitle_option", data.getSinglesubsOption()).commit();
        editor.putInt("enable_player_inter", data.getEnablePlayerInter()).commit();
        editor.putInt("discover_style", data.getDiscoverstyle()).commit();
        editor.putInt("library_style", data.getLibraryStyle()).commit();
        editor.putInt("phone_verification", data.getPhoneVerification()).commit();
        editor.putInt("profile_selection", data.getProfileSelection()).commit();
        editor.putInt("trustAllCerts", data.getProfileSelection()).commit();
        editor.putInt("device_management", data.getDeviceManagement()).commit();
        editor.putInt("internallangs", data.getInternallangs()).commit();
        editor.putInt("searchhistory", data.getSearchhistory()).commit();
        editor.putInt("forwatchbyauth", data.getForceWatchByAuth()).commit();
        editor.putInt("safemode", data.getSafeMode()).commit();
        editor.putInt("enable_watchinyourlang", data.getWatchInYourLang()).commit();
        editor.putInt("mergesubs", data.getMergeSubs()).commit();
        editor.putString("wortise_appid", data.getWortiseAppId()).commit();
        editor.putInt("wortise_interstitial", data.getWortiseInterstitial()).commit();
        editor.putString("wortise_banner", data.getWortiseBanner()).commit();
        editor.putInt("wortise_interstitial_show", data.getWortiseInterstitialShow()).commit();
        editor.putInt("wortise_banner_enable", data.getWortiseBannerEnable()).commit();
        editor.putString("wortise_banner_unitid", data.getWortiseBannerUnitID()).commit();
        editor.putString("wortise_reward_unitid", data.getWortiseRewardUnitID()).commit();
        editor.putInt("enablelangsinservers", data.getEnableLangsInServers()).commit();
        editor.putInt("enablesociallogins", data.getEnableSocialLogins()).commit();
        editor.putInt("device_management_limit", data.getDeviceManagementLimit()).commit();
        editor.putInt("enabledynamicslider", data.getEnableDynamicSlider()).commit();
        editor.putInt("slidertimer", data.getSliderTimer()).commit();
        editor.putInt("profile_selection_limit", data.getProfileSelectionLimit()).commit();
        editor.putInt("enablelayoutchange", data.getEnableLayoutChange()).commit();
        editor.putInt("enable_shadows", data.getEnableShadows()).commit();
        editor.putInt("enablecustomcontent", data.getEnableCustomContent()).commit();
        // Receives the same getEnableCustomContent() value as the key above, so the two always
        // match after an emission.
        editor.putInt("enablecustomcontentgenre", data.getEnableCustomContent()).commit();
        editor.putInt("vidsrc", data.getVidsrc()).commit();
        editor.putInt("enable_collections", data.getEnableCollections()).commit();
        editor.putString("default_notification", data.getDefaultNotification()).commit();
        editor.putInt("fore_api_auth", data.getEnableCollections()).commit();
        editor.putInt("m3uplaylist", data.getM3uPlaylist()).commit();
        editor.putString("m3uplaylistpath", data.getM3uPlaylistPath()).commit();
        editor.putInt("notification_counter", data.getNotificationCounter()).commit();

        // The ads request starts only after every key above has been committed. subscribeOn runs
        // the repository call on the io scheduler, and observeOn hands its item to VastCallback on
        // the main thread, which writes to a different editor.
        activity.layoutBinding.repository.getAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VastCallback(activity));

    }


    /**
     * Runs only when the config stream ends without error; RxJava never calls it after onError. If
     * the stream completes without emitting anything, it still runs, and the locale and navigation
     * steps proceed on whatever preferences were stored before.
     */
    @Override
    public void onComplete() {
        // The language comes from activity.preferences, not from the session editor written in
        // onNext. It defaults to "en" when nothing was chosen.
        SharedPreferences systemPreferences = activity.preferences;
        String selectedLanguage = systemPreferences.getString("selectedLanguage", "en");
        Locale locale;
        // Maps stored tags to language plus country. For example, "pt-rBR" becomes pt_BR, and both
        // "fr" and "fr-FR" become fr_FR. An unlisted value such as "de" falls to the final else
        // and yields a language-only Locale.
        if (selectedLanguage.equals("pt-rBR")) {
            locale = new Locale("pt", "BR");
        } else if (selectedLanguage.equals("es-rMX")) {
            locale = new Locale("es", "MX");
        } else if (selectedLanguage.equals("fa") || selectedLanguage.equals("fa-IR")) {
            locale = new Locale("fa", "IR");
        } else if (selectedLanguage.equals("fr") || selectedLanguage.equals("fr-FR")) {
            locale = new Locale("fr", "FR");
        } else if (selectedLanguage.equals("fr-CA")) {
            locale = new Locale("fr", "CA");
        } else {
            locale = new Locale(selectedLanguage);
        }
        // Locale.setDefault changes the process-wide default used by locale-dependent formatting.
        // updateConfiguration makes later string and resource lookups through this activity's
        // Resources resolve for the chosen locale.
        Locale.setDefault(locale);
        Configuration config2 = new Configuration();
        config2.setLocale(locale);
        Resources res2 = activity.getResources();
        res2.updateConfiguration(config2, res2.getDisplayMetrics());
        // The preference is read again with the same default, so this matches selectedLanguage.
        // FontHelper.typeface is assigned through the class name, so it is static and outlives
        // this activity. applyTo is handed the window's decor view, the root of its view tree.
        if (activity.preferences.getString("selectedLanguage", "en").equals("ar")) {
            FontHelper.typeface = Typeface.createFromAsset(activity.getAssets(), "font/cairo.ttf");
            FontHelper.applyTo((ViewGroup) activity.getWindow().getDecorView());
        }

        // The ActivityTask runs on the main looper after activity.delayMillis. Nothing here waits
        // for the ads request started in onNext, so the task and VastCallback are not ordered
        // against each other.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(activity, 2), activity.delayMillis);
        // The progress bar is hidden immediately, while the posted task is still waiting out its
        // delay.
        activity.binding.progressBar.setVisibility(View.GONE);

    }

    /**
     * The Disposable is not stored, so this class cannot cancel the config subscription.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * An errored stream never reaches onComplete, so no ActivityTask is posted and the progress
     * bar stays as it is. The message resolves with the resources' current configuration, because
     * this path does not apply the saved locale.
     */
    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(activity, activity.getString(R.string.error_loading_api_please_check), Toast.LENGTH_SHORT).show();
    }
}
