/*
 * Reports a tap on an AlertDialogFragment's negative button as a NEGATIVE_BUTTON_CLICKED event on
 * the fragment's shared view model, tagged with the fragment's tag.
 */
package app.ui;

import android.view.View;

/**
 * Click listener for the negative button of an alert dialog.
 */
public final class NegativeButtonClickListener implements View.OnClickListener {
    public final AlertDialogFragment fragment;
    public final boolean dismissOnClick;

    public NegativeButtonClickListener(AlertDialogFragment fragment, boolean dismissOnClick) {
        this.fragment = fragment;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View v) {
        AlertDialogFragment.SharedViewModel viewModel = fragment.viewModel;
        AlertDialogFragment.Event event = new AlertDialogFragment.Event();
        event.tag = fragment.getTag();
        event.action = AlertDialogFragment.DialogAction.NEGATIVE_BUTTON_CLICKED;
        viewModel.events.onNext(event);
        // The event is published before dismissing, so subscribers hear of the click before the
        // dialog closes. With dismissOnClick false, the dialog stays open after the tap.
        if (dismissOnClick)
            fragment.dismiss();
    }
}
