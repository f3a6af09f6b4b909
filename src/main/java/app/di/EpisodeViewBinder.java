/*
 * One object serves three roles, chosen by what the constructor stores in target. Built with a
 * HomeFragment, it is an RxJava Observer: onNext fills the navigation drawer header from a
 * DeleteAccountData account, and onError switches the header to the logged-out look. Built with
 * Resources, it is a media3 TrackNameProvider: getTrackName classifies the format, while
 * languageLabel, roleLabel and joinLabels build localized label parts and merge them. Built with
 * an AppComponent, it injects an EpisodeDetailsActivity. Each method casts target to the type its
 * role needs, so calling a method that belongs to another role throws ClassCastException.
 */
package app.di;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TrackNameProvider;

import com.elsator.R;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import java.util.Locale;

import app.dralavan.listeners.ActionClickListener;
import app.ui.billing.PaypalObserver;
import app.ui.common.DefaultPaymentObserver;
import app.ui.home.ExpiryObserver;
import app.ui.home.HomeFragment;
import app.ui.home.StatusObserver;
import app.ui.listeners.ConfirmActionListener;
import app.ui.listeners.MediaActionClickListener;
import app.util2.AppUtils;
import dagger.android.AndroidInjector;
import io.reactivex.rxjava3.disposables.Disposable;
import account.DeleteAccountData;
import io.reactivex.rxjava3.core.Observer;

public final class EpisodeViewBinder implements AndroidInjector, TrackNameProvider, Observer {
    /**
     * Holds a HomeFragment, Resources or AppComponent; it is final, so it is never reassigned
     * after construction.
     */
    public final Object target;

    /**
     * Null is not rejected here, unlike in the Resources constructor; the cast inside whichever
     * method is used decides whether the target fits.
     */
    public EpisodeViewBinder(Object obj) {
        this.target = obj;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        // Both casts throw ClassCastException unless the event is a DeleteAccountData and this
        // binder was built around a HomeFragment.
        DeleteAccountData account = (DeleteAccountData)obj;
        HomeFragment homeFragment = (HomeFragment)this.target;
        // The logged-in flag is set before any view work, so readers of featureFlags see the
        // session as active even if a later view call throws.
        homeFragment.featureFlags.loggedIn.set(true);
        homeFragment.accountManager.setAccount(account);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE throughout this class.
        homeFragment.drawerHeaderBinding.loggedOutLayout.setVisibility(8);
        // A premium value of 1 hides the upgrade button and any other value shows it; the premium
        // block further down sets the button again.
        homeFragment.drawerHeaderBinding.upgradeButton.setVisibility(account.getPremium().intValue() == 1 ? 8 : 0);
        // Only premium accounts start a billing fetch. The payment method string picks which fetch
        // runs and which observer watches its result. Each observer is tied to the host activity's
        // lifecycle through requireActivity(), which throws if the fragment is detached.
        if (account.getPremium().intValue() == 1) {
            // A null or empty payment method falls back to the expiration fetch with
            // DefaultPaymentObserver. The comparisons below are case-sensitive, so "PayPal" takes
            // the final else branch.
            if (account.getPaymentMethod() == null || account.getPaymentMethod().isEmpty()) {
                homeFragment.billing.fetchExpiration();
                homeFragment.billing.expiration.observe(homeFragment.requireActivity(), new DefaultPaymentObserver(homeFragment, 1));
            } else if ("paypal".equals(account.getPaymentMethod())) {
                homeFragment.billing.fetchExpiration();
                homeFragment.billing.expiration.observe(homeFragment.requireActivity(), new PaypalObserver(homeFragment, 1));
            } else if ("stripe".equals(account.getPaymentMethod())) {
                // Stripe needs both the customer and the status fetched, but only stripeStatus is
                // observed.
                homeFragment.billing.fetchStripeCustomer();
                homeFragment.billing.fetchStripeStatus();
                homeFragment.billing.stripeStatus.observe(homeFragment.requireActivity(), new StatusObserver(homeFragment, 0));
            } else {
                homeFragment.billing.fetchExpiration();
                homeFragment.billing.expiration.observe(homeFragment.requireActivity(), new ExpiryObserver(homeFragment, 0));
            }
            homeFragment.drawerHeaderBinding.subscriptionStatus.setVisibility(0);
        }
        homeFragment.accountManager.setAccount(account);
        homeFragment.drawerHeaderBinding.loggedOutLayout.setVisibility(8);
        homeFragment.drawerHeaderBinding.userName.setVisibility(0);
        homeFragment.drawerHeaderBinding.userEmail.setVisibility(0);
        homeFragment.drawerHeaderBinding.userEmail.setVisibility(0);
        homeFragment.drawerHeaderBinding.accountDetails.setVisibility(0);
        homeFragment.drawerHeaderBinding.accountActions.setVisibility(0);
        homeFragment.drawerHeaderBinding.userEmail.setText(account.getEmail());
        // The selected profile's name and avatar are used only when the account has at least one
        // profile and the main_account preference is false, which is its default. Otherwise the
        // account's own name and avatar are used. The drawer and toolbar avatars always show the
        // same image.
        if (!account.getProfiles().isEmpty() && !homeFragment.sharedPrefs.getBoolean("main_account", false)) {
            homeFragment.drawerHeaderBinding.userName.setText(homeFragment.accountManager.getSelectedProfile().getName());
            AppUtils.loadImage(homeFragment.requireActivity(), homeFragment.drawerHeaderBinding.userAvatar, homeFragment.accountManager.getSelectedProfile().getAvatar());
            AppUtils.loadImage(homeFragment.requireActivity(), homeFragment.binding.navHeader.toolbarAvatar, homeFragment.accountManager.getSelectedProfile().getAvatar());
        } else {
            homeFragment.drawerHeaderBinding.userName.setText(account.getName());
            AppUtils.loadImage(homeFragment.requireActivity(), homeFragment.drawerHeaderBinding.userAvatar, account.getAvatar());
            AppUtils.loadImage(homeFragment.requireActivity(), homeFragment.binding.navHeader.toolbarAvatar, account.getAvatar());
        }
        // Verified means exactly 1; any other value, such as 0 or 2, gets the unverified icon and
        // counts as unverified for the dialog below.
        final boolean verified = account.getVerified() == 1;
        final int iconRes = verified ? R.drawable.ic_verified_user : R.drawable.ic_verified_user_unverified;
        homeFragment.drawerHeaderBinding.verifiedIcon.setImageResource(iconRes);
        // The listener captures this account object, so a later onNext replaces it with a new
        // listener bound to the newer account.
        homeFragment.drawerHeaderBinding.verifyEmailButton.setOnClickListener(new ActionClickListener(homeFragment, account, 1));
        // The verify button needs both remote settings at 1; with showVerifyButton 1 and
        // emailVerification 0 it stays hidden.
        if (homeFragment.remoteConfig.getSettings().getShowVerifyButton() == 1 && homeFragment.remoteConfig.getSettings().getEmailVerification() == 1) {
            homeFragment.drawerHeaderBinding.verifyEmailButton.setVisibility(0);
        } else {
            homeFragment.drawerHeaderBinding.verifyEmailButton.setVisibility(8);
        }
        // The dialog opens on each onNext where the dialog is not disabled, email verification is
        // on and the account is unverified.
        if (homeFragment.remoteConfig.getSettings().getDisableVerifyDialog() != 1 && homeFragment.remoteConfig.getSettings().getEmailVerification() == 1 && !verified) {
            homeFragment.showEmailVerifyDialog();
        }
        // This runs after the earlier premium checks, so it decides the final state: premium 0
        // shows the upgrade button and hides the status, and any non-zero value does the reverse.
        // With premium 2, the earlier check showed the upgrade button and this block hides it
        // again. getPremium() is unboxed, so a null value throws NullPointerException.
        if (account.getPremium() == 0) {
            homeFragment.drawerHeaderBinding.upgradeButton.setVisibility(0);
            homeFragment.drawerHeaderBinding.subscriptionStatus.setVisibility(8);
        }
        else {
            homeFragment.drawerHeaderBinding.upgradeButton.setVisibility(8);
            homeFragment.drawerHeaderBinding.subscriptionStatus.setVisibility(0);
        }
        // Both listeners capture this account, like the verify button's listener does.
        homeFragment.drawerHeaderBinding.subscriptionStatus.setOnClickListener(new ConfirmActionListener(3, homeFragment, account));
        homeFragment.drawerHeaderBinding.profileButton.setOnClickListener(new MediaActionClickListener(3, homeFragment, account));
    }

    @Override
    public String getTrackName(Format format) {
        // Requires the Resources constructor; with any other target this throws
        // ClassCastException.
        Resources resources = (Resources)this.target;
        String mimeType = format.sampleMimeType;
        int bitrate = format.bitrate;
        String trackName = "";
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        String codecs = format.codecs;
        // track type: 2 = video, 1 = audio, -1 = unknown
        int trackType = MimeTypes.getTrackType(mimeType);
        // When the MIME type gives no track type, the type is inferred in this order: a video
        // codec string, then an audio codec string, then dimensions (either width or height set
        // means video), then channel count or sample rate (either set means audio). If none of
        // these is present, the type stays -1.
        if (trackType == -1) {
            if (MimeTypes.getVideoMediaMimeType(codecs) == null) {
                if (MimeTypes.getAudioMediaMimeType(codecs) == null) {
                    if (width == -1 && height == -1) {
                        trackType = (channelCount == -1 && format.sampleRate == -1) ? -1 : 1;
                    } else {
                        trackType = 2;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        if (trackType == 2) {
            // The video label joins role, resolution and bitrate, skipping any part that is
            // unknown (-1). Bitrate is shown in megabits, so 2500000 becomes 2.5f before
            // formatting.
            String videoName = joinLabels(roleLabel(format), (width == -1 || height == -1) ? "" : resources.getString(R.string.exo_track_resolution, new Object[]{Integer.valueOf(width), Integer.valueOf(height)}), (bitrate == -1) ? "" : resources.getString(R.string.exo_track_bitrate, new Object[]{Float.valueOf(((float)bitrate) / 1000000.0f)}));
            if (TextUtils.isEmpty(videoName)) {
                trackName = "";
            } else {
                trackName = videoName;
            }
        } else if (trackType == 1) {
            String channelLabel;
            // Channel labels: an unknown count or one below 1 gives no label, 1 gives mono, 2
            // stereo, 6 or 7 the 5.1 label, 8 the 7.1 label, and any other count such as 3 or 12
            // the generic surround label.
            if (channelCount == -1 || channelCount < 1) {
                channelLabel = "";
            } else if (channelCount == 1) {
                channelLabel = resources.getString(R.string.exo_track_mono);
            } else if (channelCount == 2) {
                channelLabel = resources.getString(R.string.exo_track_stereo);
            } else if (channelCount == 6 || channelCount == 7) {
                channelLabel = resources.getString(R.string.exo_track_surround_5_point_1);
            } else if (channelCount == 8) {
                channelLabel = resources.getString(R.string.exo_track_surround_7_point_1);
            } else {
                channelLabel = resources.getString(R.string.exo_track_surround);
            }
            // The audio label joins the language-with-role part, the channel part and the bitrate
            // part, in that order.
            String audioName = joinLabels(languageLabel(format), channelLabel, (bitrate == -1) ? "" : resources.getString(R.string.exo_track_bitrate, new Object[]{Float.valueOf(((float)bitrate) / 1000000.0f)}));
            if (TextUtils.isEmpty(audioName)) {
                trackName = "";
            } else {
                trackName = audioName;
            }
        } else {
            // Tracks of any other type, such as text, are named by language and role, or else by
            // format.label.
            trackName = languageLabel(format);
        }
        // An empty result falls back to the raw language tag, so "xx" gives the unknown-name
        // string formatted with "xx"; a null or blank tag gives the plain unknown string.
        if (trackName.length() == 0) {
            String language = format.language;
            boolean noLanguage = language == null || language.trim().isEmpty();
            if (!noLanguage) {
                trackName = resources.getString(R.string.exo_track_unknown_name, new Object[]{language});
            } else {
                trackName = resources.getString(R.string.exo_track_unknown);
            }
        }
        return trackName;
    }

    public String languageLabel(Format format) {
        // An empty tag or "und" (undetermined) yields no language name. Otherwise the tag is shown
        // in the display locale, using Locale.Category.DISPLAY only on API 24 and later, where it
        // exists.
        String language = format.language;
        String displayName = TextUtils.isEmpty(language) || "und".equals(language) ? "" : Locale.forLanguageTag(language).getDisplayName(Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault());
        boolean isEmpty = TextUtils.isEmpty(displayName);
        if (!isEmpty) {
            try {
                // Uppercases only the first code point in the display locale, so "français"
                // becomes "Français" and a surrogate pair is kept whole. An index error leaves the
                // name unchanged.
                int offset = displayName.offsetByCodePoints(0, 1);
                Locale locale = Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
                StringBuilder builder = new StringBuilder();
                builder.append(displayName.substring(0, offset).toUpperCase(locale));
                builder.append(displayName.substring(offset));
                displayName = builder.toString();
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
        String role = roleLabel(format);
        // If language and role are both empty, the format's own label is used, and failing that
        // the empty string.
        String joined = joinLabels(displayName, role);
        if (!TextUtils.isEmpty(joined)) {
            return joined;
        }
        if (!TextUtils.isEmpty(format.label)) {
            return format.label;
        }
        return "";
    }

    @Override
    public void inject(Object obj) {
        // Requires the AppComponent constructor; only the activity's four fields are set, each
        // from a provider.
        EpisodeDetailsActivity activity = (EpisodeDetailsActivity)obj;
        AppComponent component = (AppComponent)this.target;
        activity.appConfig = component.remoteConfigProvider.get();
        activity.streamSources = component.accountManagerProvider.get();
        activity.providerConfig = component.sessionManagerProvider.get();
        activity.serieRepository = component.itemManagerProvider.get();
    }

    /**
     * Merges non-empty labels left to right with the exo_item_list pattern, so ("", "A", "B")
     * gives that pattern applied to "A" and "B", and no non-empty label gives "". A null label
     * throws NullPointerException. The cast to Resources happens up front, so the Resources
     * constructor is needed even when nothing gets merged.
     */
    public String joinLabels(String... labels) {
        Resources resources = (Resources)this.target;
        String joined = "";
        for (String label : labels) {
            if (label.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = label;
                } else {
                    joined = resources.getString(R.string.exo_item_list, new Object[]{joined, label});
                }
            }
        }
        return joined;
    }

    @Override
    public void onError(Throwable error) {
        // Any error from the account source clears the logged-in flag set in onNext, hides the
        // account widgets and shows the logged-out layout.
        HomeFragment homeFragment = (HomeFragment)this.target;
        homeFragment.featureFlags.loggedIn.set(false);
        homeFragment.binding.navHeader.toolbarAvatarLayout.setVisibility(8);
        homeFragment.drawerHeaderBinding.upgradeButton.setVisibility(8);
        homeFragment.drawerHeaderBinding.loggedOutLayout.setVisibility(0);
        homeFragment.drawerHeaderBinding.userName.setVisibility(8);
        homeFragment.drawerHeaderBinding.userEmail.setVisibility(8);
        homeFragment.drawerHeaderBinding.userEmail.setVisibility(8);
        homeFragment.drawerHeaderBinding.accountDetails.setVisibility(8);
        homeFragment.drawerHeaderBinding.userAvatar.setVisibility(8);
        homeFragment.drawerHeaderBinding.userName.setText("");
        homeFragment.drawerHeaderBinding.accountActions.setVisibility(8);
        homeFragment.drawerHeaderBinding.accountPanel.setVisibility(8);
    }

    public String roleLabel(Format format) {
        Resources resources = (Resources)this.target;
        // Role parts are added in a fixed order: alternate, supplementary, commentary, captions.
        // Flags 2|8 give the alternate and commentary labels joined. Mask 1088 is 64 plus 1024, so
        // either bit adds the closed-captions label.
        int roleFlags = format.roleFlags;
        String label = "";
        if ((roleFlags & 2) != 0) {
            label = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((roleFlags & 4) != 0) {
            label = joinLabels(label, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            label = joinLabels(label, resources.getString(R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinLabels(label, resources.getString(R.string.exo_track_role_closed_captions)) : label;
    }

    /**
     * Rejects null with NullPointerException, unlike the Object constructor, so a binder built
     * here always has a non-null target.
     */
    public EpisodeViewBinder(Resources resources) {
        if (resources != null) {
            this.target = resources;
            return;
        }
        throw new NullPointerException();
    }
}
