/*
 * Reports a tap on an AlertDialogFragment's positive button as a POSITIVE_BUTTON_CLICKED event on
 * the fragment's shared view model, tagged with the fragment's tag.
 */
package app.ui;

import android.view.View;

/**
 * Click listener for the positive button of an alert dialog.
 */
public final class PositiveButtonClickListener implements View.OnClickListener {
    public final AlertDialogFragment fragment;
    public final boolean dismissOnClick;

    public PositiveButtonClickListener(AlertDialogFragment fragment, boolean dismissOnClick) {
        this.fragment = fragment;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View v) {
        AlertDialogFragment.SharedViewModel viewModel = fragment.viewModel;
        AlertDialogFragment.Event event = new AlertDialogFragment.Event();
        event.tag = fragment.getTag();
        event.action = AlertDialogFragment.DialogAction.POSITIVE_BUTTON_CLICKED;
        viewModel.events.onNext(event);
        // Dismissal follows the event, so subscribers receive the click before the dialog closes.
        // With dismissOnClick false, the dialog is left open.
        if (dismissOnClick)
            fragment.dismiss();
    }
}
