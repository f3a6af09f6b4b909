/*
 * Handles a tap inside a dialog for one of two kinds of list row, chosen by actionCode. Code 0
 * expects a PlaybackHelper movie row holding a MediaTitle. Any other code expects a
 * RefreshDispatcher cast-menu row holding a MediaItem. The casts fail when the row and the item
 * don't match the code.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.home.RefreshDispatcher;
import settings.AppSettings2;
import app.util2.AppUtils;
import media.MediaTitle;
import model2.MediaItem;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionCode;
    public final RecyclerView.ViewHolder viewHolder;
    public final Parcelable parcelable;
    public final Dialog dialog;


    public DialogClickListener(RecyclerView.ViewHolder viewHolder, Parcelable parcelable, Dialog dialog, int action) {
        this.actionCode = action;
        this.viewHolder = viewHolder;
        this.parcelable = parcelable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionCode){
            case 0:
                PlaybackHelper.MovieViewHolder mvvHld = (PlaybackHelper.MovieViewHolder) this.viewHolder;
                Parcelable parcelable = this.parcelable;
                MediaTitle mediaItem = (MediaTitle) parcelable;
                PlaybackHelper owner = mvvHld.owner;
                PlayerHost plyHst = owner.playerActivity;
                ((EasyPlexMainPlayer) plyHst).hideLoadingIndicator();
                Context ctx = owner.context;
                String strSt = ctx.getString(R.string.admob);
                final AppSettings2 settingsPrefs = owner.settingsHelper;

                // An interstitial loads only when the configured default ad network equals the
                // admob string resource; a null setting compares unequal. PendingAction is the
                // load callback and receives the owner and the title. The dialog is dismissed
                // whether or not an ad loads.
                if (strSt.equals(settingsPrefs.loadConfig().getDefaultNetworkAds())) {
                    ((EasyPlexMainPlayer) plyHst).hideLoadingIndicator();
                    AdRequest adReq = new AdRequest.Builder().build();
                    InterstitialAd.load(ctx, settingsPrefs.loadConfig().getInterstitialUnitId(), adReq, new PendingAction(owner, mediaItem));
                }
                dialog.dismiss();
                break;
            default:
                RefreshDispatcher.CastMenuHost cstHolder = (RefreshDispatcher.CastMenuHost) this.viewHolder;
                Parcelable itm = this.parcelable;
                MediaItem _mediaItem = (MediaItem) itm;
                RefreshDispatcher rclad = cstHolder.owner;
                Context prCont = rclad.context;
                // The item id goes as a string together with the item itself. The dialog is then
                // hidden rather than dismissed, so it stays attached and can be shown again.
                String cmdId = String.valueOf(_mediaItem.getId());
                AppUtils.openMedia(prCont, cmdId, _mediaItem);
                dialog.hide();
                break;
        }
    }
}
