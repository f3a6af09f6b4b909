package app.observers;

import androidx.lifecycle.Observer;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import responses.SerieResponse;

/**
 * Kind 1 (MenuItemListener, after a comment of the series screen was deleted): the serie's
 * comments read again are shown in the screen's comment list.
 */
public final class ViewModelObserver implements Observer {
    public final SerieDetailsActivity activity;
    public final int kind;

    public ViewModelObserver(SerieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        SerieResponse response = (SerieResponse) value;
        if (kind == 1 && response != null) {
            activity.itemsAdapter.setItems(response.getItems(), activity, activity.accountManager, activity.itemManager);
            activity.itemsAdapter.notifyDataSetChanged();
        }
    }
}
