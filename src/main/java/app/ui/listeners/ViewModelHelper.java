package app.ui.listeners;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

/**
 * The completion half of Home's notifications clear on a long press of the bell
 * (HomeLongClickListener): the rows are gone; the list refills from the notifications table's
 * stream, which the fragment observes.
 */
public final class ViewModelHelper implements Action {
    @Override
    public void run() {
        Timber.d("Stored notifications cleared");
    }
}
