package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.MediaItem;

/**
 * The web cast button of a latest episode's "play with" sheet after a quality pick
 * (StreamChoiceListener2): the picked quality in Web Video Caster; the sheet closes.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final CastOptionsHost owner;
    public final ArrayList streams;
    public final int index;
    public final MediaItem item;
    public final Dialog dialog;

    public DialogDismissClickListener(CastOptionsHost owner, ArrayList streams, int index, MediaItem item, Dialog dialog) {
        this.owner = owner;
        this.streams = streams;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startWebCaster(dialog.getContext(), ((QualityOption) streams.get(index)).url, item);
        dialog.hide();
    }
}
