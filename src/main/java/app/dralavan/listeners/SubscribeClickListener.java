/*
 * Decides what a play tap does from three values: the title's premium flag, the user's status from
 * adLoader.premium(), and the adsToPlay setting. Premium users on premium titles play at once.
 * With adsToPlay 1, a non-premium title for a user whose status is 0 opens a subscribe sheet that
 * offers a subscription or watching an ad. Otherwise, free titles play when ads are off or the
 * user is premium, and every remaining case shows the configured premium notice.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.AnimeDismissClickListener;
import app.util2.DialogUtils;
import media.MediaTitle;
import media.SerieItem;
import settings.ui.SubscriptionClickListener;
import windows.WindowUtils;

public final class SubscribeClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaTitle anime;
    public final SerieItem listener;

    public SubscribeClickListener(AnimeDetailsActivity animeDetailsActivity, SerieItem serieItem, MediaTitle mediaTitle) {
        this.activity = animeDetailsActivity;
        this.anime = mediaTitle;
        this.listener = serieItem;
    }

    @Override
    public final void onClick(View view) {
        MediaTitle mediaTitle = this.anime;
        
        // This check runs first, so a premium title for a premium user plays even when adsToPlay
        // is 1.
        if (mediaTitle.getPremium() == 1 && activity.adLoader.premium() == 1) {
            activity.progressTracker.getAuth();
            activity.fetchStreamAndPlay(listener, mediaTitle);
            return;
        } 
        
        // Example: adsToPlay 1, title premium 0 and user status 0 open the sheet. The same title
        // and setting with user status 1 skip the sheet and play in the branch at the end.
        if (activity.settings.loadConfig().getAdsToPlay() == 1 && mediaTitle.getPremium() != 1 && activity.adLoader.premium() == 0) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            // The sheet cannot be cancelled, so it is left through one of its rows: go pro, watch
            // ads, or close.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SubscriptionClickListener(1, activity, dialog));
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogActionClickListener(activity, listener, mediaTitle, dialog, 2));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new AnimeDismissClickListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            return;
        } 
        
        // Example: adsToPlay 0 with a title premium of 0 plays directly, whatever the user's
        // status.
        if (activity.settings.loadConfig().getAdsToPlay() == 0 && mediaTitle.getPremium() == 0) {
            activity.fetchStreamAndPlay(listener, mediaTitle);
        } 
        
        else if (activity.adLoader.premium() == 1 && mediaTitle.getPremium() == 0) {
            activity.fetchStreamAndPlay(listener, mediaTitle);
        } 
        
        else {
            // A premium title for a user whose status is 0 ends here, whatever adsToPlay is.
            DialogUtils.showNotice(activity, activity.settings.loadConfig().getPremiumNotice());
        }
    }
}
