/*
 * Dispatches three unrelated clicks by kind. Each kind needs its own owner and payload types, or
 * the casts throw ClassCastException. Kind 0 takes the account callback and account data and shows
 * a confirm dialog whose confirm button reaches SettingsActivity.manageSubscription through
 * ConfirmCancelClickListener. Kind 1 opens the settings screen from an anime details screen and
 * closes the given dialog. Any other kind asks the server for an episode's streams and hands them
 * to EpisodeStreamObserver.
 */
package settings.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import app.catalog.ItemManager;
import app.home.CastSessionHandler;
import app.home.EpisodeStreamObserver;
import app.ui.listeners.AnimeDismissClickListener;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import account.DeleteAccountData;

import app.model3.StreamInfo;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SubscriptionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SubscriptionInfoCallback subscriptionInfoCallback = (SubscriptionInfoCallback) this.owner;
                DeleteAccountData deleteAccountData = (DeleteAccountData) this.payload;
                // The dialog is built on the callback's SettingsActivity, the screen whose account
                // section the callback fills.
                Dialog dialog2 = new Dialog(subscriptionInfoCallback.activity);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(R.layout.dialog_confirm_cancel_subscription);
                dialog2.setCancelable(true);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog2.getWindow().getAttributes());
                layoutParams.width = -2;
                // Both sizes are -2, WRAP_CONTENT, and are applied after show over a copy taken
                // before it.
                layoutParams.height = -2;
                dialog2.findViewById(R.id.bt_getcode).setOnClickListener(new ConfirmCancelClickListener(subscriptionInfoCallback, deleteAccountData, dialog2));
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new AnimeDismissClickListener(dialog2, 1));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams);
                return;
            case 1:
                Context context = (AnimeDetailsActivity) this.owner;
                Dialog dialog = (Dialog) this.payload;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                return;
            default:
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) this.owner;
                StreamInfo streamInfo = (StreamInfo) this.payload;
                CastSessionHandler castSessionHandler = episodeHolder.handler;
                ItemManager mediaRepository = castSessionHandler.mediaRepository;
                String id = String.valueOf(streamInfo.getId());
                String apiKey = castSessionHandler.settingsManager.getSettings().getApiKey();
                // The episode id is sent as a string with the configured API key. The request runs
                // on the computation scheduler and the observer gets the answer on the main
                // thread.
                mediaRepository.requestInterface.fetchEpisodeStreams(id, apiKey).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeStreamObserver(episodeHolder));
                return;
        }
    }
}
