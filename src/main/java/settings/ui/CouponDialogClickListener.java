/*
 * Backs two dialog buttons, and the constructor used fixes the kind and the types of owner and
 * payload. Kind 0 comes from the settings coupon dialog: it reads the code from the EditText at
 * click time and redeems it for the signed-in user, and CouponRedeemCallback handles the answer
 * and closes the dialog. Kind 1 comes from a player movie row: it pauses playback, starts loading
 * an AdMob interstitial when that is the configured default ad network, and closes its dialog.
 */
package settings.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.catalog.ConfigHolder;
import app.player.AdLoadCallback;
import app.player.PlayerHost;
import app.player.PlayerMoviesAdapter;
import app.player.PlayerMoviesAdapter.MovieViewHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;

import settings.AppSettings2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import media.MediaTitle;

public final class CouponDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;
    public final Object payload;

    public CouponDialogClickListener(MovieViewHolder movieViewHolder, MediaTitle mediaTitle, Dialog dialog) {
        this.kind = 1;
        this.owner = movieViewHolder;
        this.payload = mediaTitle;
        this.dialog = dialog;
    }

    public CouponDialogClickListener(SettingsActivity settingsActivity, Dialog dialog, EditText editText) {
        this.kind = 0;
        this.owner = settingsActivity;
        this.dialog = dialog;
        this.payload = editText;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        switch (this.kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                EditText editText = (EditText) this.payload;
                dialog = this.dialog;
                String code = editText.getText().toString();
                // An empty code only shows a toast; no request is sent and the dialog stays open.
                if (code.isEmpty()) {
                    Toast.makeText(settingsActivity.getApplicationContext(), R.string.please_enter_a_coupon_code_before_coutinue, 0).show();
                    return;
                }
                ConfigHolder authRepository = settingsActivity.authRepository;
                String userId = String.valueOf(settingsActivity.authManager.getUser().getId());
                // The request runs on the io scheduler and its answer arrives on the main thread,
                // where CouponRedeemCallback works with the views and the dialog.
                authRepository.remoteRepository.applyCoupon(code, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CouponRedeemCallback(settingsActivity, dialog));
                return;
            default:
                MovieViewHolder movieViewHolder = (MovieViewHolder) this.owner;
                MediaTitle mediaTitle = (MediaTitle) this.payload;
                dialog = this.dialog;
                PlayerMoviesAdapter adapter = movieViewHolder.adapter;
                PlayerHost playerHost = adapter.playerHost;
                ((EasyPlexMainPlayer) playerHost).pausePlayback();
                Context context = adapter.context;
                String admob = context.getString(R.string.admob);
                AppSettings2 settingsManager = adapter.settingsManager;
                // The ad is loaded only when the default network setting equals the admob string
                // resource; with any other network no ad is requested.
                if (admob.equals(settingsManager.getSettings().getDefaultNetwork())) {
                    ((EasyPlexMainPlayer) playerHost).pausePlayback();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // InterstitialAd.load returns at once, and AdLoadCallback receives the loaded
                    // ad later together with the holder and the title.
                    InterstitialAd.load(context, settingsManager.getSettings().getAdUnitIdInterstitial(), adRequest, new AdLoadCallback(movieViewHolder, mediaTitle));
                }
                // The dialog is dismissed in both cases, before any ad has finished loading.
                dialog.dismiss();
                return;
        }
    }
}
