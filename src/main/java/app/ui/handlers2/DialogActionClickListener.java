package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.common.collect.ImmutableList;
import com.elsator.ui.base.LiveDataConsumer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.viewmodels.SerieDetailViewModel;
import app.util2.AppUtils;
import model2.Episode;
import status.StatusEvent;

import java.util.ArrayList;

/**
 * Shared click listener; kind sets the real types of the four Object fields, so they must be
 * passed in the matching order.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    // Consolidated fields (vary by kind)
    public final int kind;
    public final Object contextRef;
    public final Object dataRef;
    public final Object extraRef;
    public final Object dialogRef;

    public DialogActionClickListener(Object contextRef, Object dataRef, Object extraRef, Object dialogRef, int kind) {
        this.kind = kind;
        this.contextRef = contextRef;
        this.dataRef = dataRef;
        this.extraRef = extraRef;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                DialogContext dialogContext = (DialogContext) contextRef;
                ArrayList items = (ArrayList) dataRef;
                Episode episode = (Episode) extraRef;
                Dialog dialog = (Dialog) dialogRef;

                // Kind 0 opens the first stream in an external player; an empty items list throws.
                AppUtils.startExternalPlayer(dialogContext.holder.outer.context, ((w8.a_2) items.get(0)).b, episode);

                dialog.hide();
                return;
            }
            case 1: {
                SerieDetailsActivity activity = (SerieDetailsActivity) contextRef;
                EditText messageInput = (EditText) dataRef;
                String type = (String) extraRef;
                Dialog dialog = (Dialog) dialogRef;

                int initialState = SerieDetailsActivity.INITIAL_STATE;

                // The text is read twice; only a non-null text sends the report, so an empty
                // message still goes out.
                messageInput.getText();
                if (messageInput.getText() != null) {
                    SerieDetailViewModel viewModel = activity.serieDetailViewModel;
                    String messageText = messageInput.getText().toString();
                    cg.a_2 disposables = viewModel.disposables;
                    String userId = viewModel.userProfile.getUser().id;

                    bg.f_2 request = com.google.android.gms.internal.pal.a_2.g(
                            viewModel.repository.apiService.sendReport(userId, type, messageText).h(tg.a_2.b));
                    androidx.lifecycle.w_2<StatusEvent> details = viewModel.details;
                    LiveDataConsumer resultConsumer = new LiveDataConsumer(details, 1);
                    com.google.gson.internal.g_2 errorHandler = new com.google.gson.internal.g_2(viewModel, 3);
                    hg.f_2 observer = new hg.f_2<>(resultConsumer, errorHandler);
                    request.d(observer);
                    // The subscription is added to the view model disposables so it is disposed
                    // with the view model.
                    disposables.a(observer);

                    // Observes report status to close the dialog; each click adds another
                    // observer.
                    activity.serieDetailViewModel.details.e(activity,
                            new DialogObserver(activity, dialog, 0));
                }
                return;
            }
            default: {
                androidx.media3.ui.c_2.k_2 trackAdapter = (androidx.media3.ui.c_2.k_2) contextRef;
                i2.z_2 player = (i2.z_2) dataRef;
                i2.d0_2 trackGroup = (i2.d0_2) extraRef;
                androidx.media3.ui.c_2.j trackInfo = (androidx.media3.ui.c_2.j) dialogRef;

                // Track override only when the player allows command 29; otherwise the click does
                // nothing and the picker stays open.
                if (player.v(29)) {
                    player.C(player.z().a().f(new i2.e0_2(trackGroup, ImmutableList.q(trackInfo.b))).j(trackInfo.a.b.c, false).a());
                    trackAdapter.v(trackInfo.c);
                    trackAdapter.this$0.C.dismiss();
                }
                return;
            }
        }
    }
}
