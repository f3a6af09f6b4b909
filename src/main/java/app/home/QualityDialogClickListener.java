/*
 * Handles a tap on one row of the quality list built by QualityListCallback; which indexes the
 * same qualities list that supplied the row labels. When multi-player mode is 1, it opens a bottom
 * sheet of player choices, and each choice's listener gets the callback, list, chosen index, media
 * and sheet. Otherwise it plays the chosen quality's URL straight away through
 * CastMenuHost.playSource.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;
import com.elsator.ui.streaming.PlayerChoiceClickListener;
import dialogs.DialogFactory;
import app.ui.handlers2.DismissDialogClickListener;
import app.listeners.VlcPlayerListener;
import model2.MediaItem;
import app.util4.QualityOption;
import windows.WindowUtils;

import java.util.ArrayList;

public final class QualityDialogClickListener
    implements DialogInterface.OnClickListener {

    public final QualityListCallback outer;
    public final ArrayList qualities;
    public final MediaItem media;

    public QualityDialogClickListener(QualityListCallback qualityListCallback, ArrayList qualities, MediaItem mediaItem) {
        this.outer = qualityListCallback;
        this.qualities = qualities;
        this.media = mediaItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        QualityListCallback qualityListCallback = outer;
        // The dispatcher that holds preferences and context is reached through two outer links:
        // from the callback to CastMenuHost, then to RefreshDispatcher.
        RefreshDispatcher v = qualityListCallback.outer.outer;
        int val = v.preferences.get().getMultiPlayerMode();
        ArrayList qualities = this.qualities;
        MediaItem media = this.media;
        if (val == 1) {
            Dialog dialog = new Dialog(v.context);
            WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.applyLayout(dialog, layoutParams);
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout linearLayoutVlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayoutmX = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayoutEasy = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayoutWebCast = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Each player option gets its own listener, and all of them share the same quality
            // index and dialog, so whichever one is tapped acts on the same selection.
            linearLayoutVlc.setOnClickListener(new VlcPlayerListener(qualityListCallback, qualities, which, media, dialog, 2));
            linearLayoutmX.setOnClickListener(new PlayerChoiceClickListener(qualityListCallback, qualities, which, media, dialog, 2));
            linearLayoutWebCast.setOnClickListener(new ActionClickListener(qualityListCallback, qualities, which, media, dialog, 1));
            linearLayoutEasy.setOnClickListener(new QualitySelectListener(qualityListCallback, media, qualities, which, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            // The close button dismisses the sheet without choosing a player.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
        else {
            // which is the tapped row, so tapping the second label plays ((QualityOption)
            // qualities.get(1)).url.
            RefreshDispatcher.CastMenuHost.playSource(qualityListCallback.outer, media, ((QualityOption) qualities.get(which)).url);
        }
    }
}
