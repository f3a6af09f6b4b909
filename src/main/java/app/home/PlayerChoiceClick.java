/*
 * Handles a pick from a list of quality options for an episode and routes the chosen stream URL.
 * With a connected cast session, the URL goes to the queue popup. Otherwise, a player-picker
 * setting of 1 opens a bottom dialog that offers several players, and any other setting plays the
 * episode directly. The position argument i indexes the quality list in every branch.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.elsator.R;

import dialogs.DialogFactory;
import app.util4.QualityOption;
import windows.WindowUtils;
import model2.MediaItem;
import cast.CastSessionProvider;
import settings.ui.DismissDialogListener;
import app.listeners.DialogOptionListener;
import app.listeners.QualityClickListener;
import app.listeners.ServerChoiceListener;
import app.home.VideoAdController.VideoAdListener;

import java.util.ArrayList;

public final class PlayerChoiceClick implements DialogInterface.OnClickListener {
    public final MediaItem episode;
    /**
     * This is a raw list that holds QualityOption values, and each branch casts the picked element
     * back to QualityOption.
     */
    public final ArrayList streams;
    public final QualitiesCallback holder;

    public PlayerChoiceClick(QualitiesCallback qualitiesCallback, MediaItem mediaItem, ArrayList<QualityOption> arrayList) {
        this.holder = qualitiesCallback;
        this.episode = mediaItem;
        this.streams = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The parent listener supplies the static play helpers, and its controller supplies the
        // activity and preferences.
        VideoAdListener videoAdListener = this.holder.parent;
        VideoAdController playerScreen = videoAdListener.controller;
        MediaItem mediaItem = this.episode;
        ArrayList arrayList = this.streams;
        Session currentSession = CastSessionProvider.getCurrentSession(playerScreen.activity);
        // With a current session whose isConnected() is true, the chosen quality goes straight to the queue
        // popup and the player-picker setting is ignored.
        if (currentSession != null && currentSession.isConnected()) {
            VideoAdListener.showQueuePopup3(videoAdListener, mediaItem, ((QualityOption) arrayList.get(i)).url);
        } else if (playerScreen.preferences.getSettings().getPlayerPicker() == 1) {
            // Let the user pick which player opens the stream
            Dialog dialog = new Dialog(playerScreen.activity);
            // The window background is set to a fully transparent ColorDrawable with colour 0.
            WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.applyWindowParams(dialog, layoutParams);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the width
            // and height and is anchored to the bottom. These params take effect only when
            // setAttributes is called after show().
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Every player row's listener receives the same index i, the dialog, the episode, the
            // list and the qualities callback. So whichever player is tapped opens the stream
            // picked in the quality list.
            linearLayout.setOnClickListener(new DialogOptionListener(i, 1, dialog, mediaItem, arrayList, this.holder));
            linearLayout2.setOnClickListener(new QualityClickListener(i, 1, dialog, mediaItem, arrayList, this.holder));
            linearLayout4.setOnClickListener(new ServerChoiceListener(i, dialog, arrayList, mediaItem, this.holder));
            linearLayout3.setOnClickListener(new ActionClickListener(i, dialog, arrayList, mediaItem, this.holder));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 7));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            // Any picker setting other than 1 skips the dialog and hands the URL straight to
            // playEpisode.
            VideoAdListener.playEpisode(videoAdListener, mediaItem, ((QualityOption) arrayList.get(i)).url);
        }
    }
}
