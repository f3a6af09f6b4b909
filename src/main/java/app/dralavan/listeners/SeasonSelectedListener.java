package app.dralavan.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;

/**
 * The anime screen's season spinner: DetailsObserver's name for ServerSelectionListener (a new
 * episodes adapter for the chosen season), delegating.
 */
public final class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    private final ServerSelectionListener listener;

    public SeasonSelectedListener(AnimeDetailsActivity activity, MediaTitle content) {
        this.listener = new ServerSelectionListener(activity, content);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        listener.onItemSelected(adapterView, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        listener.onNothingSelected(adapterView);
    }
}
