package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;

import java.util.ArrayList;

/**
 * The Web Video Caster row of the "play with" sheet: casts the chosen quality (the first one when
 * the sheet was built for a single quality) and hides the sheet.
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final int position;
    public final Dialog dialog;
    public final ArrayList links;
    public final Object media;

    public WebCastClickListener(int position, Dialog dialog, Object holder, ArrayList links, Object sources) {
        this.position = position;
        this.dialog = dialog;
        this.links = links;
        this.media = sources;
    }

    public WebCastClickListener(Object host, ArrayList links, Object media, Dialog dialog, int kind) {
        this(0, dialog, host, links, media);
    }

    public WebCastClickListener(Object host, ArrayList links, Object media, Dialog dialog) {
        this(0, dialog, host, links, media);
    }

    @Override
    public void onClick(View view) {
        AppUtils.startWebCaster(dialog.getContext(), ((QualityOption) links.get(position)).url, media);
        dialog.hide();
    }
}
