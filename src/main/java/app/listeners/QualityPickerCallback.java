/*
 * Receives the qualities resolved for a series link. It either plays the first one at once or asks
 * the user to pick one from a dialog. Failure and a null list each show a short toast.
 */
package app.listeners;

import android.widget.Toast;

import com.elsator.R;

import media.SerieItem;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;
import responses.SerieResponse;

import java.util.ArrayList;

/** Plays the resolved link directly or lets the user pick one of several qualities. */
public final class QualityPickerCallback extends QualityCallbackHolder implements QualityCallback {
    public final MovieListAdapter.RewardHandler.ItemHolder owner;
    public final SerieResponse source;

    public QualityPickerCallback(MovieListAdapter.RewardHandler.ItemHolder holder, SerieResponse result) {
        this.owner = holder;
        // Also stores the holder in the field inherited from QualityCallbackHolder.
        this.holder = holder;
        this.source = result;
    }

    @Override
    public void onFailure() {
        Toast.makeText(this.owner.handler.adapter.activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualityInfo, boolean isPlayback) {
        SerieItem movieItem = this.owner.item;
        MovieListAdapter.RewardHandler adapter = this.owner.handler;
        SerieResponse result = this.source;
        // Without the playback flag no choice is offered. The first quality plays as stream index
        // 0, so the list must hold at least one entry.
        if (!isPlayback) {
            MovieListAdapter.RewardHandler.playResolvedStream(adapter, result, movieItem, 0, qualityInfo.get(0).url);
            timber.log.Timber.i("URL IS :%s", qualityInfo.get(0).url);
            return;
        }
        if (qualityInfo != null) {
            // Labels keep list order, so the row index the dialog reports maps straight to the
            // quality at that position.
            CharSequence[] qualityNames = new CharSequence[qualityInfo.size()];
            for (int i = 0; i < qualityInfo.size(); i++) {
                qualityNames[i] = qualityInfo.get(i).label;
            }
            androidx.appcompat.app.AlertDialog.Builder qualityDialog = new androidx.appcompat.app.AlertDialog.Builder(this.owner.handler.adapter.activity, R.style.MyAlertDialogTheme);
            qualityDialog.setTitle(this.owner.handler.adapter.activity.getString(R.string.select_qualities));
            qualityDialog.setCancelable(true);
            // The listener gets the full list and context, so the pick can be played without
            // resolving again.
            qualityDialog.setItems(qualityNames, new QualityPickListener(this, qualityInfo, result, movieItem));
            qualityDialog.show();
        } else {
            Toast.makeText(adapter.adapter.activity, "NULL", Toast.LENGTH_SHORT).show();
        }
    }
}
