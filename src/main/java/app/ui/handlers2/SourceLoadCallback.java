/*
 * Receives the qualities LinkResolver found for the link CastLaunchListener passed in. Several
 * flagged qualities open a dialog whose pick StreamSelectListener handles; otherwise the first
 * quality's URL goes to launchPlayerWithSource with the listener's series item and episode and the
 * stored response. A failure shows a toast on the application context.
 */
package app.ui.handlers2;

import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import responses.SerieResponse;
import app.util2.AppUtils;
import app.util4.QualityOption;
import resolver.LinkResolver;

public class SourceLoadCallback implements LinkResolver.QualityCallback {
    public final CastLaunchListener castLaunchListener;
    /**
     * The series response from CastLaunchListener.onNext, passed on to the player launch and the
     * selection listener.
     */
    public final SerieResponse castConnected;
    /** The listener that asked for the qualities, under the name the player launchers read it with. */
    public final CastLaunchListener host;
    /**
     * castLaunchListener, host and controller all refer to the same listener.
     */
    public final CastLaunchListener controller;

    public SourceLoadCallback(CastLaunchListener castLaunchListener, SerieResponse serieResponse) {
        this.castLaunchListener = castLaunchListener;
        this.castConnected = serieResponse;
        this.host = castLaunchListener;
        this.controller = castLaunchListener;
    }

    @Override
    public final void onFailure() {
        AppUtils.showToast(this.castLaunchListener.activity.getApplicationContext(), "Error");
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean z) {
        CastLaunchListener castLaunchListener = this.castLaunchListener;
        SerieDetailsActivity serieDetailsActivity = castLaunchListener.activity;
        // A null list with z true only shows a toast; with z false the list must hold at least one
        // quality.
        if (z) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(serieDetailsActivity, R.style.MyAlertDialogTheme);
                builder.setTitle(serieDetailsActivity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new StreamSelectListener(this, this.castConnected, arrayList, castLaunchListener.details, castLaunchListener.episode));
                builder.show();
            } else {
                AppUtils.showToast(serieDetailsActivity.getApplicationContext(), "NULL");
            }
        } else {
            SerieDetailsActivity.launchPlayerWithSource(serieDetailsActivity, arrayList.get(0).url, castLaunchListener.details, this.castConnected, castLaunchListener.episode);
        }
    }
}
