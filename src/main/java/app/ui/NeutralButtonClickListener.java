/*
 * Reports a tap on an AlertDialogFragment's neutral button as a NEUTRAL_BUTTON_CLICKED event on
 * the fragment's shared view model, tagged with the fragment's tag.
 */
package app.ui;

import android.view.View;

/**
 * Click listener for the neutral button of an alert dialog.
 */
public final class NeutralButtonClickListener implements View.OnClickListener {
    public final AlertDialogFragment fragment;
    public final boolean dismissOnClick;

    public NeutralButtonClickListener(AlertDialogFragment fragment, boolean dismissOnClick) {
        this.fragment = fragment;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View v) {
        AlertDialogFragment.SharedViewModel viewModel = fragment.viewModel;
        AlertDialogFragment.Event event = new AlertDialogFragment.Event();
        event.tag = fragment.getTag();
        event.action = AlertDialogFragment.DialogAction.NEUTRAL_BUTTON_CLICKED;
        viewModel.events.onNext(event);
        // Publishing comes first, so the event is out before any dismissal. When dismissOnClick is
        // false, the dialog remains showing and the caller decides when to close it.
        if (dismissOnClick)
            fragment.dismiss();
    }
}
