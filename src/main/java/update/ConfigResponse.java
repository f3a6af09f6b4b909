package update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
    /**
     * Boxed Integer, unlike the flag fields below: an absent or null "id" leaves this null rather
     * than 0. There is no accessor in this class, so it is reachable only through Gson's
     * reflective field access.
     */
    @Expose
    @SerializedName("id")
    private Integer recordId;

    /**
     * Boxed so that a missing "anime" key can be told apart from an explicit 0. It stays null when
     * the key is absent or null.
     */
    @Expose
    @SerializedName("anime")
    private Integer anime;

    /**
     * The String fields carry no initializer, so a missing key or a JSON null leaves them null;
     * every reader must handle null. A JSON number or boolean under a String key is kept as text,
     * so true becomes "true".
     */
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The only boolean field. Gson's boolean adapter accepts true/false or a quoted string parsed
     * by Boolean.parseBoolean. A bare 0 or 1 here fails the whole response, unlike the int fields,
     * which take numbers.
     */
    @Expose
    @SerializedName("crash")
    private boolean crash;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("current_key")
    private String currentKey;

    @Expose
    @SerializedName("app_url_android")
    private String appUrlAndroid;

    @Expose
    @SerializedName("app_packagename")
    private String appPackagename;

    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    /**
     * Held as text. If the server sends a bare number, Gson keeps its literal digits, so
     * latestVersion: 2.10 arrives as "2.10" and not as 2.1. This class does no version comparison.
     */
    @Expose
    @SerializedName("latestVersion")
    private String latestVersion;

    @Expose
    @SerializedName("update_title")
    private String updateTitle;

    @Expose
    @SerializedName("releaseNotes")
    private String releaseNotes;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("default_media_placeholder_path")
    private String defaultMediaPlaceholderPath;

    public String legacyValue;

    @Expose
    @SerializedName("default_network_player")
    private String defaultNetworkPlayer;

    @Expose
    @SerializedName("custom_message")
    private String customMessage;

    @Expose
    @SerializedName("app_name")
    private String appName;

    @Expose
    @SerializedName("hxfile_api_key")
    private String hxfileApiKey;

    @Expose
    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;

    @Expose
    @SerializedName("ironsource_interstitial_placement_name")
    private String ironsourceInterstitialPlacementName;

    @Expose
    @SerializedName("ironsource_banner_placement_name")
    private String ironsourceBannerPlacementName;

    @Expose
    @SerializedName("ironsource_reward_placement_name")
    private String ironsourceRewardPlacementName;

    @Expose
    @SerializedName("unity_game_id")
    private String unityGameId;

    @Expose
    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;

    @Expose
    @SerializedName("unity_banner_placement_id")
    private String unityBannerPlacementId;

    @Expose
    @SerializedName("unity_reward_placement_id")
    private String unityRewardPlacementId;

    @Expose
    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;

    @Expose
    @SerializedName("custom_banner_image_link")
    private String customBannerImageLink;

    @Expose
    @SerializedName("stripe_secret_key")
    private String stripeSecretKey;

    @Expose
    @SerializedName("vungle_appid")
    private String vungleAppid;

    @Expose
    @SerializedName("vungle_banner_placement_name")
    private String vungleBannerPlacementName;

    @Expose
    @SerializedName("vungle_interstitial_placement_name")
    private String vungleInterstitialPlacementName;

    @Expose
    @SerializedName("vungle_reward_placement_name")
    private String vungleRewardPlacementName;
    @Expose
    @SerializedName("startapp_id")
    private String startappId;
    @Expose
    @SerializedName("custom_banner_image")
    private String customBannerImage;
    @Expose
    @SerializedName("ad_app_id")
    private String adAppId;
    @Expose
    @SerializedName("ad_unit_id_banner")
    private String adUnitIdBanner;
    @Expose
    @SerializedName("ad_unit_id_native")
    private String adUnitIdNative;
    @Expose
    @SerializedName("ad_unit_id_interstitial")
    private String adUnitIdInterstitial;
    @Expose
    @SerializedName("ad_unit_id_rewarded")
    private String adUnitIdRewarded;
    /**
     * This starts the primitive int fields. A missing key or a JSON null leaves 0, because Gson
     * does not assign null to a primitive, so an explicit 0 and an absent key look the same. A
     * quoted numeric string such as "1" is accepted, and 1.0 becomes 1. An empty string, 1.5,
     * true/false, or a value outside the int range, such as 3000000000, throws a
     * JsonSyntaxException that fails the entire response, not just this field.
     */
    @Expose
    @SerializedName("vungle_banner")
    private int vungleBanner;
    @Expose
    @SerializedName("ironsource_interstitial")
    private int ironsourceInterstitial;
    @Expose
    @SerializedName("wortise_interstitial")
    private int wortiseInterstitial;
    @Expose
    @SerializedName("ironsource_banner")
    private int ironsourceBanner;
    /**
     * The key is the single word "disablelogin". The accessors keep the same lower-case form:
     * getDisablelogin and setDisablelogin.
     */
    @Expose
    @SerializedName("disablelogin")
    private int disablelogin;
    @Expose
    @SerializedName("allow_adm")
    private int allowAdm;
    @Expose
    @SerializedName("appodeal_show_interstitial")
    private int appodealShowInterstitial;
    /**
     * The key "forcewatchbyauth" is all lower case, while the field and accessors use camel case.
     * Only the key string must match the server.
     */
    @Expose
    @SerializedName("forcewatchbyauth")
    private int forceWatchByAuth;
    @Expose
    @SerializedName("startapp_banner")
    private int startappBanner;
    @Expose
    @SerializedName("facebook_show_interstitial")
    private int facebookShowInterstitial;
    @Expose
    @SerializedName("force_inappupdate")
    private int forceInappupdate;
    @Expose
    @SerializedName("ad_show_interstitial")
    private int adShowInterstitial;
    @Expose
    @SerializedName("ad_interstitial")
    private int adInterstitial;
    @Expose
    @SerializedName("startapp_interstitial")
    private int startappInterstitial;
    @Expose
    @SerializedName("appodeal_interstitial")
    private int appodealInterstitial;
    @Expose
    @SerializedName("unityads_banner")
    private int unityadsBanner;
    @Expose
    @SerializedName("appodeal_banner")
    private int appodealBanner;
    @Expose
    @SerializedName("unityads_interstitial")
    private int unityadsInterstitial;
    @Expose
    @SerializedName("vungle_interstitial")
    private int vungleInterstitial;
    @Expose
    @SerializedName("force_update")
    private int forceUpdate;
    @Expose
    @SerializedName("ad_face_audience_native")
    private int adFaceAudienceNative;
    @Expose
    @SerializedName("ad_face_audience_banner")
    private int adFaceAudienceBanner;
    @Expose
    @SerializedName("ad_banner")
    private int adBanner;
    @Expose
    @SerializedName("ad_face_audience_interstitial")
    private int adFaceAudienceInterstitial;
    @Expose
    @SerializedName("vungle_interstitial_show")
    private int vungleInterstitialShow;
    @Expose
    @SerializedName("ironsource_interstitial_show")
    private int ironsourceInterstitialShow;
    @Expose
    @SerializedName("unity_show")
    private int unityShow;
    /**
     * This is a single int under "networks". It is not a list, so an array value fails the parse.
     */
    @Expose
    @SerializedName("networks")
    private int networks;
    @Expose
    @SerializedName("enable_custom_message")
    private int enableCustomMessage;
    @Expose
    @SerializedName("force_login")
    private int forceLogin;
    @Expose
    @SerializedName("suggest_auth")
    private int suggestAuth;
    @Expose
    @SerializedName("force_password_access")
    private int forcePasswordAccess;
    @Expose
    @SerializedName("library_style")
    private int libraryStyle;
    @Expose
    @SerializedName("livetv_multi_servers")
    private int livetvMultiServers;
    @Expose
    @SerializedName("device_management")
    private int deviceManagement;
    /**
     * No range check is made. Zero or a negative value is stored exactly as received, so callers
     * that use this as a count must bound it themselves.
     */
    @Expose
    @SerializedName("device_management_limit")
    private int deviceManagementLimit;
    @Expose
    @SerializedName("enable_custom_banner")
    private int enableCustomBanner;
    /**
     * The key is spelled "mantenance_mode_message", and the field and accessors copy that
     * spelling. Changing the key to any other spelling leaves the field null, with no error.
     */
    @Expose
    @SerializedName("mantenance_mode_message")
    private String mantenanceModeMessage;
    @Expose
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    /**
     * Stored as received, with no lower or upper bound. A missing key gives 0.
     */
    @Expose
    @SerializedName("featured_home_numbers")
    private int featuredHomeNumbers;
    @Expose
    @SerializedName("separate_download")
    private int separateDownload;
    @Expose
    @SerializedName("vidsrc")
    private int vidsrc;
    @Expose
    @SerializedName("root_detection")
    private int rootDetection;
    @Expose
    @SerializedName("notification_counter")
    private int notificationCounter;
    @Expose
    @SerializedName("vpn")
    private int vpn;
    @Expose
    @SerializedName("applovin_interstitial_unitid")
    private String applovinInterstitialUnitid;
    @Expose
    @SerializedName("applovin_native_unitid")
    private String applovinNativeUnitid;
    @Expose
    @SerializedName("applovin_banner_unitid")
    private String applovinBannerUnitid;
    @Expose
    @SerializedName("applovin_reward_unitid")
    private String applovinRewardUnitid;
    /**
     * No unit or bound is applied here. A missing key yields 0, which is indistinguishable from a
     * server that sets 0.
     */
    @Expose
    @SerializedName("next_episode_timer")
    private int nextEpisodeTimer;
    @Expose
    @SerializedName("appnext_placementid")
    private String appnextPlacementId;
    @Expose
    @SerializedName("enable_banner_bottom")
    private int enableBannerBottom;
    @Expose
    @SerializedName("appnext_banner")
    private int appnextBanner;
    @Expose
    @SerializedName("appnext_interstitial")
    private int appnextInterstitial;
    @Expose
    @SerializedName("appnext_interstitial_show")
    private int appnextInterstitialShow;
    @Expose
    @SerializedName("mergesubs")
    private int mergeSubs;
    @Expose
    @SerializedName("enablecustomcontent")
    private int enableCustomContent;
    @Expose
    @SerializedName("facebook_url")
    private String facebookUrl;
    @Expose
    @SerializedName("instagram_url")
    private String instagramUrl;
    @Expose
    @SerializedName("twitter_url")
    private String twitterUrl;
    @Expose
    @SerializedName("telegram_url")
    private String telegramUrl;
    @Expose
    @SerializedName("safemode")
    private int safeMode;
    @Expose
    @SerializedName("enablelayoutchange")
    private int enableLayoutChange;
    @Expose
    @SerializedName("applovin_native")
    private int applovinNative;
    @Expose
    @SerializedName("applovin_interstitial")
    private int applovinInterstitial;
    @Expose
    @SerializedName("applovin_banner")
    private int applovinBanner;
    @Expose
    @SerializedName("applovin_interstitial_show")
    private int applovinInterstitialShow;
    @Expose
    @SerializedName("autosubstitles")
    private int autoSubstitles;
    @Expose
    @SerializedName("wortise_appid")
    private String wortiseAppId;
    @Expose
    @SerializedName("wortise_interstitial_show")
    private int wortiseInterstitialShow;
    @Expose
    @SerializedName("wortise_banner_unitid")
    private String wortiseBannerUnitid;
    @Expose
    @SerializedName("wortise_reward_unitid")
    private String wortiseRewardUnitid;
    @Expose
    @SerializedName("wortise_placement_unitid")
    private String wortisePlacementUnitid;

    @Expose
    @SerializedName("wortise_banner_enable")
    private int wortiseBannerEnable;
    /**
     * The key "mantenance_mode" must match the server's spelling exactly. If it does not match,
     * the field silently stays 0.
     */
    @Expose
    @SerializedName("mantenance_mode")
    private int mantenanceMode;

    /**
     * Bound to the literal key "fore_api_auth". This class declares no accessor for it.
     */
    @Expose
    @SerializedName("fore_api_auth")
    private int foreApiAuth;
    @Expose
    @SerializedName("season_style")
    private int seasonStyle;
    @Expose
    @SerializedName("episodes_style")
    private int episodesStyle;
    /**
     * Like episodesStyle, this int has no accessor in this class. Its value reaches callers only
     * through reflective access.
     */
    @Expose
    @SerializedName("auth")
    private int auth;
    @Expose
    @SerializedName("trustAllCerts")
    private int trustAllCerts;
    @Expose
    @SerializedName("tmdb_api_key")
    private String tmdbApiKey;
    @Expose
    @SerializedName("imdb_cover_path")
    private String imdbCoverPath;
    @Expose
    @SerializedName("m3uplaylistpath")
    private String m3uPlaylistPath;
    @Expose
    @SerializedName("enable_comments")
    private int enableComments;
    @Expose
    @SerializedName("m3uplaylist")
    private int m3uPlaylist;
    @Expose
    @SerializedName("enablesociallogins")
    private int enableSocialLogins;
    @Expose
    @SerializedName("enabledynamicslider")
    private int enableDynamicSlider;
    /**
     * Not range-checked. Because a missing key gives 0, any caller that schedules with this value
     * receives 0 unless the server sends it.
     */
    @Expose
    @SerializedName("slidertimer")
    private int sliderTimer;
    @Expose
    @SerializedName("paypal_currency")
    private String paypalCurrency;


    /**
     * Kept as a String, so no rounding happens here. A bare JSON number keeps its literal text:
     * paypal_amount: 4.90 arrives as "4.90", not "4.9". Any parsing into a numeric type is left to
     * the caller.
     */
    @Expose
    @SerializedName("paypal_amount")
    private String paypalAmount;

    @Expose
    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @Expose
    @SerializedName("purchase_key")
    private String purchaseKey;

    @Expose
    @SerializedName("profile_selection")
    private int profileSelection;

    /**
     * Stored without validation. A value of 0 or below passes through unchanged.
     */
    @Expose
    @SerializedName("profile_selection_limit")
    private int profileSelectionLimit;

    @Expose
    @SerializedName("enable_upcoming")
    private int enableUpcoming;

    @Expose
    @SerializedName("ads_player")
    private int adsPlayer;

    @Expose
    @SerializedName("splash_image")
    private String splashImage;

    @Expose
    @SerializedName("enable_pinned")
    private int enablePinned;

    @Expose
    @SerializedName("enable_previews")
    private int enablePreviews;

    @Expose
    @SerializedName("enable_webview")
    private int enableWebview;

    @Expose
    @SerializedName("enable_vlc")
    private int enableVlc;
    @Expose
    @SerializedName("searchhistory")
    private int searchhistory;
    @Expose
    @SerializedName("webview_link")
    private String webviewLink;
    @Expose
    @SerializedName("favoriteonline")
    private int favoriteonline;
    @Expose
    @SerializedName("internallangs")
    private int internallangs;

    @Expose
    @SerializedName("enablelangsinservers")
    private int enablelangsinservers;

    @Expose
    @SerializedName("server_dialog_selection")
    private int serverDialogSelection;

    @Expose
    @SerializedName("enable_collections")
    private int enablecollections;
    @Expose
    @SerializedName("enable_media_download")
    private int enableMediaDownload;
    @Expose
    @SerializedName("streaming")
    private int streaming;
    @Expose
    @SerializedName("default_layout_networks")
    private String defaultLayoutNetworks;
    @Expose
    @SerializedName("notification_style")
    private int notificationStyle;
    @Expose
    @SerializedName("resume_offline")
    private int resumeOffline;
    /**
     * The key "enable_watchinyourlang" differs from the field name watchInYourLang. A lookup by
     * field name in the JSON will not find it.
     */
    @Expose
    @SerializedName("enable_watchinyourlang")
    private int watchInYourLang;
    /**
     * The key is spelled "download_premuim_only". The field and accessors use "Premium", so grep
     * for the key string, not the field name, when matching server output.
     */
    @Expose
    @SerializedName("download_premuim_only")
    private int downloadPremiumOnly;
    @Expose
    @SerializedName("notification_separated")
    private int notificationSeparated;
    /**
     * The key "default_trailer_default" maps to defaultTrailterQuality. The field name and the key
     * share no common word beyond "default".
     */
    @Expose
    @SerializedName("default_trailer_default")
    private String defaultTrailterQuality;
    @Expose
    @SerializedName("default_notification")
    private String defaultNotification;
    @Expose
    @SerializedName("default_payment")
    private String defaultPayment;
    /**
     * The key has a double underscore, "ad_unit_id__facebook_rewarded". A single underscore would
     * not bind, and the field would stay null.
     */
    @Expose
    @SerializedName("ad_unit_id__facebook_rewarded")
    private String adUnitIdFacebookRewarded;
    /**
     * Also uses a double underscore. The key names appodeal, while the field and accessors are
     * called adUnitIdAppRewarded.
     */
    @Expose
    @SerializedName("ad_unit_id__appodeal_rewarded")
    private String adUnitIdAppRewarded;
    @Expose
    @SerializedName("leftnavbar")
    private int leftNavbar;
    /**
     * Declared as int. A hexadecimal or otherwise non-numeric string under "sha1" therefore fails
     * the whole parse, whereas a numeric string such as "1" is accepted.
     */
    @Expose
    @SerializedName("sha1")
    private int sha1;
    /**
     * The key "hash256" binds to an int named hash. As with sha1, a digest string cannot be stored
     * here, and only integer-valued input parses.
     */
    @Expose
    @SerializedName("hash256")
    private int hash;
    /**
     * This int is the "ad_unit_id_native_enable" toggle. It is separate from the String
     * adUnitIdNative bound to "ad_unit_id_native", and it is exposed through getNativeEnable and
     * setNativeEnable.
     */
    @Expose
    @SerializedName("ad_unit_id_native_enable")
    private int native_enable;
    @Expose
    @SerializedName("email_verify")
    private int emailVerification;
    @Expose
    @SerializedName("phone_verification")
    private int phoneVerification;
    @Expose
    @SerializedName("default_cast_option")
    private String defaultCastOption;
    @Expose
    @SerializedName("enable_shadows")
    private int enableShadows;
    /**
     * The key "flag_secure" maps to the lower-case field flagsecure and to the accessors
     * getFlagsecure and setFlagsecure.
     */
    @Expose
    @SerializedName("flag_secure")
    private int flagsecure;
    /**
     * The key "default_substitle_option" binds to substitlesOption. The accessors are named
     * getSinglesubsOption and setSinglesubsOption, so none of the three names match one another.
     */
    @Expose
    @SerializedName("default_substitle_option")
    private String substitlesOption;
    @Expose
    @SerializedName("ad_unit_id_facebook_interstitial_audience")
    private String adUnitIdFacebookInterstitialAudience;
    @Expose
    @SerializedName("ad_unit_id_facebook_banner_audience")
    private String adUnitIdFacebookBannerAudience;
    @Expose
    @SerializedName("ad_unit_id_facebook_native_audience")
    private String adUnitIdFacebookNativeAudience;
    /**
     * This field and the next one have getters but no setters. Their values come only from Gson,
     * or they stay null when the keys are absent.
     */
    @Expose
    @SerializedName("ad_unit_id_appodeal_interstitial_audience")
    private String adUnitIdAppodealInterstitialAudience;
    @Expose
    @SerializedName("ad_unit_id_appodeal_banner_audience")
    private String adUnitIdAppodealBannerAudience;

    @Expose
    @SerializedName("discover_style")
    private int discoverstyle;
    @Expose
    @SerializedName("default_downloads_options")
    private String defaultDownloadsOptions;

    @Expose
    @SerializedName("enable_download")
    private int enableDownload;

    @Expose
    @SerializedName("default_network")
    private String defaultNetwork;
    @Expose
    @SerializedName("default_youtube_quality")
    private String defaultYoutubeQuality;
    /**
     * Both keys begin with "wach_ads_to_unlock". The second one adds the suffix "_player", and the
     * field name follows it as wachAdsToUnlockplayer.
     */
    @Expose
    @SerializedName("wach_ads_to_unlock")
    private int wachAdsToUnlock;
    @Expose
    @SerializedName("wach_ads_to_unlock_player")
    private int wachAdsToUnlockplayer;
    @Expose
    @SerializedName("enable_player_inter")
    private int enablePlayerInter;


    /**
     * Keep this explicit no-arg constructor if another constructor is ever added. Without it, Gson
     * allocates instances without running any constructor or field initializer, so a default
     * written in a field declaration would be lost on parse.
     */
    public ConfigResponse() {
    }

    /**
     * All accessors are final, so a subclass cannot intercept reads or writes. Each one reads or
     * writes a field directly, with no copying or validation.
     */
    public final int getFeaturedHomeNumbers() {
        return featuredHomeNumbers;
    }

    public final void setFeaturedHomeNumbers(int featuredHomeNumbers) {
        this.featuredHomeNumbers = featuredHomeNumbers;
    }

    public final int getWatchInYourLang() {
        return watchInYourLang;
    }

    public final void setWatchInYourLang(int watchInYourLang) {
        this.watchInYourLang = watchInYourLang;
    }

    public final int getDownloadPremiumOnly() {
        return downloadPremiumOnly;
    }

    public final void setDownloadPremiumOnly(int downloadPremiumOnly) {
        this.downloadPremiumOnly = downloadPremiumOnly;
    }

    public final int getNotificationSeparated() {
        return notificationSeparated;
    }

    public final void setNotificationSeparated(int notificationSeparated) {
        this.notificationSeparated = notificationSeparated;
    }

    public final String getDefaultNetwork() {
        return defaultNetwork;
    }

    public final void setDefaultNetwork(String defaultNetwork) {
        this.defaultNetwork = defaultNetwork;
    }

    public final String getDefaultYoutubeQuality() {
        return defaultYoutubeQuality;
    }

    public final void setDefaultYoutubeQuality(String defaultYoutubeQuality) {
        this.defaultYoutubeQuality = defaultYoutubeQuality;
    }


    public final String getUserAgent() {
        return userAgent;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final String getAdUnitIdBanner() {
        return adUnitIdBanner;
    }

    public final void setAdUnitIdBanner(String adUnitIdBanner) {
        this.adUnitIdBanner = adUnitIdBanner;
    }

    public final String getAdUnitIdInterstitial() {
        return adUnitIdInterstitial;
    }

    public final void setAdUnitIdInterstitial(String adUnitIdInterstitial) {
        this.adUnitIdInterstitial = adUnitIdInterstitial;
    }

    public final String getAdUnitIdRewarded() {
        return adUnitIdRewarded;
    }

    public final void setAdUnitIdRewarded(String adUnitIdRewarded) {
        this.adUnitIdRewarded = adUnitIdRewarded;
    }

    public final String getAdUnitIdFacebookRewarded() {
        return adUnitIdFacebookRewarded;
    }

    public final void setAdUnitIdFacebookRewarded(String value) {
        adUnitIdFacebookRewarded = value;
    }

    public final String getAdUnitIdFacebookNativeAudience() {
        return adUnitIdFacebookNativeAudience;
    }

    public final void setAdUnitIdFacebookNativeAudience(String value) {
        adUnitIdFacebookNativeAudience = value;
    }

    public final String getUpdateTitle() {
        return updateTitle;
    }

    public final void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    /**
     * Returns the boxed value, which can be null. Assigning it to an int unboxes it and throws a
     * NullPointerException when "anime" was absent.
     */
    public final Integer getAnime() {
        return anime;
    }

    public final void setAnime(Integer anime) {
        this.anime = anime;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getAppUrlAndroid() {
        return appUrlAndroid;
    }

    public final void setAppUrlAndroid(String appUrlAndroid) {
        this.appUrlAndroid = appUrlAndroid;
    }


    public final String getAppPackagename() {
        return appPackagename;
    }

    public final void setAppPackagename(String appPackagename) {
        this.appPackagename = appPackagename;
    }

    public final String getLatestVersion() {
        return latestVersion;
    }

    public final void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public final String getReleaseNotes() {
        return releaseNotes;
    }

    public final void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    /**
     * The header field has a setter but no getter in this class. A value written here can be read
     * only through reflection or serialization.
     */
    public final void setHeader(String header) {
        this.header = header;
    }

    public final String getDefaultMediaPlaceholderPath() {
        return defaultMediaPlaceholderPath;
    }

    public final void setDefaultMediaPlaceholderPath(String defaultMediaPlaceholderPath) {
        this.defaultMediaPlaceholderPath = defaultMediaPlaceholderPath;
    }


    public final String getDefaultNetworkPlayer() {
        return defaultNetworkPlayer;
    }

    public final void setDefaultNetworkPlayer(String defaultNetworkPlayer) {
        this.defaultNetworkPlayer = defaultNetworkPlayer;
    }

    public final String getCustomMessage() {
        return customMessage;
    }

    public final void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getHxfileApiKey() {
        return hxfileApiKey;
    }

    public final void setHxfileApiKey(String hxfileApiKey) {
        this.hxfileApiKey = hxfileApiKey;
    }

    public final String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public final void setIronsourceAppKey(String ironsourceAppKey) {
        this.ironsourceAppKey = ironsourceAppKey;
    }

    public final String getIronsourceInterstitialPlacementName() {
        return ironsourceInterstitialPlacementName;
    }

    public final void setIronsourceInterstitialPlacementName(String ironsourceInterstitialPlacementName) {
        this.ironsourceInterstitialPlacementName = ironsourceInterstitialPlacementName;
    }

    public final String getIronsourceBannerPlacementName() {
        return ironsourceBannerPlacementName;
    }

    public final void setIronsourceBannerPlacementName(String ironsourceBannerPlacementName) {
        this.ironsourceBannerPlacementName = ironsourceBannerPlacementName;
    }

    public final String getIronsourceRewardPlacementName() {
        return ironsourceRewardPlacementName;
    }

    public final void setIronsourceRewardPlacementName(String ironsourceRewardPlacementName) {
        this.ironsourceRewardPlacementName = ironsourceRewardPlacementName;
    }

    public final String getUnityGameId() {
        return unityGameId;
    }

    public final void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    public final String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public final void setUnityInterstitialPlacementId(String unityInterstitialPlacementId) {
        this.unityInterstitialPlacementId = unityInterstitialPlacementId;
    }

    public final String getUnityBannerPlacementId() {
        return unityBannerPlacementId;
    }

    public final void setUnityBannerPlacementId(String unityBannerPlacementId) {
        this.unityBannerPlacementId = unityBannerPlacementId;
    }

    public final String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public final void setUnityRewardPlacementId(String unityRewardPlacementId) {
        this.unityRewardPlacementId = unityRewardPlacementId;
    }

    public final String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public final void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }

    public final String getCustomBannerImageLink() {
        return customBannerImageLink;
    }

    public final void setCustomBannerImageLink(String customBannerImageLink) {
        this.customBannerImageLink = customBannerImageLink;
    }

    public final String getStripeSecretKey() {
        return stripeSecretKey;
    }

    public final void setStripeSecretKey(String stripeSecretKey) {
        this.stripeSecretKey = stripeSecretKey;
    }

    public final String getVungleAppid() {
        return vungleAppid;
    }

    public final void setVungleAppid(String vungleAppid) {
        this.vungleAppid = vungleAppid;
    }

    public final String getVungleBannerPlacementName() {
        return vungleBannerPlacementName;
    }

    public final void setVungleBannerPlacementName(String vungleBannerPlacementName) {
        this.vungleBannerPlacementName = vungleBannerPlacementName;
    }

    public final String getVungleInterstitialPlacementName() {
        return vungleInterstitialPlacementName;
    }

    public final void setVungleInterstitialPlacementName(String vungleInterstitialPlacementName) {
        this.vungleInterstitialPlacementName = vungleInterstitialPlacementName;
    }

    public final String getVungleRewardPlacementName() {
        return vungleRewardPlacementName;
    }

    public final void setVungleRewardPlacementName(String vungleRewardPlacementName) {
        this.vungleRewardPlacementName = vungleRewardPlacementName;
    }

    public final String getStartappId() {
        return startappId;
    }

    public final void setStartappId(String startappId) {
        this.startappId = startappId;
    }

    public final String getCustomBannerImage() {
        return customBannerImage;
    }

    public final void setCustomBannerImage(String customBannerImage) {
        this.customBannerImage = customBannerImage;
    }


    public final int getAdShowInterstitial() {
        return adShowInterstitial;
    }

    public final void setAdShowInterstitial(int adShowInterstitial) {
        this.adShowInterstitial = adShowInterstitial;
    }

    public final int getAdInterstitial() {
        return adInterstitial;
    }

    public final void setAdInterstitial(int adInterstitial) {
        this.adInterstitial = adInterstitial;
    }

    public final int getDeviceManagementLimit() {
        return deviceManagementLimit;
    }

    public final void setDeviceManagementLimit(int deviceManagementLimit) {
        this.deviceManagementLimit = deviceManagementLimit;
    }

    public final int getEnableVlc() {
        return enableVlc;
    }

    public final void setEnableVlc(int enableVlc) {
        this.enableVlc = enableVlc;
    }

    public final int getForcePasswordAccess() {
        return forcePasswordAccess;
    }

    public final void setForcePasswordAccess(int forcePasswordAccess) {
        this.forcePasswordAccess = forcePasswordAccess;
    }

    public final int getForceWatchByAuth() {
        return forceWatchByAuth;
    }

    public final void setForceWatchByAuth(int forceWatchByAuth) {
        this.forceWatchByAuth = forceWatchByAuth;
    }

    public final int getEnableCustomMessage() {
        return enableCustomMessage;
    }

    public final void setEnableCustomMessage(int enableCustomMessage) {
        this.enableCustomMessage = enableCustomMessage;
    }

    public final int getForceLogin() {
        return forceLogin;
    }

    public final void setForceLogin(int forceLogin) {
        this.forceLogin = forceLogin;
    }

    public final int getSuggestAuth() {
        return suggestAuth;
    }

    public final void setSuggestAuth(int suggestAuth) {
        this.suggestAuth = suggestAuth;
    }

    public final int getLibraryStyle() {
        return libraryStyle;
    }

    public final void setLibraryStyle(int libraryStyle) {
        this.libraryStyle = libraryStyle;
    }

    public final int getLivetvMultiServers() {
        return livetvMultiServers;
    }

    public final void setLivetvMultiServers(int livetvMultiServers) {
        this.livetvMultiServers = livetvMultiServers;
    }

    public final int getDeviceManagement() {
        return deviceManagement;
    }

    public final void setDeviceManagement(int deviceManagement) {
        this.deviceManagement = deviceManagement;
    }

    public final int getEnableCustomBanner() {
        return enableCustomBanner;
    }

    public final void setEnableCustomBanner(int enableCustomBanner) {
        this.enableCustomBanner = enableCustomBanner;
    }

    public final String getMantenanceModeMessage() {
        return mantenanceModeMessage;
    }

    public final void setMantenanceModeMessage(String mantenanceModeMessage) {
        this.mantenanceModeMessage = mantenanceModeMessage;
    }

    public final String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public final void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public final int getSeparateDownload() {
        return separateDownload;
    }

    public final void setSeparateDownload(int separateDownload) {
        this.separateDownload = separateDownload;
    }

    public final int getVungleBanner() {
        return vungleBanner;
    }

    public final void setVungleBanner(int vungleBanner) {
        this.vungleBanner = vungleBanner;
    }

    public final int getIronsourceInterstitial() {
        return ironsourceInterstitial;
    }

    public final void setIronsourceInterstitial(int ironsourceInterstitial) {
        this.ironsourceInterstitial = ironsourceInterstitial;
    }

    public final int getWortiseInterstitial() {
        return wortiseInterstitial;
    }

    public final void setWortiseInterstitial(int wortiseInterstitial) {
        this.wortiseInterstitial = wortiseInterstitial;
    }

    public final int getIronsourceBanner() {
        return ironsourceBanner;
    }

    public final void setIronsourceBanner(int ironsourceBanner) {
        this.ironsourceBanner = ironsourceBanner;
    }

    public final int getDisablelogin() {
        return disablelogin;
    }

    public final void setDisablelogin(int disablelogin) {
        this.disablelogin = disablelogin;
    }

    public final int getAllowAdm() {
        return allowAdm;
    }

    public final void setAllowAdm(int allowAdm) {
        this.allowAdm = allowAdm;
    }

    public final int getAppodealShowInterstitial() {
        return appodealShowInterstitial;
    }

    public final void setAppodealShowInterstitial(int appodealShowInterstitial) {
        this.appodealShowInterstitial = appodealShowInterstitial;
    }

    public final int getStartappBanner() {
        return startappBanner;
    }

    public final void setStartappBanner(int startappBanner) {
        this.startappBanner = startappBanner;
    }

    public final int getFacebookShowInterstitial() {
        return facebookShowInterstitial;
    }

    public final void setFacebookShowInterstitial(int facebookShowInterstitial) {
        this.facebookShowInterstitial = facebookShowInterstitial;
    }

    public final int getForceInappupdate() {
        return forceInappupdate;
    }

    public final void setForceInappupdate(int forceInappupdate) {
        this.forceInappupdate = forceInappupdate;
    }

    public final int getStartappInterstitial() {
        return startappInterstitial;
    }

    public final void setStartappInterstitial(int startappInterstitial) {
        this.startappInterstitial = startappInterstitial;
    }

    public final int getAppodealInterstitial() {
        return appodealInterstitial;
    }

    public final void setAppodealInterstitial(int appodealInterstitial) {
        this.appodealInterstitial = appodealInterstitial;
    }

    public final int getUnityadsBanner() {
        return unityadsBanner;
    }

    public final void setUnityadsBanner(int unityadsBanner) {
        this.unityadsBanner = unityadsBanner;
    }

    public final int getAppodealBanner() {
        return appodealBanner;
    }

    public final void setAppodealBanner(int appodealBanner) {
        this.appodealBanner = appodealBanner;
    }

    public final int getUnityadsInterstitial() {
        return unityadsInterstitial;
    }

    public final void setUnityadsInterstitial(int unityadsInterstitial) {
        this.unityadsInterstitial = unityadsInterstitial;
    }

    public final int getVungleInterstitial() {
        return vungleInterstitial;
    }

    public final void setVungleInterstitial(int vungleInterstitial) {
        this.vungleInterstitial = vungleInterstitial;
    }

    public final int getForceUpdate() {
        return forceUpdate;
    }

    public final void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public final int getAdFaceAudienceNative() {
        return adFaceAudienceNative;
    }

    public final void setAdFaceAudienceNative(int adFaceAudienceNative) {
        this.adFaceAudienceNative = adFaceAudienceNative;
    }

    public final int getAdFaceAudienceBanner() {
        return adFaceAudienceBanner;
    }

    public final void setAdFaceAudienceBanner(int adFaceAudienceBanner) {
        this.adFaceAudienceBanner = adFaceAudienceBanner;
    }

    public final int getAdBanner() {
        return adBanner;
    }

    public final void setAdBanner(int adBanner) {
        this.adBanner = adBanner;
    }

    public final int getAdFaceAudienceInterstitial() {
        return adFaceAudienceInterstitial;
    }

    public final void setAdFaceAudienceInterstitial(int adFaceAudienceInterstitial) {
        this.adFaceAudienceInterstitial = adFaceAudienceInterstitial;
    }

    public final int getVungleInterstitialShow() {
        return vungleInterstitialShow;
    }

    public final void setVungleInterstitialShow(int vungleInterstitialShow) {
        this.vungleInterstitialShow = vungleInterstitialShow;
    }

    public final int getIronsourceInterstitialShow() {
        return ironsourceInterstitialShow;
    }

    public final void setIronsourceInterstitialShow(int ironsourceInterstitialShow) {
        this.ironsourceInterstitialShow = ironsourceInterstitialShow;
    }

    public final int getUnityShow() {
        return unityShow;
    }

    public final void setUnityShow(int unityShow) {
        this.unityShow = unityShow;
    }

    public final int getNetworks() {
        return networks;
    }

    public final void setNetworks(int networks) {
        this.networks = networks;
    }

    public final int getVidsrc() {
        return vidsrc;
    }

    public final void setVidsrc(int vidsrc) {
        this.vidsrc = vidsrc;
    }

    public final int getRootDetection() {
        return rootDetection;
    }

    public final void setRootDetection(int rootDetection) {
        this.rootDetection = rootDetection;
    }

    public final int getNotificationCounter() {
        return notificationCounter;
    }

    public final void setNotificationCounter(int notificationCounter) {
        this.notificationCounter = notificationCounter;
    }

    public final int getVpn() {
        return vpn;
    }

    public final void setVpn(int vpn) {
        this.vpn = vpn;
    }

    public final String getApplovinInterstitialUnitid() {
        return applovinInterstitialUnitid;
    }

    public final void setApplovinInterstitialUnitid(String applovinInterstitialUnitid) {
        this.applovinInterstitialUnitid = applovinInterstitialUnitid;
    }

    public final String getApplovinNativeUnitid() {
        return applovinNativeUnitid;
    }

    public final void setApplovinNativeUnitid(String applovinNativeUnitid) {
        this.applovinNativeUnitid = applovinNativeUnitid;
    }

    public final String getApplovinBannerUnitid() {
        return applovinBannerUnitid;
    }

    public final void setApplovinBannerUnitid(String applovinBannerUnitid) {
        this.applovinBannerUnitid = applovinBannerUnitid;
    }

    public final String getApplovinRewardUnitid() {
        return applovinRewardUnitid;
    }

    public final void setApplovinRewardUnitid(String applovinRewardUnitid) {
        this.applovinRewardUnitid = applovinRewardUnitid;
    }

    public final int getSeasonStyle() {
        return seasonStyle;
    }

    public final void setSeasonStyle(int seasonStyle) {
        this.seasonStyle = seasonStyle;
    }


    public final int getNextEpisodeTimer() {
        return nextEpisodeTimer;
    }

    public final void setNextEpisodeTimer(int nextEpisodeTimer) {
        this.nextEpisodeTimer = nextEpisodeTimer;
    }

    public final String getAppnextPlacementId() {
        return appnextPlacementId;
    }

    public final void setAppnextPlacementId(String appnextPlacementId) {
        this.appnextPlacementId = appnextPlacementId;
    }

    public final int getEnableBannerBottom() {
        return enableBannerBottom;
    }

    public final void setEnableBannerBottom(int enableBannerBottom) {
        this.enableBannerBottom = enableBannerBottom;
    }

    public final int getAppnextBanner() {
        return appnextBanner;
    }

    public final void setAppnextBanner(int appnextBanner) {
        this.appnextBanner = appnextBanner;
    }

    public final int getAppnextInterstitial() {
        return appnextInterstitial;
    }

    public final void setAppnextInterstitial(int appnextInterstitial) {
        this.appnextInterstitial = appnextInterstitial;
    }

    public final int getMergeSubs() {
        return mergeSubs;
    }

    public final void setMergeSubs(int mergeSubs) {
        this.mergeSubs = mergeSubs;
    }

    public final int getEnableCustomContent() {
        return enableCustomContent;
    }

    public final void setEnableCustomContent(int enableCustomContent) {
        this.enableCustomContent = enableCustomContent;
    }

    public final String getFacebookUrl() {
        return facebookUrl;
    }

    public final void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public final String getInstagramUrl() {
        return instagramUrl;
    }

    public final void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public final String getTwitterUrl() {
        return twitterUrl;
    }

    public final void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public final String getTelegramUrl() {
        return telegramUrl;
    }

    public final void setTelegramUrl(String telegramUrl) {
        this.telegramUrl = telegramUrl;
    }

    public final int getSafeMode() {
        return safeMode;
    }

    public final void setSafeMode(int safeMode) {
        this.safeMode = safeMode;
    }

    public final int getEmailVerification() {
        return emailVerification;
    }

    public final void setEmailVerification(int emailVerification) {
        this.emailVerification = emailVerification;
    }

    public final int getPhoneVerification() {
        return phoneVerification;
    }

    public final void setPhoneVerification(int phoneVerification) {
        this.phoneVerification = phoneVerification;
    }

    public final int getEnableLayoutChange() {
        return enableLayoutChange;
    }

    public final void setEnableLayoutChange(int enableLayoutChange) {
        this.enableLayoutChange = enableLayoutChange;
    }

    public final int getApplovinNative() {
        return applovinNative;
    }

    public final void setApplovinNative(int applovinNative) {
        this.applovinNative = applovinNative;
    }

    public final int getApplovinInterstitial() {
        return applovinInterstitial;
    }

    public final void setApplovinInterstitial(int applovinInterstitial) {
        this.applovinInterstitial = applovinInterstitial;
    }

    public final int getApplovinBanner() {
        return applovinBanner;
    }

    public final void setApplovinBanner(int applovinBanner) {
        this.applovinBanner = applovinBanner;
    }

    public final int getApplovinInterstitialShow() {
        return applovinInterstitialShow;
    }

    public final void setApplovinInterstitialShow(int applovinInterstitialShow) {
        this.applovinInterstitialShow = applovinInterstitialShow;
    }

    public final int getAutoSubstitles() {
        return autoSubstitles;
    }

    public final void setAutoSubstitles(int autoSubstitles) {
        this.autoSubstitles = autoSubstitles;
    }

    public final int getLeftNavbar() {
        return leftNavbar;
    }

    public final void setLeftNavbar(int leftNavbar) {
        this.leftNavbar = leftNavbar;
    }

    public final int getProfileSelection() {
        return profileSelection;
    }

    public final void setProfileSelection(int profileSelection) {
        this.profileSelection = profileSelection;
    }

    public final int getProfileSelectionLimit() {
        return profileSelectionLimit;
    }

    public final void setProfileSelectionLimit(int profileSelectionLimit) {
        this.profileSelectionLimit = profileSelectionLimit;
    }

    public final String getPurchaseKey() {
        return purchaseKey;
    }

    public final void setPurchaseKey(String purchaseKey) {
        this.purchaseKey = purchaseKey;
    }

    public final String getPaypalClientId() {
        return paypalClientId;
    }

    public final void setPaypalClientId(String paypalClientId) {
        this.paypalClientId = paypalClientId;
    }

    /**
     * Returns the amount exactly as the server text gave it, for example "4.90". No numeric
     * parsing or currency handling happens here.
     */
    public final String getPaypalAmount() {
        return paypalAmount;
    }

    public final void setPaypalAmount(String paypalAmount) {
        this.paypalAmount = paypalAmount;
    }

    public final String getPaypalCurrency() {
        return paypalCurrency;
    }

    public final void setPaypalCurrency(String paypalCurrency) {
        this.paypalCurrency = paypalCurrency;
    }

    public final int getAppnextInterstitialShow() {
        return appnextInterstitialShow;
    }

    public final void setAppnextInterstitialShow(int appnextInterstitialShow) {
        this.appnextInterstitialShow = appnextInterstitialShow;
    }

    public final int getEnableShadows() {
        return enableShadows;
    }

    public final void setEnableShadows(int enableShadows) {
        this.enableShadows = enableShadows;
    }

    public final String getTmdbApiKey() {
        return tmdbApiKey;
    }

    public final void setTmdbApiKey(String tmdbApiKey) {
        this.tmdbApiKey = tmdbApiKey;
        this.key = tmdbApiKey;
    }

    /** The TMDB key (as set by setTmdbApiKey) under the name the languages tab reads; never from JSON. */
    public transient String key;

    public final String getImdbCoverPath() {
        return imdbCoverPath;
    }

    public final void setImdbCoverPath(String imdbCoverPath) {
        this.imdbCoverPath = imdbCoverPath;
    }

    public final String getM3uPlaylistPath() {
        return m3uPlaylistPath;
    }

    public final void setM3uPlaylistPath(String m3uPlaylistPath) {
        this.m3uPlaylistPath = m3uPlaylistPath;
    }

    public final int getEnableComments() {
        return enableComments;
    }

    public final void setEnableComments(int enableComments) {
        this.enableComments = enableComments;
    }

    public final int getM3uPlaylist() {
        return m3uPlaylist;
    }

    public final void setM3uPlaylist(int m3uPlaylist) {
        this.m3uPlaylist = m3uPlaylist;
    }

    public final int getFlagsecure() {
        return flagsecure;
    }

    public final void setFlagsecure(int flagsecure) {
        this.flagsecure = flagsecure;
    }

    /**
     * Reads substitlesOption, the field bound to "default_substitle_option", despite the
     * "Singlesubs" in the method name.
     */
    public final String getSinglesubsOption() {
        return substitlesOption;
    }

    /**
     * Writes the same substitlesOption field that getSinglesubsOption reads. No separate
     * singlesubs field exists.
     */
    public final void setSinglesubsOption(String singlesubsOption) {
        this.substitlesOption = singlesubsOption;
    }

    public final String getAdUnitIdFacebookInterstitialAudience() {
        return adUnitIdFacebookInterstitialAudience;
    }

    public final void setAdUnitIdFacebookInterstitialAudience(String adUnitIdFacebookInterstitialAudience) {
        this.adUnitIdFacebookInterstitialAudience = adUnitIdFacebookInterstitialAudience;
    }

    public final String getAdUnitIdFacebookBannerAudience() {
        return adUnitIdFacebookBannerAudience;
    }

    public final void setAdUnitIdFacebookBannerAudience(String adUnitIdFacebookBannerAudience) {
        this.adUnitIdFacebookBannerAudience = adUnitIdFacebookBannerAudience;
    }

    /**
     * Only getters are exposed for the two Appodeal audience unit ids. Both return null when their
     * keys are missing.
     */
    public final String getAdUnitIdAppodealInterstitialAudience() {
        return adUnitIdAppodealInterstitialAudience;
    }

    public final String getAdUnitIdAppodealBannerAudience() {
        return adUnitIdAppodealBannerAudience;
    }

    public final int getEnableSocialLogins() {
        return enableSocialLogins;
    }

    public final void setEnableSocialLogins(int enableSocialLogins) {
        this.enableSocialLogins = enableSocialLogins;
    }

    public final String getAdUnitIdAppRewarded() {
        return adUnitIdAppRewarded;
    }

    public final void setAdUnitIdAppRewarded(String adUnitIdAppRewarded) {
        this.adUnitIdAppRewarded = adUnitIdAppRewarded;
    }

    public final int getEnableDynamicSlider() {
        return enableDynamicSlider;
    }

    public final void setEnableDynamicSlider(int enableDynamicSlider) {
        this.enableDynamicSlider = enableDynamicSlider;
    }

    public final int getSliderTimer() {
        return sliderTimer;
    }

    public final void setSliderTimer(int sliderTimer) {
        this.sliderTimer = sliderTimer;
    }

    public final int getDiscoverstyle() {
        return discoverstyle;
    }

    public final void setDiscoverstyle(int discoverstyle) {
        this.discoverstyle = discoverstyle;
    }

    /**
     * Returns the int toggle from "ad_unit_id_native_enable". The unit id string itself comes from
     * getAdUnitIdNative.
     */
    public final int getNativeEnable() {
        return native_enable;
    }

    public final void setNativeEnable(int nativeEnable) {
        this.native_enable = nativeEnable;
    }

    public final String getAdUnitIdNative() {
        return adUnitIdNative;
    }

    public final void setAdUnitIdNative(String adUnitIdNative) {
        this.adUnitIdNative = adUnitIdNative;
    }

    public final String getDefaultCastOption() {
        return defaultCastOption;
    }

    public final void setDefaultCastOption(String defaultCastOption) {
        this.defaultCastOption = defaultCastOption;
    }

    public final String getDefaultDownloadsOptions() {
        return defaultDownloadsOptions;
    }

    public final void setDefaultDownloadsOptions(String defaultDownloadsOptions) {
        this.defaultDownloadsOptions = defaultDownloadsOptions;
    }

    public final int getEnableDownload() {
        return enableDownload;
    }

    public final void setEnableDownload(int enableDownload) {
        this.enableDownload = enableDownload;
    }

    public final int getTrustAllCerts() {
        return trustAllCerts;
    }

    public final void setTrustAllCerts(int trustAllCerts) {
        this.trustAllCerts = trustAllCerts;
    }

    public final String getDefaultPayment() {
        return defaultPayment;
    }

    public final void setDefaultPayment(String defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public final String getDefaultNotification() {
        return defaultNotification;
    }

    public final void setDefaultNotification(String defaultNotification) {
        this.defaultNotification = defaultNotification;
    }

    public final int getNotificationStyle() {
        return notificationStyle;
    }

    public final void setNotificationStyle(int notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    public final String getDefaultLayoutNetworks() {
        return defaultLayoutNetworks;
    }

    public final void setDefaultLayoutNetworks(String defaultLayoutNetworks) {
        this.defaultLayoutNetworks = defaultLayoutNetworks;
    }

    /**
     * Returns the value of the "default_trailer_default" key. The accessor name keeps the field's
     * spelling.
     */
    public final String getDefaultTrailterQuality() {
        return defaultTrailterQuality;
    }

    public final void setDefaultTrailterQuality(String defaultTrailterQuality) {
        this.defaultTrailterQuality = defaultTrailterQuality;
    }

    /** The trailer source the trailer screens play ("All": a choice of sources, "Youtube": the preview), the "default_trailer_default" value. */
    public final String getTrailerSource() {
        return getDefaultTrailterQuality();
    }

    public final int getStreaming() {
        return streaming;
    }

    public final void setStreaming(int streaming) {
        this.streaming = streaming;
    }

    public final String getWebviewLink() {
        return webviewLink;
    }

    public final void setWebviewLink(String webviewLink) {
        this.webviewLink = webviewLink;
    }

    public final int getEnableWebview() {
        return enableWebview;
    }

    public final void setEnableWebview(int enableWebview) {
        this.enableWebview = enableWebview;
    }

    /**
     * The accessor uses camel case, but the field and its key are both "favoriteonline".
     */
    public final int getFavoriteOnline() {
        return favoriteonline;
    }

    public final void setFavoriteOnline(int favoriteonline) {
        this.favoriteonline = favoriteonline;
    }

    public final int getInternallangs() {
        return internallangs;
    }

    public final void setInternallangs(int internallangs) {
        this.internallangs = internallangs;
    }

    public final int getSearchhistory() {
        return searchhistory;
    }

    public final void setSearchhistory(int searchhistory) {
        this.searchhistory = searchhistory;
    }

    public final int getResumeOffline() {
        return resumeOffline;
    }

    public final void setResumeOffline(int resumeOffline) {
        this.resumeOffline = resumeOffline;
    }

    public final int getEnableUpcoming() {
        return enableUpcoming;
    }

    public final void setEnableUpcoming(int enableUpcoming) {
        this.enableUpcoming = enableUpcoming;
    }

    public final int getWachAdsToUnlock() {
        return wachAdsToUnlock;
    }

    public final void setWachAdsToUnlock(int wachAdsToUnlock) {
        this.wachAdsToUnlock = wachAdsToUnlock;
    }

    public final int getWachAdsToUnlockplayer() {
        return wachAdsToUnlockplayer;
    }

    public final void setWachAdsToUnlockplayer(int wachAdsToUnlockplayer) {
        this.wachAdsToUnlockplayer = wachAdsToUnlockplayer;
    }

    public final int getEnablePinned() {
        return enablePinned;
    }

    public final void setEnablePinned(int enablePinned) {
        this.enablePinned = enablePinned;
    }

    public final int getEnablePreviews() {
        return enablePreviews;
    }

    public final void setEnablePreviews(int enablePreviews) {
        this.enablePreviews = enablePreviews;
    }


    public final int getEnableLangsInServers() {
        return enablelangsinservers;
    }

    public final void setEnableLangsInServers(int enablelangsinservers) {
        this.enablelangsinservers = enablelangsinservers;
    }

    public final int getServerDialogSelection() {
        return serverDialogSelection;
    }

    public final void setServerDialogSelection(int serverDialogSelection) {
        this.serverDialogSelection = serverDialogSelection;
    }

    public final int getEnableCollections() {
        return enablecollections;
    }

    public final void setEnableCollections(int enablecollections) {
        this.enablecollections = enablecollections;
    }

    public final int getAdsPlayer() {
        return adsPlayer;
    }

    public final void setAdsPlayer(int adsPlayer) {
        this.adsPlayer = adsPlayer;
    }

    public final String getSplashImage() {
        return splashImage;
    }

    public final void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public final int getWortiseInterstitialShow() {
        return wortiseInterstitialShow;
    }

    public final void setWortiseInterstitialShow(int wortiseInterstitialShow) {
        this.wortiseInterstitialShow = wortiseInterstitialShow;
    }

    public final String getWortiseAppId() {
        return wortiseAppId;
    }

    public final void setWortiseAppId(String wortiseAppId) {
        this.wortiseAppId = wortiseAppId;
    }

    /**
     * The accessors use the suffix "UnitID", while the field and key use "unitid". Only the key
     * string "wortise_banner_unitid" governs binding.
     */
    public final String getWortiseBannerUnitID() {
        return wortiseBannerUnitid;
    }

    public final void setWortiseBannerUnitID(String wortiseBannerUnitid) {
        this.wortiseBannerUnitid = wortiseBannerUnitid;
    }

    public final String getWortiseRewardUnitID() {
        return wortiseRewardUnitid;
    }

    public final void setWortiseRewardUnitID(String wortiseRewardUnitid) {
        this.wortiseRewardUnitid = wortiseRewardUnitid;
    }

    public final String getWortisePlacementUnitID() {
        return wortisePlacementUnitid;
    }

    public final void setWortisePlacementUnitID(String wortisePlacementUnitid) {
        this.wortisePlacementUnitid = wortisePlacementUnitid;
    }

    public final int getWortiseBannerEnable() {
        return wortiseBannerEnable;
    }

    public final void setWortiseBannerEnable(int wortiseBannerEnable) {
        this.wortiseBannerEnable = wortiseBannerEnable;
    }

    public final int getMantenanceMode() {
        return mantenanceMode;
    }

    public final void setMantenanceMode(int mantenanceMode) {
        this.mantenanceMode = mantenanceMode;
    }

    public final int getEnablePlayerInter() {
        return enablePlayerInter;
    }

    public final void setEnablePlayerInter(int enablePlayerInter) {
        this.enablePlayerInter = enablePlayerInter;
    }

    // Names that many callers read these settings under.
    /** "wach_ads_to_unlock". */
    public final int getWatchAdsToUnlock() {
        return wachAdsToUnlock;
    }

    /** "forcewatchbyauth": playing needs a signed-in user. */
    public final int getLoginRequired() {
        return forceWatchByAuth;
    }

    /** "webview_link": the page the web-view ad shows. */
    public final String getAdWebViewUrl() {
        return webviewLink;
    }

    public final String getAdWebviewUrl() {
        return webviewLink;
    }

    /** "default_network": the ad network the ads are loaded from. */
    public final String getAdNetwork() {
        return defaultNetwork;
    }

    /** "ad_unit_id_interstitial". */
    public final String getAdUnitId() {
        return adUnitIdInterstitial;
    }

    /** "enable_vlc": the external players are offered. */
    public final int getExternalPlayersEnabled() {
        return enableVlc;
    }

    /** "device_management_limit": the most devices an account may use. */
    public final int getMaxDevices() {
        return deviceManagementLimit;
    }

    // Settings SplashConfigCallback stores (under the key in brackets) that no field held.
    @Expose
    @SerializedName("data1")
    private String data1;

    @Expose
    @SerializedName("clientid")
    private String clientId;

    @Expose
    @SerializedName("ads")
    private int ads;

    /** Stored as "youtube", as facebook_url/twitter_url/instagram_url are stored without "_url". */
    @Expose
    @SerializedName("youtube_url")
    private String youtube;

    @Expose
    @SerializedName("admob_native_ads")
    private String admobNativeAds;

    @Expose
    @SerializedName("wortise_banner")
    private String wortiseBanner;

    public final String getData1() {
        return data1;
    }

    public final String getClientId() {
        return clientId;
    }

    public final int getAds() {
        return ads;
    }

    public final String getYoutube() {
        return youtube;
    }

    public final String getAdmobNativeAds() {
        return admobNativeAds;
    }

    public final String getWortiseBanner() {
        return wortiseBanner;
    }

    /**
     * "hxfile_api_key": the only resolver key the settings carry (stored by SplashConfigCallback and
     * read nowhere else); the link-resolving callers hand it to LinkResolver under these names.
     */
    public final String getResolverConfig() {
        return hxfileApiKey;
    }

    public final String getResolverToken() {
        return hxfileApiKey;
    }

    public final String getResolverKey() {
        return hxfileApiKey;
    }

    /** How the Live tab shows channels: 1 = one grid of every channel (LiveChannelsFragment), else by category. */
    @Expose
    @SerializedName("livetv_type")
    private int liveTvType;

    public final int getLiveTvType() {
        return liveTvType;
    }

    public final void setLiveTvType(int liveTvType) {
        this.liveTvType = liveTvType;
    }

    // Record-style names that SerieDetailsActivity reads.
    public final int vpnCheck() {
        return getVpn();
    }

    public final String rewardedUnitId() {
        return getAdUnitIdRewarded();
    }

    // Settings under the names the live TV details screen reads (StreamingetailsActivity).
    /** Rewarded ad unit of the subscribe dialog's watch-ads button. */
    public final String rewardedAdUnitId() {
        return adUnitIdRewarded;
    }

    /** 1 hides the details content (safe mode). */
    public final int hideRootLayout() {
        return getSafeMode();
    }

    /** 1: a channel plays from its list of servers (videos); else from its single link. */
    public final int streamingMode() {
        return getLivetvMultiServers();
    }

    /** "livetv_multi_servers" as the home rows' stream callback reads it (StreamResultCallback): 1 plays from the videos list, else from the link. */
    public final int isSeriesEnabled() {
        return getLivetvMultiServers();
    }

    /** 1: a free channel asks a non-premium user to watch an ad or subscribe first. */
    public final int premiumGate() {
        return getWachAdsToUnlock();
    }

    public final String premiumMessage() {
        return getCustomMessage();
    }

    public final String webViewUrl() {
        return getWebviewLink();
    }

    /** 1: the user picks one of the channel's servers. */
    public final int qualityPicker() {
        return getServerDialogSelection();
    }

    /** 1: the user picks the player (VLC, MX, Web Video Caster or the app's). */
    public final int playerChooserEnabled() {
        return getEnableVlc();
    }

    // Settings under the names HomeFragment reads (remoteConfig.settings().x()).
    /** Seconds between two steps of the featured row's auto scroll. */
    public final int sliderDelay() {
        return getSliderTimer();
    }

    /** 1: the auto scroll of the featured row runs (dynamic slider). */
    public final int autoScrollEnabled() {
        return getEnableDynamicSlider();
    }

    /** The same flag under the name the quality dialog's close button reads (1: resume the featured row's page rotation). */
    public final int getRotationFlag() {
        return getEnableDynamicSlider();
    }

    // The details screens' poster blur switch (movie: getEnablePosterBlur, anime: getEnableBlur). No backend key of
    // its own: read from a key named after it; absent, 0: the poster stays sharp.
    @Expose
    @SerializedName("enable_blur")
    private int enableBlur;

    public final int getEnableBlur() {
        return enableBlur;
    }

    public final int getEnablePosterBlur() {
        return enableBlur;
    }

    /** 1: the resume point comes from the backend, so the movie screen skips its local history check (the opposite of resume_offline). */
    public final int getResumeOnline() {
        return getResumeOffline() == 1 ? 0 : 1;
    }

    // The movie screen's switch that hides its three action views (UiUpdateRunnable kind 0). No backend key of its
    // own: read from a key named after it; absent, 0: the primary action shows.
    @Expose
    @SerializedName("hide_actions")
    private int hideActionsFlag;

    public final int getHideActionsFlag() {
        return hideActionsFlag;
    }

    /** The live TV channels' multi-server switch (= streamingMode(): 1 plays from the videos list) under the Live tab list's name. */
    public final int getMultiServers() {
        return getLivetvMultiServers();
    }

    /** 1: the notification counter and the notification receivers of Home are on. */
    public final int notificationsEnabled() {
        return getNotificationCounter();
    }

    /** 1: profiles are on (per-profile rows, the profile chooser). */
    public final int profilesEnabled() {
        return getProfileSelection();
    }

    /** 1: the row adapters use the alternative layout. */
    public final int layoutFlag() {
        return getEnableLayoutChange();
    }

    /** 1: the native ad of Home is requested with nativeAdUnitId(). */
    public final int nativeAdsEnabled() {
        return getNativeEnable();
    }

    public final String nativeAdUnitId() {
        return getAdUnitIdNative();
    }

    /** The {code} path value of the home request (media/mobile/{code}); as the other screens pass it. */
    public final String homeQuery() {
        return getPurchaseKey();
    }

    public final int bannerEnabled() {
        return getEnableCustomBanner();
    }

    public final String bannerImage() {
        return getCustomBannerImage();
    }

    /** 1: Home shows the custom message (noticeText()) in place of the status check. */
    public final int noticeEnabled() {
        return getEnableCustomMessage();
    }

    public final String noticeText() {
        return getCustomMessage();
    }

    /** 1: the trending row shows; no stored setting switches it, its items come with the home request. */
    public final int trendingEnabled() {
        return 1;
    }

    /** 1: the popular casters row shows: the casters come from TMDB, so not with the IMDB metadata option. */
    public final int castersEnabled() {
        return "IMDB".equals(getDefaultCastOption()) ? 0 : 1;
    }

    /** Not 0: the continue-watching row (the watch history) shows; it is kept offline on the device. */
    public final int moviesRowEnabled() {
        return 1;
    }

    /** 1 hides the continue-watching row (safe mode hides the content rows). */
    public final int moviesRowHidden() {
        return getSafeMode();
    }

    // Names the detail screens read (SerieDetailsActivity apiToken, AnimeDetailsActivity token and
    // serverDialog): the {code} path value as the other screens pass it (homeQuery()).
    public final String getApiToken() {
        return getPurchaseKey();
    }

    public final String getToken() {
        return getPurchaseKey();
    }

    /** 1: the user picks one of the episode's servers. */
    public final int getServerDialog() {
        return getServerDialogSelection();
    }

    // Names the login screens read (LoginActivity, PasswordForget).
    /** 1: the app asks for the access code (force_password_access) before the login form. */
    public final int getCodeLogin() {
        return getForcePasswordAccess();
    }

    /** The login screens' background: the splash image the settings carry. */
    public final String getLoginBackground() {
        return getSplashImage();
    }

    // The ad settings under the names ActivityObserver sets them with (its Unity Ads defaults).
    public final void setAdNetwork(String adNetwork) {
        this.defaultNetwork = adNetwork;
    }

    public final void setBannerAdId(String placementId) {
        this.unityBannerPlacementId = placementId;
    }

    public final void setInterstitialAdId(String placementId) {
        this.unityInterstitialPlacementId = placementId;
    }

    public final void setRewardedAdId(String placementId) {
        this.unityRewardPlacementId = placementId;
    }

    /** The {code} of the catalogue requests (purchase_key), under the names the upcoming screens read. */
    public final String getAccessKey() {
        return getPurchaseKey();
    }

    public final String getApiKey() {
        return getPurchaseKey();
    }

    /** The {code} (= getApiKey()) under the name the home stream rows read. */
    public final String getStreamKey() {
        return getApiKey();
    }

    /** The discover screen's mode (discoverstyle): 1 shows the genre grid instead of search. */
    public final int getDiscoverMode() {
        return discoverstyle;
    }

    /** 1: the discover screen opens with the search history suggestions (searchhistory). */
    public final int getSuggestionsEnabled() {
        return searchhistory;
    }

    // Detail-screen settings that no stored key holds (SerieDetailsActivity, AnimeDetailsActivity).
    /** 1 turns the detail screen's next-episode switch on: the next-episode setting of the player. */
    public final int getAutoplay() {
        return getNextEpisodeTimer();
    }

    public final int switchDefault() {
        return getAutoplay();
    }

    /** The detail screens' window mode (1 = full screen); no stored setting switches it, the bars stay. */
    public final int getScreenMode() {
        return 0;
    }

    public final int displayMode() {
        return getScreenMode();
    }

    /** 1: the series screen shows its favourite and share buttons; no stored setting hides them. */
    public final int shareEnabled() {
        return 1;
    }

    // Names the sign-up, search and settings screens read.
    /** The picture shown for a user who has none yet: the media placeholder image. */
    public final String getAvatarUrl() {
        return getDefaultMediaPlaceholderPath();
    }

    public final String getDefaultImageUrl() {
        return getDefaultMediaPlaceholderPath();
    }

    /** 1: the settings screen's download options show (downloads enabled). */
    public final int saveOption() {
        return getEnableDownload();
    }

    /** 1: the settings screen's downloads card shows (downloads enabled). */
    public final int deleteOption() {
        return getEnableDownload();
    }

    /**
     * The settings screen's language source: 1 would load the languages with no key; no setting
     * carries it, so it is 0 as for an unset field, and the languages are loaded with the
     * settings' TMDB key.
     */
    public final int languageMode() {
        return 0;
    }

    /** 1: a live channel plays from its list of servers (the in-player live TV list). */
    public final int getSelectionMode() {
        return getLivetvMultiServers();
    }

    /** 1: the user picks one of the channel's servers (the in-player live TV list). */
    public final int getQualityPickMode() {
        return getServerDialogSelection();
    }

    /** The language the user chose ("selectedLanguage"), kept with the stored settings; not sent by the server. */
    private transient String appLanguage;

    public final String appLanguage() {
        return appLanguage;
    }

    public final void setAppLanguage(String appLanguage) {
        this.appLanguage = appLanguage;
    }

    // The browse screen's tab switches.
    /** 1 shows the networks tab. */
    public final int getShowLayout() {
        return getNetworks();
    }

    /** 1 shows the languages tab (titles in the user's language). */
    public final int getShowLanguages() {
        return getWatchInYourLang();
    }

    /** 1 shows the genre tab of the third kind (animes) beside movies and series. */
    public final Integer getShowNetworks() {
        return getAnime();
    }

    /**
     * 1 gives Browse its other tab set, GenresEmptyFragment in place of the movies and series tabs. No panel key
     * sets it (the panel's "anime" is the animes tab, getShowNetworks), so Browse keeps its movies and series tabs.
     */
    public final int getShowAnime() {
        return 0;
    }

    // Names the detail screens' listeners read for the settings above.
    /** The text shown to a non-premium user (as premiumMessage()). */
    public final String getPremiumMessage() {
        return getCustomMessage();
    }

    public final String getPremiumNotice() {
        return getCustomMessage();
    }

    public final String getPremiumDialogText() {
        return getCustomMessage();
    }

    /** How downloads unlock: "Free", "PremuimOnly" or "WithAdsUnlock". */
    public final String getUnlockMode() {
        return getDefaultDownloadsOptions();
    }

    public final String getDownloadType() {
        return getDefaultDownloadsOptions();
    }

    /** 0: downloads are off. */
    public final int getDownloadMode() {
        return getEnableDownload();
    }

    /** 1: a locked title unlocks after the web page ad (getVideoAdUrl()). */
    public final int getWebviewAds() {
        return getEnableWebview();
    }

    public final int getWebviewAdsEnabled() {
        return getEnableWebview();
    }

    public final int getWebViewUnlock() {
        return getEnableWebview();
    }

    /** The page of the web ad that unlocks a title. */
    public final String getVideoAdUrl() {
        return getWebviewLink();
    }

    public final String getRewardedAdUnit() {
        return getAdUnitIdRewarded();
    }

    public final String getRewardedAdUnitId() {
        return getAdUnitIdRewarded();
    }

    /** The ad network of rewarded and interstitial ads (as getDefaultNetwork()). */
    public final String getRewardedAdNetwork() {
        return getDefaultNetwork();
    }

    public final String getAdProvider() {
        return getDefaultNetwork();
    }

    public final int getNativeAdsEnabled() {
        return getNativeEnable();
    }

    public final String getNativeAdUnitId() {
        return getAdUnitIdNative();
    }

    public final int getVpnCheck() {
        return getVpn();
    }

    /** 1: the user picks the player (as playerChooserEnabled()). */
    public final int getPlayerChooser() {
        return getEnableVlc();
    }

    /** 1: the user picks one of the servers (as getServerDialog()). */
    public final int getStreamDialog() {
        return getServerDialogSelection();
    }

    // "enable_vlc" under the names the stream dialogs read it with: 1 shows the player chooser
    // (VLC, MX Player, Web Video Caster, built-in) before a stream plays.
    public final int getPlayerChoice() {
        return enableVlc;
    }

    public final int getPlayerMode() {
        return enableVlc;
    }

    public final int getExternalPlayer() {
        return enableVlc;
    }

    /** The text of the settings screen's GDPR dialog: the privacy policy. */
    public final String getGdprContent() {
        return getPrivacyPolicy();
    }

    // Names the player's list and source pickers read (app/player).
    /** Interstitial ad unit (as getAdUnitIdInterstitial()). */
    public final String getInterstitialUnitId() {
        return getAdUnitIdInterstitial();
    }

    /** The ads network (as getDefaultNetwork()). */
    public final String getDefaultNetworkAds() {
        return getDefaultNetwork();
    }

    /** 1 = let the user pick the server (as getServerDialogSelection()). */
    public final int getServerDialogEnabled() {
        return getServerDialogSelection();
    }

    /** 1: the home cards are drawn raised and rounded (enable_shadows; MovieRowAdapter's card style). */
    public final int getAdsEnabled() {
        return getEnableShadows();
    }

    /** 1: the row adapters use the alternative layout (the name the adapters read; = layoutFlag()). */
    public final int getLayoutMode() {
        return getEnableLayoutChange();
    }

    /** 1: cards drawn raised and rounded (the name the episode and related rows read; = getAdsEnabled()). */
    public final int getCardStyle() {
        return getEnableShadows();
    }

    /** "server_dialog_selection" as the series launch reads it: 1 lets the user pick the episode's source first. */
    public final int getSourceChooser() {
        return serverDialogSelection;
    }

    /** 1: a free title asks a non-premium user to watch an ad first (the anime screen's names for wachAdsToUnlock). */
    public final int getAdsMode() {
        return getWachAdsToUnlock();
    }

    public final int getAdsToPlay() {
        return getWachAdsToUnlock();
    }

    /** The text shown to a non-premium user (as premiumMessage()). */
    public final String getMessage() {
        return getCustomMessage();
    }

    public final String getPremiumInfo() {
        return getCustomMessage();
    }

    // Links the settings screen opens; the backend's settings carry neither, so they are null as an
    // unset field is, and the screen uses its own fallback address.
    public final String getAboutUrl() {
        return null;
    }

    public final String getSubscriptionUrl() {
        return null;
    }

    // The ad config the trailer screen hands the resolver as PAL signals: the backend's settings
    // carry none, so it is null as an unset field is, and no signals are attached.
    public final String getAdConfig() {
        return null;
    }

    /** 1: the live channel's server chooser offers the external players (enable_vlc), as getPlayerChooser. */
    public final int getAlternativePlayer() {
        return getEnableVlc();
    }

    /** "IMDB": credits come from TMDB (the series screen's name for getDefaultCastOption()). */
    public final String getSourceName() {
        return getDefaultCastOption();
    }

    // The {code} path value of the panel API (every Repository endpoint takes @Path("code")) under the
    // names its callers read: the key the splash stores under "YOUR_API_KEY" (SplashConfigCallback),
    // which settings.AppSettings2 fills in through setApiCode when it loads the stored settings.
    // Transient: Gson leaves them out of the server's settings answer.
    public transient String apiKey;
    public transient String apiToken;
    public transient String token;
    public transient String id;
    /** The {code} value as the series episode-comments dialog reads it (DetailsMenuItemListener). */
    public transient String userId;
    /** The {code} value as the player's episode list passes it to getMovieResumeShow (StreamListAdapter). */
    public transient String profileId;
    /** The {code} value as the anime episode comments reload passes it (app.dralavan.listeners.RequestCallback). */
    public transient String accountId;

    public final String getQueryParam() {
        return apiKey;
    }

    /** Sets the {code} value under each of its names; purchase_key is the name the paging sources and getApiToken() read it by. */
    public final void setApiCode(String code) {
        this.apiKey = code;
        this.apiToken = code;
        this.token = code;
        this.id = code;
        this.userId = code;
        this.profileId = code;
        this.purchaseKey = code;
        this.accountId = code;
        this.accessToken = code;
    }


    // The home rows' switches (HomeContentObserver). Where the backend has no key of its own, the switch is
    // read from a key named after it; absent (null), a row shown when the switch is 1 stays shown, so only
    // a backend that sends 0 hides it.
    @Expose
    @SerializedName("show_genres")
    private Integer showGenres;
    @Expose
    @SerializedName("show_genre_entries")
    private Integer showGenreEntries;
    @Expose
    @SerializedName("show_movies")
    private Integer showMovies;
    @Expose
    @SerializedName("show_series")
    private Integer showSeries;
    @Expose
    @SerializedName("show_featured")
    private Integer showFeatured;
    @Expose
    @SerializedName("show_section10")
    private Integer showSection10;
    @Expose
    @SerializedName("hide_latest")
    private int hideLatest;

    public final int getShowGenres() {
        return showGenres == null ? 1 : showGenres;
    }

    public final int getShowGenreEntries() {
        return showGenreEntries == null ? 1 : showGenreEntries;
    }

    public final int getShowMovies() {
        return showMovies == null ? 1 : showMovies;
    }

    public final Integer getShowSeries() {
        return showSeries == null ? Integer.valueOf(1) : showSeries;
    }

    public final int getShowFeatured() {
        return showFeatured == null ? 1 : showFeatured;
    }

    public final int getShowSection10() {
        return showSection10 == null ? 1 : showSection10;
    }

    /** 1 hides the latest live-streaming row (absent: shown). */
    public final int getHideLatest() {
        return hideLatest;
    }

    // The player's episode list and the series rows' switches (handlers2 EpisodeItemClickListener, DetailsMenuItemListener):
    // the backend has no key of its own, so each is read from a key named after it; absent, streaming and resume stay on.
    @Expose
    @SerializedName("stream_blocked")
    private Integer streamBlocked;
    @Expose
    @SerializedName("resume_disabled")
    private Integer resumeDisabled;

    @Expose
    @SerializedName("developer_url")
    private String developerUrl;
    @Expose
    @SerializedName("promo_url")
    private String promoUrl;

    /** The about dialog's "more apps" page (handlers2 ClickDispatcher kind 1); absent: "" (the fixed page opens). */
    public final String getDeveloperUrl() {
        return developerUrl == null ? "" : developerUrl;
    }

    /** The home screen's promo link (handlers2 ClickDispatcher kind 2); absent: null (the tap does nothing). */
    public final String getPromoUrl() {
        return promoUrl;
    }

    /** Interstitial ad unit, under the name the player's live-TV ad dialog reads (handlers2 AdDialogClickListener). */
    public final String getInterstitialAdUnitId() {
        return getAdUnitIdInterstitial();
    }

    @Expose
    @SerializedName("account_mode")
    private Integer accountMode;

    /** Whose id keys the resume points of the series rows (DetailsMenuItemListener: 1 = the account's, else the profile's); absent: 0. */
    public final int getAccountMode() {
        return accountMode == null ? 0 : accountMode;
    }

    /** 1: resume points are kept on the device (= resume_offline), as the series screen's continue-watching block reads it. */
    public final int getFeatureFlag() {
        return getResumeOffline();
    }

    /** 1: a tap on an episode of the player's list does nothing (absent: 0). */
    public final int getStreamBlocked() {
        return streamBlocked == null ? 0 : streamBlocked;
    }

    /** 1: the episode rows show no resume progress (absent: 0). */
    public final int getResumeDisabled() {
        return resumeDisabled == null ? 0 : resumeDisabled;
    }

    /** 1 shows the latest live-streaming row: the backend's live-streaming switch. */
    public final int getShowLatestStreaming() {
        return getStreaming();
    }

    /** 1: live-streaming entries are dropped from the home slider (live streaming is off). */
    public final int getHideStreaming() {
        return getStreaming() == 1 ? 0 : 1;
    }

    /** 1 builds the genre/movie/cast rows of the home screen: the backend's custom home content switch. */
    public final int getShowCategoryRows() {
        return getEnableCustomContent();
    }

    /** 1 rotates the home slider by itself. */
    public final int getEnableAutoScroll() {
        return getEnableDynamicSlider();
    }

    /** Where cast credits come from ("IMDB" hides the home cast row). */
    public final String getMetadataSource() {
        return getDefaultCastOption();
    }

    /** The favourites mode of the list fragments: 1 = the signed-in user's list comes from the backend (favoriteonline). */
    public final int mode() {
        return getFavoriteOnline();
    }

    /** 1: server rows of the pick dialog show the server's language after its name (enablelangsinservers). */
    public final int getShowLanguageInServers() {
        return getEnableLangsInServers();
    }

    /** 1: server rows show the source's description after its label: the same server-row switch (enablelangsinservers). */
    public final int getServerDescriptionEnabled() {
        return getEnableLangsInServers();
    }

    /** 1: watch progress is read from the local store, else from the backend (resume_offline). */
    public final int getLocalHistory() {
        return getResumeOffline();
    }

    /** 1: the detail screens open the player chooser (VLC, MX, Web Video Caster, the app's) instead of the app's player (enable_vlc). */
    public final int getMirrorMode() {
        return getEnableVlc();
    }

    /** 1: the secondary player (the chooser) plays, else the default player (as getMirrorMode()). */
    public final int getPlayerType() {
        return getEnableVlc();
    }

    /** 1: the resume point is read from the local store (resume_offline, as getLocalHistory()). */
    public final int getLocalResume() {
        return getResumeOffline();
    }

    /** 1: the latest-episode cards are drawn raised and rounded (VideoAdController's name; = getCardStyle()). */
    public final int getLayoutStyle() {
        return getCardStyle();
    }

    /** The link the Home banner opens (custom_banner_image_link; playback.MultiActionClickListener kind 2 = BannerClickListener). */
    public final String getExternalLink() {
        return getCustomBannerImageLink();
    }

    /** The custom message a notice dialog shows (custom_message, as noticeText()). */
    public final String getNoticeMessage() {
        return getCustomMessage();
    }

    /** Base path put before a TMDB profile/poster path when credits come from TMDB (imdb_cover_path). */
    public final String getImageBaseUrl() {
        return getImdbCoverPath();
    }

    /** The resolver key ServerPickListener2 hands LinkResolver.apiKey (hxfile_api_key, as getResolverKey()). */
    public final String getMirrorUrl() {
        return hxfileApiKey;
    }

    /** The resolver key a series cast-type stream hands LinkResolver.provider (QualityPickListener; hxfile_api_key, as getResolverKey()). */
    public final String getCastKey() {
        return hxfileApiKey;
    }

    /** No setting names a preferred host: null, as an unset field is, so LinkResolver keeps its own choice. */
    public final String getPreferredHost() {
        return null;
    }

    /** 1: a stream asks which player plays it (enable_vlc, as getMirrorMode()), else it plays in the app's player. */
    public final int getStreamMode() {
        return getEnableVlc();
    }

    // Names the Home episode rows' and drawer's listeners read (app/home, app/ui/home, EpisodeViewBinder).
    /** "webview_link": the page the web-view ad shows before a title plays (as getAdWebViewUrl()). */
    public final String getWebViewUrl() {
        return getWebviewLink();
    }

    /** "enable_webview": 1 shows the web-view ad (episode_webview) before a title plays. */
    public final int isWebViewPlayer() {
        return getEnableWebview();
    }

    public final int getWebviewAdsBeforePlay() {
        return getEnableWebview();
    }

    /** "forcewatchbyauth": playing needs a signed-in user (as getLoginRequired()). */
    public final int isLoginRequired() {
        return getForceWatchByAuth();
    }

    /** "vidsrc": 1 plays titles in the embed page (vidsrc.xyz) the callers build. */
    public final int isEmbedMode() {
        return getVidsrc();
    }

    public final int getEmbedPlayer() {
        return getVidsrc();
    }

    /** "enable_vlc": 1 offers the player chooser (VLC, MX Player, Web Video Caster, built-in) before a stream plays. */
    public final int getExternalPlayerChooser() {
        return getEnableVlc();
    }

    public final int getShowPlayerChooser() {
        return getEnableVlc();
    }

    public final int getExternalPlayerDialog() {
        return getEnableVlc();
    }

    public final int getMultiPlayerMode() {
        return getEnableVlc();
    }

    /** "server_dialog_selection": 1 lets the user pick one of the stream's sources/qualities (as getServerDialog()). */
    public final int getSourceQualityDialog() {
        return getServerDialogSelection();
    }

    public final int getQualityPicker() {
        return getServerDialogSelection();
    }

    /** "enable_previews": 1 plays the title's preview (preview path, trailer) instead of its streams. */
    public final int getPreviewMode() {
        return getEnablePreviews();
    }

    /** The text the premium dialog shows a non-premium user (custom_message, as getPremiumMessage()). */
    public final String getPremiumText() {
        return getCustomMessage();
    }

    /** The ad network of the rewarded ad (default_network, as getAdProvider()). */
    public final String getAdsProvider() {
        return getDefaultNetwork();
    }

    // The Home screen's link buttons. JUDGMENT: the backend's link keys are the social ones; which
    // button opens which can't be told from the code: title -> facebook_url, settings button -> instagram_url.
    public final String getHomeLink() {
        return getFacebookUrl();
    }

    public final String getPrimaryLinkUrl() {
        return getInstagramUrl();
    }

    // The drawer's verify-email switches (EpisodeViewBinder); no backend key of their own: read from keys
    // named after them. Absent, the verify button shows (with email_verify 1) and the verify dialog is on.
    @Expose
    @SerializedName("show_verify_button")
    private Integer showVerifyButton;
    @Expose
    @SerializedName("disable_verify_dialog")
    private int disableVerifyDialog;

    public final int getShowVerifyButton() {
        return showVerifyButton == null ? 1 : showVerifyButton;
    }

    public final int getDisableVerifyDialog() {
        return disableVerifyDialog;
    }

    // Names the handlers read (g3-handlers): the help and website links of the login screen are the
    // backend's "url"; the about dialog's version is the backend's "latestVersion"; the web ad page
    // before a title is "webview_link".
    public final String getHelpUrl() {
        return getUrl();
    }

    public final String getWebsiteUrl() {
        return getUrl();
    }

    public final String getAppVersion() {
        return getLatestVersion();
    }

    public final String getAdsUrl() {
        return getWebviewLink();
    }

    /** 1: the verify-email dialog is not offered (disable_verify_dialog; the home drawer's name). */
    public final int getVerificationDisabled() {
        return getDisableVerifyDialog();
    }

    /** 1: the filmography cards are drawn raised and rounded (the cast screen's name for getCardStyle()). */
    public final int getThemeFlag() {
        return getCardStyle();
    }

    /** The {code} (purchase_key) under the name the search model reads it by (getProfile().getKey()). */
    public final String getKey() {
        return getPurchaseKey();
    }

    /** The {code} under the name the latest-episodes row sends it by (EpisodeAdapter.markWatched); set by setApiCode. */
    public transient String accessToken;

    /** 1: a tap on a latest-episode row of Home does nothing (the rows' play listener's name for getStreamBlocked()). */
    public final int getStreamsDisabled() {
        return getStreamBlocked();
    }

    /** 1: downloads are off ("enable_download" is 0; the history rows' download button then does nothing). */
    public final int getDownloadsDisabled() {
        return getEnableDownload() == 0 ? 1 : 0;
    }

    /** 1: downloading needs a signed-in user (the same "forcewatchbyauth" switch as getLoginRequired(), as the anime episode rows read it). */
    public final int getLoginRequiredForDownload() {
        return getLoginRequired();
    }

    /** 1: the series screen's poster is blurred (the series screen's name for the blur switch, getEnableBlur()). */
    public final int getPlanType() {
        return getEnableBlur();
    }

    /** 1: the series screen asks the server whether the title is a favourite (the series screen's name for getFavoriteOnline()). */
    public final int isVipOnly() {
        return getFavoriteOnline();
    }

    /** The page the drawer's subscribe button opens in the app (SubscribeClickListener); no other key holds it:
     *  absent (null), the listener opens its own default page. */
    @SerializedName("subscribe_url")
    @Expose
    private String subscribeUrl;

    public final String getSubscribeUrl() {
        return subscribeUrl;
    }

    /** 1: a picked stream first offers the player chooser (the continue-watching source choosers' name for the
     *  external players switch, as getExternalPlayerChooser()). */
    public final int getStreamSelectionMode() {
        return getEnableVlc();
    }

    /** "enable_webview": 1 shows the web-view ad before a channel plays (the live play button's name, as isWebViewPlayer()). */
    public final int getWebViewMode() {
        return getEnableWebview();
    }

    /** "wach_ads_to_unlock": 1 offers a non-premium user the subscribe dialog before a free channel (the live play button's name). */
    public final int getSubscriptionPrompt() {
        return getWachAdsToUnlock();
    }

    /**
     * The list source mode app.catalog.ListProvider.loadEntries reads (1 = local entries by list key).
     * No backend setting carries it, so it is 0: the entries are asked of the backend by settings id.
     */
    public final int getMode() {
        return 0;
    }

    /** The key of the local list (ListProvider, mode 1); no backend setting carries it. */
    public final String getListKey() {
        return null;
    }

    /** 1: playing a title of the player's next-titles row needs a signed-in user (the "forcewatchbyauth" switch, getLoginRequired()). */
    public final int getLevel() {
        return getLoginRequired();
    }

    /** The Home drawer's other link buttons (as getHomeLink(), getPrimaryLinkUrl()): the remaining social
     *  keys, in their order; support -> telegram_url, the splash button's link -> twitter_url. */
    public final String getSecondaryLinkUrl() {
        return getTwitterUrl();
    }

    public final String getSupportUrl() {
        return getTelegramUrl();
    }

    /** 1: downloads are off (the series rows' download button's name for getDownloadsDisabled()). */
    public final int getDisableDownload() {
        return getDownloadsDisabled();
    }

    /** 1: downloading needs a signed-in user (the series rows' name for getLoginRequiredForDownload()). */
    public final int getLoginToDownload() {
        return getLoginRequiredForDownload();
    }

    /** "enable_vlc": a picked stream offers the external players (the continue-watching rows' name). */
    public final int getExternalPlayerEnabled() {
        return getEnableVlc();
    }

    /** 1: the user picks the player before a stream plays (the home rows' server pickers' name for "enable_vlc", as getPlayerType()). */
    public final int playerType() {
        return getEnableVlc();
    }

    /** The rewarded ad unit (the home player's rewarded-ad reload's name for getAdUnitIdRewarded()). */
    public final String getRewardedUnitId() {
        return getAdUnitIdRewarded();
    }

    /** 1: the user picks one of the sources by name (the continue-watching resolver's name for "server_dialog_selection"). */
    public final int getQualitySelection() {
        return getServerDialogSelection();
    }

    /** 1: a tap on an episode of the player's list does nothing (the list's click listener's name for getStreamBlocked()). */
    public final int getStreamingDisabled() {
        return getStreamBlocked();
    }

    /** 0 hides the comments entry of an episode's menu (the player's episode rows' name for getEnableComments()). */
    public final int getCommentsEnabled() {
        return getEnableComments();
    }

    /** 1: the user picks the player before a latest episode plays (the episode rows' quality pick's name for "enable_vlc", as getPlayerType()). */
    public final int getPlayerPicker() {
        return getEnableVlc();
    }
}
