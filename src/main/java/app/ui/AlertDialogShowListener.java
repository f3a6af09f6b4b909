/*
 * Wires up an AlertDialogFragment's buttons once its dialog is on screen, then reports that the
 * dialog was shown. onShow() gives each button that exists its own click listener, carrying the
 * fragment and dismissOnClick. It then publishes a DIALOG_SHOWN event on the fragment's shared
 * view model. The event is tagged with the fragment's tag so that subscribers can tell dialogs
 * apart.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Attaches the button click listeners once the alert dialog is shown.
 */
public final class AlertDialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialogFragment fragment;
    public final androidx.appcompat.app.AlertDialog alertDialog;
    public final boolean dismissOnClick;

    public AlertDialogShowListener(
            AlertDialogFragment fragment,
            androidx.appcompat.app.AlertDialog alertDialog,
            boolean dismissOnClick) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Apply the listeners to the buttons
        View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        // getButton returns null for a button the dialog was built without, so only existing
        // buttons get listeners. A View listener set here replaces the dialog's own button
        // handling, which leaves closing up to dismissOnClick.
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new PositiveButtonClickListener(fragment, dismissOnClick));
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new NegativeButtonClickListener(fragment, dismissOnClick));
        }

        if (neutralButton != null) {
            neutralButton.setOnClickListener(new NeutralButtonClickListener(fragment, dismissOnClick));
        }

        AlertDialogFragment.SharedViewModel viewModel = fragment.viewModel;
        AlertDialogFragment.Event event = new AlertDialogFragment.Event();
        event.tag = fragment.getTag();
        event.action = AlertDialogFragment.DialogAction.DIALOG_SHOWN;
        viewModel.events.onNext(event);

    }
}
