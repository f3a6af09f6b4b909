/*
 * Routes resolved qualities down one of three paths, checked in order. With chooseQuality set, a
 * labelled picker plays the tapped entry. Otherwise, when the settings' player mode is 1, a bottom
 * sheet appears whose four player rows share the same list and dialog. In every other case the
 * first entry plays at once. All paths reach the adapter through host.this$1, the row's
 * RewardHandler, and the direct plays go through RewardHandler.playSource.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.ui.handlers2.CloseClickListener;
import app.util4.QualityOption;
import dialogs.DialogFactory;
import media.SerieItem;
import resolver.LinkResolver.QualityCallback;
import responses.SerieResponse;
import windows.WindowUtils;

/**
 * Receives the resolved qualities of a series source whose position is not kept (it plays at 0):
 * the user chooses a quality, picks a player in the bottom sheet, or the first quality plays.
 * The sheet's rows are ServerPlayClickListener, ServerClickListener, MultiActionClickListener2 and
 * SourceClickListener.
 */
public final class SourceQualityCallback implements QualityCallback {
    /**
     * The row's source-selection host; its this$1 supplies the adapter's context and settings.
     */
    public final MovieListAdapter.RewardHandler.SourceSelectHost host;
    public final SerieResponse item;
    public final SerieItem source;

    public SourceQualityCallback(final MovieListAdapter.RewardHandler.SourceSelectHost host, final SerieResponse item, final SerieItem source) {
        this.host = host;
        this.item = item;
        this.source = source;
    }

    @Override
    public final void onFailure() {
        // A resolve failure only shows a short toast; no dialog opens and nothing plays.
        Toast.makeText(this.host.this$1.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(final ArrayList<QualityOption> list, final boolean chooseQuality) {
        final MovieListAdapter.RewardHandler this$1 = this.host.this$1;
        // chooseQuality wins over the player-mode setting: the picker shows even when the mode is
        // 1.
        if (chooseQuality) {
            // A null list with chooseQuality set ends here with a "NULL" toast and no dialog.
            if (list == null) {
                Toast.makeText(this$1.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }
            // Labels keep list order, so the tapped index maps straight back to the list entry.
            final CharSequence[] labels = new CharSequence[list.size()];
            for (int i = 0; i < list.size(); ++i) {
                labels[i] = list.get(i).label;
            }
            // The lambda captures list, so a tap on the second label (which=1) plays
            // list.get(1).url, always at position 0.
            new AlertDialog.Builder(this$1.adapter.context, R.style.MyAlertDialogTheme)
                    .setTitle(this$1.adapter.context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (d, which) -> MovieListAdapter.RewardHandler.playSource(this$1, this.item, this.source, 0, list.get(which).url))
                    .show();
        } else if (this$1.adapter.settings.getSettings().getPlayerMode() == 1) {
            // A new dialog is built for each callback. Every row listener receives it, so it can
            // close the sheet after acting.
            final Dialog dialog = new Dialog(this$1.adapter.context);
            final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
            // Lays out dialog_bottom_stream; ColorDrawable(0) is a transparent background.
            DialogFactory.prepareWindow(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // The window's current attributes are copied first, so the gravity and size set below
            // change only those fields.
            WindowUtils.copyWindowAttributes(dialog, attributes);
            ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new ServerPlayClickListener(this, list, this.item, dialog));
            ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new ServerClickListener(this, list, this.item, dialog));
            ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new MultiActionClickListener2(this, list, this.item, dialog, 0));
            ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new SourceClickListener(this, this.item, this.source, list, dialog));
            attributes.gravity = Gravity.BOTTOM;
            // -1 is MATCH_PARENT, so the sheet is anchored at the bottom and fills the window.
            attributes.width = -1;
            attributes.height = -1;
            dialog.show();
            // Attributes are applied once the dialog is showing.
            dialog.getWindow().setAttributes(attributes);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 2));
        } else {
            // With no picker or sheet, the first quality plays; an empty list throws
            // IndexOutOfBoundsException here.
            MovieListAdapter.RewardHandler.playSource(this$1, this.item, this.source, 0, list.get(0).url);
        }
    }
}
