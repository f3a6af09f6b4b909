package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import resolver.LinkResolver;
import responses.SerieResponse;
import app.home.QualitySelectCallback;
import app.util4.QualityOption;
import app.util2.AppUtils;
import media.MediaTitle;
import model2.Episode;

/**
 * Sends the chosen stream to {@code AppUtils.startWebCast}, either for every
 * episode of a presenter's response (mode 0) or for the first episode of a
 * title (mode 1), and hides the dialog.
 */
public final class WebCastChoiceListener implements View.OnClickListener {

    public final int mode;
    public final LinkResolver.QualityCallback owner;
    public final Object item;
    public final ArrayList<QualityOption> streams;
    public final int index;
    public final Dialog dialog;

    /**
     * mode decides what item holds: a SerieResponse for mode 0, a MediaTitle for mode 1. onClick
     * casts by mode, so both fields must stay consistent.
     */
    public WebCastChoiceListener(SerieDetailsPresenter p, SerieResponse res, ArrayList<QualityOption> sts, int idx, Dialog dlg) {
        this.mode = 0;
        this.owner = p;
        this.item = res;
        this.streams = sts;
        this.index = idx;
        this.dialog = dlg;
    }

    public WebCastChoiceListener(QualitySelectCallback p, ArrayList<QualityOption> sts, int idx, MediaTitle mt, Dialog dlg) {
        this.mode = 1;
        this.owner = p;
        this.streams = sts;
        this.index = idx;
        this.item = mt;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            SerieDetailsPresenter presenter = (SerieDetailsPresenter) owner;
            SerieResponse res = (SerieResponse) item;
            // The first episode is cast with the stream URL and the dialog hides. With no
            // episodes, nothing is cast and the dialog stays visible.
            for (Episode sv : res.getEpisodes()) {
                AppUtils.startWebCast(
                        presenter.controller.activity,
                        streams.get(index).url,
                        sv,
                        presenter.controller.activity.settingsManager
                );
                dialog.hide();
                break;
            }
        } else {
            QualitySelectCallback callback = (QualitySelectCallback) owner;
            MediaTitle mt = (MediaTitle) item;
            // Always uses the first episode of the first season. An empty seasons or episodes list
            // throws IndexOutOfBoundsException.
            AppUtils.startWebCast(
                    callback.queueHolder.streamPlayer.context,
                    streams.get(index).url,
                    mt.getSeasons().get(0).getEpisodes().get(0),
                    callback.queueHolder.streamPlayer.settingsManager
            );
            dialog.hide();
        }
    }
}
