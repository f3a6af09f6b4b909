/*
 * Rebuilds the backend settings from SharedPreferences: each getSettings call creates a new
 * ConfigResponse and fills it key by key, and every alias method that returns a ConfigResponse
 * delegates to that same read. getAuth and getUser wrap the same preferences in other readers
 * instead of keeping their own copies. One Editor, made in the constructor, is shared by the
 * writers and by clear. clear wipes the file through that editor after taking a snapshot, then
 * puts back a fixed list of device choices.
 */
package settings;

import android.content.SharedPreferences;

import update.ConfigResponse;

/**
 * The app's settings holder: the backend settings that SplashConfigCallback stores, key by key,
 * through {@link #editor} into the "Preferences" file, read back as a ConfigResponse.
 */
public class AppSettings2 {
    /**
     * The only read source for every getter here; it is also handed to AdManager,
     * app.prefs.AppSettings and DataHolder's reads, so they all see the same file.
     */
    public final SharedPreferences preferences;
    /**
     * Made once in the constructor and kept for the object's life. Writes put through it stay
     * invisible to getSettings until commit or apply runs, and clear() commits whatever else is
     * still pending on it.
     */
    public final SharedPreferences.Editor editor;

    public AppSettings2(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    /** The stored settings, under the keys SplashConfigCallback writes them with. */
    public ConfigResponse getSettings() {
        // A new ConfigResponse on each call, so every alias below re-reads all keys. A caller that
        // needs several values should keep one result rather than call again. Setting fields on
        // the result never writes back to the file.
        ConfigResponse config = new ConfigResponse();
        config.setLatestVersion(preferences.getString("latestVersion", null));
        config.setAppName(preferences.getString("app_name", null));
        config.setUrl(preferences.getString("url", null));
        // Each int is read with default 0 and each string with default null (only telegram
        // defaults to empty), so a key the splash never wrote reads as 0 or null. A key stored
        // under another type makes getInt or getString throw ClassCastException.
        config.setFacebookShowInterstitial(preferences.getInt("facebook_show_interstitial", 0));
        config.setAdShowInterstitial(preferences.getInt("ad_show_interstitial", 0));
        config.setAdInterstitial(preferences.getInt("ad_interstitial", 0));
        config.setAdUnitIdInterstitial(preferences.getString("ad_unit_id_interstitial", null));
        config.setAdBanner(preferences.getInt("ad_banner", 0));
        config.setAdUnitIdBanner(preferences.getString("ad_unit_id_banner", null));
        config.setTmdbApiKey(preferences.getString("tmdb_api_key", null));
        config.setPrivacyPolicy(preferences.getString("privacy_policy", null));
        // Read as an int flag under its stored key; it is separate from the subtitle choices
        // (subs_default_lang, subs_size, subs_background) that clear() keeps.
        config.setAutoSubstitles(preferences.getInt("autosubstitles", 0));
        config.setAnime(preferences.getInt("anime", 0));
        config.setLatestVersion(preferences.getString("latestVersion", null));
        config.setUpdateTitle(preferences.getString("update_title", null));
        config.setReleaseNotes(preferences.getString("releaseNotes", null));
        config.setPaypalAmount(preferences.getString("paypal_amount", null));
        config.setFeaturedHomeNumbers(preferences.getInt("featured_home_numbers", 0));
        config.setAppUrlAndroid(preferences.getString("app_url_android", null));
        config.setImdbCoverPath(preferences.getString("imdb_cover_path", null));
        config.setAdFaceAudienceInterstitial(preferences.getInt("ad_face_audience_interstitial", 0));
        config.setAdUnitIdFacebookInterstitialAudience(preferences.getString("ad_unit_id_facebook_interstitial_audience", null));
        // Key names must match what SplashConfigCallback writes character for character, double
        // underscores included. A key renamed on only one side silently reads the default.
        config.setAdUnitIdAppRewarded(preferences.getString("ad_unit_id__appodeal_rewarded", null));
        config.setAdFaceAudienceBanner(preferences.getInt("ad_face_audience_banner", 0));
        config.setAdUnitIdFacebookBannerAudience(preferences.getString("ad_unit_id_facebook_banner_audience", null));
        config.setDefaultNetwork(preferences.getString("default_network", null));
        config.setDefaultNetworkPlayer(preferences.getString("default_network_player", null));
        config.setStartappId(preferences.getString("startapp_id", null));
        config.setAdUnitIdRewarded(preferences.getString("ad_unit_id_rewarded", null));
        config.setAdUnitIdFacebookRewarded(preferences.getString("ad_unit_id__facebook_rewarded", null));
        config.setUnityGameId(preferences.getString("unity_game_id", null));
        config.setWachAdsToUnlock(preferences.getInt("wach_ads_to_unlock", 0));
        config.setWachAdsToUnlockplayer(preferences.getInt("wach_ads_to_unlock_player", 0));
        config.setCustomMessage(preferences.getString("custom_message", null));
        config.setEnableCustomMessage(preferences.getInt("enable_custom_message", 0));
        config.setStripePublishableKey(preferences.getString("stripe_publishable_key", null));
        config.setStripeSecretKey(preferences.getString("stripe_secret_key", null));
        config.setAdUnitIdAppRewarded(preferences.getString("ad_unit_id__appodeal_rewarded", null));
        config.setAppodealBanner(preferences.getInt("appodeal_banner", 0));
        // The key is read exactly as spelled in the file. Respelling it here without changing the
        // writer makes setDownloadPremiumOnly receive 0 on every read.
        config.setDownloadPremiumOnly(preferences.getInt("download_premuim_only", 0));
        config.setNextEpisodeTimer(preferences.getInt("next_episode_timer", 0));
        config.setFacebookUrl(preferences.getString("facebook", null));
        config.setTwitterUrl(preferences.getString("twitter", null));
        config.setInstagramUrl(preferences.getString("instagram", null));
        // The Support link: an unset one reads empty, which the drawer's Support entry (SupportClickListener) replaces with the app's own.
        config.setTelegramUrl(preferences.getString("telegram", ""));
        config.setServerDialogSelection(preferences.getInt("server_dialog_selection", 0));
        config.setAdUnitIdNative(preferences.getString("ad_unit_id_native", null));
        config.setAppodealShowInterstitial(preferences.getInt("appodeal_show_interstitial", 0));
        config.setNativeEnable(preferences.getInt("ad_unit_id_native_enable", 0));
        config.setPaypalCurrency(preferences.getString("paypal_currency", null));
        config.setDefaultPayment(preferences.getString("default_payment", null));
        config.setEnableCustomBanner(preferences.getInt("enable_custom_banner", 0));
        config.setCustomBannerImage(preferences.getString("custom_banner_image", null));
        config.setCustomBannerImageLink(preferences.getString("custom_banner_image_link", null));
        config.setMantenanceModeMessage(preferences.getString("mantenance_mode_message", null));
        config.setMantenanceMode(preferences.getInt("mantenance_mode", 0));
        config.setSplashImage(preferences.getString("splash_image", null));
        config.setDefaultYoutubeQuality(preferences.getString("default_youtube_quality", null));
        config.setAllowAdm(preferences.getInt("allow_adm", 0));
        config.setDefaultDownloadsOptions(preferences.getString("default_downloads_options", null));
        config.setStartappBanner(preferences.getInt("startapp_banner", 0));
        config.setStartappInterstitial(preferences.getInt("startapp_interstitial", 0));
        config.setEnableVlc(preferences.getInt("vlc", 0));
        config.setResumeOffline(preferences.getInt("resume_offline", 0));
        config.setEnablePinned(preferences.getInt("enable_pinned", 0));
        config.setEnableUpcoming(preferences.getInt("enable_upcoming", 0));
        config.setEnablePreviews(preferences.getInt("enable_previews", 0));
        config.setUserAgent(preferences.getString("user_agent", null));
        config.setUnityadsBanner(preferences.getInt("unityads_banner", 0));
        config.setUnityadsInterstitial(preferences.getInt("unityads_interstitial", 0));
        config.setStreaming(preferences.getInt("streaming", 0));
        config.setEnableBannerBottom(preferences.getInt("enable_banner_bottom", 0));
        config.setUserAgent(preferences.getString("user_agent", null));
        config.setAdFaceAudienceNative(preferences.getInt("ad_face_audience_native", 0));
        config.setAdUnitIdFacebookNativeAudience(preferences.getString("ad_unit_id_facebook_native_audience", null));
        config.setDefaultMediaPlaceholderPath(preferences.getString("default_media_placeholder_path", null));
        config.setEnableWebview(preferences.getInt("enable_webview", 0));
        config.setLeftNavbar(preferences.getInt("leftnavbar", 0));
        config.setFavoriteOnline(preferences.getInt("favoriteonline", 0));
        // Trailer quality comes from the key default_trailer_default, so the setter's name and the
        // key differ; the writer's key decides what is read.
        config.setDefaultTrailterQuality(preferences.getString("default_trailer_default", null));
        config.setNotificationSeparated(preferences.getInt("notification_separated", 0));
        config.setAppPackagename(preferences.getString("app_packagename", null));
        config.setDefaultCastOption(preferences.getString("default_cast_option", null));
        config.setSeparateDownload(preferences.getInt("separate_download", 0));
        config.setEnableDownload(preferences.getInt("enable_media_download", 0));
        config.setVpn(preferences.getInt("vpn", 0));
        config.setRootDetection(preferences.getInt("root_detection", 0));
        config.setNotificationStyle(preferences.getInt("notification_style", 0));
        config.setAppnextBanner(preferences.getInt("appnext_banner", 0));
        config.setAppnextInterstitial(preferences.getInt("appnext_interstitial", 0));
        config.setAppnextPlacementId(preferences.getString("appnext_placementid", null));
        config.setLivetvMultiServers(preferences.getInt("livetv_multi_servers", 0));
        config.setLiveTvType(preferences.getInt("livetv_type", 0));
        // The app language comes from selectedLanguage, one of the device choices clear() keeps.
        // It therefore survives sign-out, while the other settings here read their defaults until
        // the splash stores them again.
        config.setAppLanguage(preferences.getString("selectedLanguage", null));
        config.setForceLogin(preferences.getInt("force_login", 0));
        config.setSuggestAuth(preferences.getInt("suggest_auth", 0));
        config.setNetworks(preferences.getInt("networks", 0));
        config.setWebviewLink(preferences.getString("webview_link", null));
        config.setVungleAppid(preferences.getString("vungle_appid", null));
        config.setVungleInterstitial(preferences.getInt("vungle_interstitial", 0));
        config.setAppnextInterstitial(preferences.getInt("appnext_interstitial", 0));
        config.setAppnextPlacementId(preferences.getString("appnext_placementid", null));
        config.setAppnextPlacementId(preferences.getString("appnext_placementid", null));
        config.setAppnextPlacementId(preferences.getString("appnext_placementid", null));
        config.setNetworks(preferences.getInt("enable_networks", 0));
        // Flags such as email_verify and force_update are plain ints here; a missing key reads 0,
        // the same as a stored 0, so the two cases can't be told apart from the result.
        config.setEmailVerification(preferences.getInt("email_verify", 0));
        config.setForceUpdate(preferences.getInt("force_update", 0));
        config.setHxfileApiKey(preferences.getString("hxfile_api_key", null));
        config.setUnityShow(preferences.getInt("unity_show", 0));
        config.setSeasonStyle(preferences.getInt("season_style", 0));
        config.setApplovinBanner(preferences.getInt("applovin_banner", 0));
        config.setApplovinInterstitial(preferences.getInt("applovin_interstitial", 0));
        config.setApplovinBannerUnitid(preferences.getString("applovin_banner_unitid", null));
        config.setApplovinInterstitialUnitid(preferences.getString("applovin_interstitial_unitid", null));
        config.setApplovinRewardUnitid(preferences.getString("applovin_reward_unitid", null));
        config.setApplovinInterstitialShow(preferences.getInt("applovin_interstitial_show", 0));
        config.setVungleInterstitialShow(preferences.getInt("vungle_interstitial_show", 0));
        config.setAppnextInterstitialShow(preferences.getInt("appnext_interstitial_show", 0));
        config.setUnityBannerPlacementId(preferences.getString("unity_banner_placement_id", null));
        config.setUnityInterstitialPlacementId(preferences.getString("unity_interstitial_placement_id", null));
        config.setUnityRewardPlacementId(preferences.getString("unity_reward_placement_id", null));
        config.setForcePasswordAccess(preferences.getInt("force_password_access", 0));
        config.setForceInappupdate(preferences.getInt("force_inappupdate", 0));
        config.setDefaultLayoutNetworks(preferences.getString("default_layout_networks", null));
        config.setIronsourceAppKey(preferences.getString("ironsource_app_key", null));
        config.setIronsourceInterstitial(preferences.getInt("ironsource_interstitial", 0));
        config.setIronsourceBanner(preferences.getInt("ironsource_banner", 0));
        config.setIronsourceBannerPlacementName(preferences.getString("ironsource_banner_placement_name", null));
        config.setIronsourceInterstitialPlacementName(preferences.getString("ironsource_interstitial_placement_name", null));
        config.setIronsourceRewardPlacementName(preferences.getString("ironsource_reward_placement_name", null));
        config.setIronsourceInterstitialShow(preferences.getInt("ironsource_interstitial_show", 0));
        config.setEnableComments(preferences.getInt("enable_comment", 0));
        config.setApplovinBanner(preferences.getInt("applovin_banner", 0));
        config.setApplovinNativeUnitid(preferences.getString("applovin_native_unitid", null));
        config.setEnableComments(preferences.getInt("enable_comment", 0));
        // The subtitle option is a string read from default_substitle_option; like the other
        // strings, it is null when the splash has not stored it.
        config.setSinglesubsOption(preferences.getString("default_substitle_option", null));
        config.setEnablePlayerInter(preferences.getInt("enable_player_inter", 0));
        config.setDiscoverstyle(preferences.getInt("discover_style", 0));
        config.setLibraryStyle(preferences.getInt("library_style", 0));
        config.setPhoneVerification(preferences.getInt("phone_verification", 0));
        config.setProfileSelection(preferences.getInt("profile_selection", 0));
        config.setProfileSelection(preferences.getInt("trustAllCerts", 0));
        config.setDeviceManagement(preferences.getInt("device_management", 0));
        config.setInternallangs(preferences.getInt("internallangs", 0));
        config.setSearchhistory(preferences.getInt("searchhistory", 0));
        config.setForceWatchByAuth(preferences.getInt("forwatchbyauth", 0));
        config.setSafeMode(preferences.getInt("safemode", 0));
        config.setWatchInYourLang(preferences.getInt("enable_watchinyourlang", 0));
        config.setMergeSubs(preferences.getInt("mergesubs", 0));
        config.setWortiseAppId(preferences.getString("wortise_appid", null));
        config.setWortiseInterstitial(preferences.getInt("wortise_interstitial", 0));
        config.setWortiseInterstitialShow(preferences.getInt("wortise_interstitial_show", 0));
        config.setWortiseBannerEnable(preferences.getInt("wortise_banner_enable", 0));
        config.setWortiseBannerUnitID(preferences.getString("wortise_banner_unitid", null));
        config.setWortiseRewardUnitID(preferences.getString("wortise_reward_unitid", null));
        config.setEnableLangsInServers(preferences.getInt("enablelangsinservers", 0));
        config.setEnableSocialLogins(preferences.getInt("enablesociallogins", 0));
        // The devices screen reaches this limit through DataHolder.getSettings, which builds an
        // AppSettings2 over the same preferences, so it reads whatever value is stored here.
        config.setDeviceManagementLimit(preferences.getInt("device_management_limit", 0));
        config.setEnableDynamicSlider(preferences.getInt("enabledynamicslider", 0));
        config.setSliderTimer(preferences.getInt("slidertimer", 0));
        config.setProfileSelectionLimit(preferences.getInt("profile_selection_limit", 0));
        config.setEnableLayoutChange(preferences.getInt("enablelayoutchange", 0));
        config.setEnableShadows(preferences.getInt("enable_shadows", 0));
        config.setEnableCustomContent(preferences.getInt("enablecustomcontent", 0));
        config.setEnableCustomContent(preferences.getInt("enablecustomcontentgenre", 0));
        config.setVidsrc(preferences.getInt("vidsrc", 0));
        config.setEnableCollections(preferences.getInt("enable_collections", 0));
        config.setDefaultNotification(preferences.getString("default_notification", null));
        config.setEnableCollections(preferences.getInt("fore_api_auth", 0));
        config.setM3uPlaylist(preferences.getInt("m3uplaylist", 0));
        config.setM3uPlaylistPath(preferences.getString("m3uplaylistpath", null));
        config.setNotificationCounter(preferences.getInt("notification_counter", 0));
        // The {code} path value of the panel API: the key the splash stores under "YOUR_API_KEY".
        config.setApiCode(preferences.getString("YOUR_API_KEY", null));
        // Returned without caching, so the next call reads the file again and reflects any commit
        // or apply made since.
        return config;
    }

    /** The stored settings (the name the player and stream helpers use for {@link #getSettings()}). */
    public ConfigResponse loadConfig() {
        // Like every alias below that returns ConfigResponse, this is a full getSettings read, not
        // a cached copy.
        return getSettings();
    }

    /** The stored settings (the name SerieDetailsActivity uses for {@link #getSettings()}). */
    public ConfigResponse settings() {
        return getSettings();
    }

    /** The stored settings (the name the sign-up and search screens use for {@link #getSettings()}). */
    public ConfigResponse getSession() {
        return getSettings();
    }

    /** The stored settings, under the name the in-player live TV list reads them by. */
    public ConfigResponse getPreferences() {
        return getSettings();
    }

    /** The stored settings (the name the quality pickers use for {@link #getSettings()}). */
    public ConfigResponse getPrefs() {
        return getSettings();
    }

    /** The stored settings under the name the home row adapter reads them (MovieRowAdapter). */
    public ConfigResponse getConfig() {
        return getSettings();
    }

    /** The stored settings (the name the anime episodes' listeners use for {@link #getSettings()}). */
    public ConfigResponse get() {
        return getSettings();
    }

    /** The stored sign-in tokens (AnimeViewModel reads getAuth().accessToken): the token store reads the same preferences. */
    public AdManager.Tokens getAuth() {
        // Builds a short-lived AdManager over the same preferences (its constructor opens another
        // Editor) and returns its loadTokens result: ACCESS_TOKEN, REFRESH_TOKEN and profile_name,
        // each null when absent.
        return new AdManager(preferences).getAuth();
    }

    /** The stored settings under the name the view models read the {code} by (getProfile().id, getProfile().getKey()). */
    public ConfigResponse getProfile() {
        return getSettings();
    }

    /** The signed-in account as app.prefs.AppSettings reads it from the same preferences (the per-user paged sources). */
    public app.prefs.AppSettings.User getUser() {
        // Creates a new app.prefs.AppSettings over the same preferences on each call; nothing is
        // held here between calls.
        return new app.prefs.AppSettings(preferences).getUser();
    }

    /** The device's own choices in the same file: the language picked on the first launch and the settings screen's subtitle, player and switch choices. */
    private static final String[] DEVICE_CHOICES = {"selectedLanguage", "subs_default_lang", "subs_size", "subs_background", "player_aspect_ratio",
            "wifi_check", "autoplay_check", "switch_push_notification", "enable_extentions", "enable_software_extentions"};

    /** Sign-out (the settings screen's Sign out row, ActionClickListener2 kind 2): the stored settings go with the session, the splash screen loads them anew; the device's own choices stay. */
    public void clear() {
        // The snapshot is taken before anything is cleared, because after the commit the device
        // choices would be gone from the file. The returned map is only read here, never changed.
        java.util.Map<String, ?> kept = preferences.getAll();
        // On commit, Android applies clear before any put on this editor, whatever the call order.
        // So the puts below survive, and so do puts made earlier on the shared editor and not yet
        // committed.
        editor.clear();
        // Only keys present in the snapshot are put back. For example, with wifi_check true and
        // subs_size never set, the file afterwards holds just wifi_check=true and nothing for
        // subs_size.
        for (String key : DEVICE_CHOICES) {
            Object value = kept.get(key);
            // Booleans go back as booleans, and any other non-null value is cast to String, so
            // each kept key must hold a boolean or a string. Another type throws
            // ClassCastException here, before commit, and leaves the file unchanged.
            if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value != null) editor.putString(key, (String) value);
        }
        // commit writes to disk before returning, unlike apply. Its boolean result is not checked,
        // so a failed write goes unnoticed here.
        editor.commit();
    }
}
