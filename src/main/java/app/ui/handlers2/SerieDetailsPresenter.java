package app.ui.handlers2;

import responses.SerieResponse;

/**
 * Resolved qualities of a series stream under the name the series stream chooser uses
 * (StreamChoiceDialogListener, WebCastChoiceListener): a SourceLoadCallback, whose controller is
 * the CastLaunchListener of the series screen.
 */
public final class SerieDetailsPresenter extends SourceLoadCallback {

    public SerieDetailsPresenter(CastLaunchListener castLaunchListener, SerieResponse serieResponse) {
        super(castLaunchListener, serieResponse);
    }
}
