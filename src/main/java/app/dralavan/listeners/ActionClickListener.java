/*
 * Routes one click to one of four behaviors, picked by the int action fixed at construction.
 * Context and item are stored untyped and cast to the types each branch needs. Action 0 shares an
 * anime title from its details activity, action 1 runs account verification steps from the home
 * fragment, and action 2 walks a chain of playback gates for a media item. Every other value
 * reopens the details screen that matches a title's type. A caller must pair each action with
 * matching object types, because a mismatch fails with a ClassCastException only when the view is
 * clicked.
 */
package app.dralavan.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.users.PhoneAuthActivity;

import androidx.paging.PagedList;
import dialogs.DialogFactory;
import app.download.ConfirmClickListener;
import app.ui.home.HomeFragment;
import account.DeleteAccountData;
import model2.MediaItem;
import media.MediaTitle;
import app.home.AdCountdownTimer;
import app.home.VideoAdController;
import app.ui.listeners.DialogActionListener;
import app.util2.AppUtils;
import app.ui.handlers2.DismissListener;
import app.util2.DialogUtils;
import windows.WindowUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Cast per branch: MediaTitle for action 0 and the default branch, DeleteAccountData for 1,
     * MediaItem for 2.
     */
    public final Parcelable item;
    /**
     * Held as Object because the branches need different types: an AnimeDetailsActivity, a
     * HomeFragment, a VideoAdController.VideoAdListener, or a Context that is also an Activity.
     */
    public final Object context;
    public final int action;

    /**
     * Fixes action 3, which no case names, so clicks always take the default branch and reopen a
     * details screen; the context must be an Activity because that branch casts it to one.
     */
    public ActionClickListener(Context context,
                               MediaTitle mediaItemParcelable) {
        this.action = 3;
        this.item = mediaItemParcelable;
        this.context = context;
    }

    /**
     * General form: option 0, 1 and 2 select the named cases, and any other value behaves like the
     * two-argument constructor.
     */
    public ActionClickListener(Object activity,
                               Parcelable model, int option) {
        this.action = option;
        this.context = activity;
        this.item = model;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AnimeDetailsActivity contextActivity =
                        (AnimeDetailsActivity) this.context;
                // Passes the activity's settings and the literal type "anime" along with the
                // title.
                AppUtils.shareMedia(contextActivity,
                        (MediaTitle) this.item,
                        contextActivity.settings, "anime");
                return;
            case 1:
                HomeFragment contextFragment = (HomeFragment) this.context;
                DeleteAccountData model = (DeleteAccountData) this.item;
                
                
                PagedList.Config
                cond = HomeFragment.adRequestConfig;
                
                
                // Checks run in a fixed order and the first match wins: an already verified
                // account gets a toast, phone verification opens the phone screen, and email
                // verification shows a dialog. If none applies, the click does nothing.
                if (model.getVerified() == 1) {
                    Toast.makeText(
                            contextFragment.requireActivity(),
                            R.string.your_account_is_already_verified,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                
                
                // Phone verification is checked before email, so a config with both set to 1 opens
                // the phone screen and never shows the email dialog.
                if (contextFragment.remoteConfig.get().getPhoneVerification() == 1) {
                    contextFragment.startActivity(
                            new Intent(contextFragment.requireActivity(),
                                    PhoneAuthActivity.class));
                    // Finishing the hosting activity removes it from the back stack as the phone
                    // screen starts.
                    contextFragment.requireActivity().finish();
                    return;
                }
                
                // The email dialog needs verification not disabled and email verification equal to
                // 1; a disabled value of 1 suppresses it even when email verification is 1.
                if (contextFragment.remoteConfig.get().getVerificationDisabled() != 1 &&
                        contextFragment.remoteConfig.get().getEmailVerification() == 1) {
                    contextFragment.showEmailVerifyDialog();
                    return;
                }
                return;
            case 2:
                VideoAdController.VideoAdListener contextListener =
                        (VideoAdController.VideoAdListener) this.context;
                MediaItem mediaItem = (MediaItem) this.item;
                VideoAdController videoAdController = contextListener.videoAdController;
                
                // The gates below run top to bottom and each one returns, so their order decides
                // the outcome; disabled streams end here with no message.
                if (videoAdController.settings
                        .get().getStreamsDisabled() == 1) {
                    return;
                }
                
                // Only a missing session token blocks here, and only when the login requirement is
                // 1.
                if (videoAdController.settings
                        .get().getLoginRequired() == 1 &&
                        videoAdController.session.get()
                                .getToken() == null) {
                    Toast.makeText(
                            videoAdController.context,
                            R.string.you_must_be_logged_in_to_watch_the_stream,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                
                // Any value other than 1, including 0, counts as not enabled.
                if (mediaItem.getStreamEnabled() != 1) {
                    Context context = videoAdController.context;
                    Toast.makeText(
                            context,
                            context.getString(
                                    R.string.stream_is_currently_not_available_for_this_media),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                
                // An empty link stops here, before any ad or premium dialog appears.
                if (mediaItem.getLink().isEmpty()) {
                    
                    DialogUtils.showErrorDialog(videoAdController.context);
                    return;
                }
                
                // A premium item watched by a premium user plays at once and skips every ad step
                // below.
                if (mediaItem.getPremium().intValue() == 1 &&
                        videoAdController.castManager.premium() ==
                                1) {
                    videoAdController.session.get();
                    contextListener.playMedia(mediaItem);
                    return;
                }
                
                // This check sits before the unlock and free-play checks. With this flag at 1,
                // every item not handled above goes through the countdown dialog, including free
                // items and free items watched by premium users.
                if (videoAdController.settings
                        .get().getWebviewAds() == 1) {
                    Dialog dialog = new Dialog(
                            videoAdController.context);
                    WindowManager.LayoutParams layoutParams =
                            new android.view.WindowManager.LayoutParams();
                                    // ColorDrawable(0) is fully transparent, so only the layout's
                                    // own background shows.
                                    DialogFactory.setUpDialog(dialog, 1, R.layout.episode_webview, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    // Copies the dialog window's current attributes first so the three changes
                    // below keep its other settings; 80 is Gravity.BOTTOM and -1 is MATCH_PARENT
                    // for both sizes.
                    WindowUtils.copyAttributes(dialog, layoutParams);
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    // The started timer is kept on the controller, replacing any reference from an
                    // earlier click, and receives the listener, the dialog and the item.
                    videoAdController.countDownTimer =
                            new AdCountdownTimer(
                                    contextListener, dialog,
                                    mediaItem).start();
                    dialog.show();
                    // Attributes are applied after show(), once the dialog's window is displayed.
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                
                // Reached only for a free item when the user is not premium and unlocking by ads
                // is on; the dialog offers watching ads, going pro, or closing.
                if (videoAdController.settings
                        .get().getWatchAdsToUnlock() == 1 && mediaItem.getPremium()
                        .intValue() != 1 &&
                        videoAdController.castManager.premium() ==
                                0) {
                    Dialog dialog =
                            new Dialog(videoAdController.context);
                    WindowManager.LayoutParams layoutParams =
                            new android.view.WindowManager.LayoutParams();
                                     DialogFactory.setUpDialog(dialog, 1, R.layout.dialog_subscribe, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.copyAttributes(dialog, layoutParams);
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    // Each button gets its own listener bound to this dialog, so any of them can
                    // act on it or close it.
                    dialog.findViewById(
                            R.id.view_watch_ads_to_play).setOnClickListener(
                            new ConfirmClickListener(contextListener, mediaItem,
                                    dialog, 2));
                    dialog.findViewById(
                            R.id.text_view_go_pro).setOnClickListener(
                            new DialogActionListener(4, contextListener,
                                    dialog));
                    dialog.findViewById(
                            R.id.bt_close).setOnClickListener(
                            new DismissListener(dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                
                // With unlocking by ads off, a free item plays for anyone.
                if (videoAdController.settings
                        .get().getWatchAdsToUnlock() == 0 &&
                        mediaItem.getPremium().intValue() == 0) {
                    contextListener.playMedia(mediaItem);
                    return;
                }
                
                // For a free item this is reached only when the unlock flag is not 0, so a premium
                // user still plays it directly.
                if (videoAdController.castManager.premium() ==
                        1 && mediaItem.getPremium().intValue() == 0) {
                    contextListener.playMedia(mediaItem);
                    return;
                }
                
                // Fallback for every remaining case. For example, a premium item for a non-premium
                // user with web view ads off fails each check above and shows the premium info
                // dialog.
                DialogUtils.showPremiumDialog(
                        videoAdController.context,
                        videoAdController.settings.get()
                                .getPremiumInfo());
                return;
            default:
                // Reopen the details screen that matches the media type
                MediaTitle mediaItemParcelable =
                        (MediaTitle) this.item;
                // The cast to Activity below means this Context must be an Activity.
                Context context = (Context) this.context;
                // Only "movie", "anime" and "serie" are handled; any other type, or null, starts
                // nothing and leaves the current screen open.
                if ("movie".equals(mediaItemParcelable.getType())) {
                    ((Activity) context).finish();
                    // The current screen is finished first, then the new one starts with the title
                    // under the extra key "movie", the key used for all three types.
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.putExtra("movie", mediaItemParcelable);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
                else if ("anime".equals(mediaItemParcelable.getType())) {
                    ((Activity) context).finish();
                    Intent intent = new Intent(context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", mediaItemParcelable);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
                else if ("serie".equals(mediaItemParcelable.getType())) {
                    ((Activity) context).finish();
                    Intent intent = new Intent(context, SerieDetailsActivity.class);
                    intent.putExtra("movie", mediaItemParcelable);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
        }
    }
}
