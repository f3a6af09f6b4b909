/*
 * Routes a click in one of three unrelated dialogs, chosen by kind, and recasts the four Object
 * fields differently in each branch. Kind 0 hands the first quality option's URL and an episode to
 * an external player, then hides the dialog. Kind 1 sends a user report, built from an EditText
 * and a type string, through the view model's repository off the main thread. It then attaches a
 * new DialogObserver to the view model's details LiveData so the dialog reacts to the result. Any
 * other kind applies a player track override for one track of a group and closes the popup.
 */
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
import app.notifications.NotificationMessage;

import java.util.ArrayList;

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

                AppUtils.startExternalPlayer(dialogContext.holder.outer.context, ((app.util4.QualityOption) items.get(0)).url, episode);

                dialog.hide();
                return;
            }
            case 1: {
                SerieDetailsActivity activity = (SerieDetailsActivity) contextRef;
                EditText messageInput = (EditText) dataRef;
                String type = (String) extraRef;
                Dialog dialog = (Dialog) dialogRef;

                int initialState = SerieDetailsActivity.INITIAL_STATE;

                messageInput.getText();
                // Nothing is sent when the EditText has no text object; an empty string still goes
                // out as a report.
                if (messageInput.getText() != null) {
                    SerieDetailViewModel viewModel = activity.serieDetailViewModel;
                    String messageText = messageInput.getText().toString();
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.disposables;
                    String userId = String.valueOf(viewModel.userProfile.getUser().id);

                    // The request runs on the io scheduler and delivers on the main thread, so its
                    // result cannot reach details before this click handler, including the reset
                    // and re-observe below, has finished.
                    io.reactivex.rxjava3.core.Observable request = (
                            viewModel.repository.repository.sendReport(userId, type, messageText).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<NotificationMessage> details = (androidx.lifecycle.MutableLiveData) viewModel.details;
                    LiveDataConsumer resultConsumer = new LiveDataConsumer(details, 1);
                    errors.ViewModelErrorHandler errorHandler = new errors.ViewModelErrorHandler(viewModel, 3);
                    io.reactivex.rxjava3.disposables.Disposable observer = request.subscribe(resultConsumer, errorHandler);

                    // The subscription is kept in the view model's CompositeDisposable rather than
                    // tied to the dialog, so closing the dialog does not cancel the send.
                    disposables.add(observer);

                    // An earlier report's answer is dropped, so that this form closes only on its own.
                    details.setValue(null);
                    // Observes report status to close the dialog; each click adds another
                    // observer.
                    // No more: the line below drops the earlier forms' observers first, so only this send's answer is told.
                    activity.serieDetailViewModel.details.removeObservers(activity);
                    activity.serieDetailViewModel.details.observe(activity,
                            new DialogObserver(activity, dialog, 0));
                }
                return;
            }
            default: {
                android.widget.PopupWindow trackAdapter = (android.widget.PopupWindow) contextRef;
                androidx.media3.common.Player player = (androidx.media3.common.Player) dataRef;
                androidx.media3.common.TrackGroup trackGroup = (androidx.media3.common.TrackGroup) extraRef;
                Integer trackInfo = (Integer) dialogRef;

                // 29 is Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS; when the player lacks it,
                // the popup stays open and nothing changes.
                if (player.isCommandAvailable(29)) {
                    // The override replaces any earlier override for this track type with the
                    // single track index trackInfo in trackGroup. It also re-enables the type in
                    // case it had been switched off.
                    player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new androidx.media3.common.TrackSelectionOverride(trackGroup, ImmutableList.of(trackInfo))).setTrackTypeDisabled(trackGroup.type, false).build());
                    // the control view shows the chosen track's name itself once the tracks change
                    trackAdapter.dismiss();
                }
                return;
            }
        }
    }
}
