/*
 * Turns a tap on a row of an item-picker dialog into an event on the picker fragment's shared view
 * model. The event carries the fragment's tag and the chosen item's text.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Click listener that reports the selected item of an item picker dialog.
 */
public final class ItemSelectedListener implements DialogInterface.OnClickListener {
    public final ItemPickerDialogFragment fragment;

    public ItemSelectedListener(ItemPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CharSequence item = fragment.adapter.getItem(which);
        // The value of which is the tapped row's position in the adapter. A null item publishes
        // nothing, and this listener never dismisses the dialog itself.
        if (item != null) {
            ItemPickerDialogFragment.SharedViewModel viewModel = fragment.viewModel;
            ItemPickerDialogFragment.Event event = new ItemPickerDialogFragment.Event();
            event.tag = fragment.getTag();
            event.item = item.toString();
            viewModel.events.onNext(event);
        }
    }
}
