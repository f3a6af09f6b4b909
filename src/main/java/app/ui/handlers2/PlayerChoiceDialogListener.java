/*
 * Acts on a pick from a quality list for a media item. When the activity's settings enable
 * external players, it opens a bottom sheet of player options. Otherwise it starts playback in the
 * activity at once with the picked quality's URL. Each sheet row gets its own listener that
 * carries which, the sheet dialog, owner, the stream list and the item, so a later tap on a row
 * acts on the same pick.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;
import com.elsator.ui.base.DialogDismissClickListener;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import app.util4.QualityOption;
import model2.MediaItem;
import windows.WindowUtils;

import java.util.ArrayList;

public final class PlayerChoiceDialogListener implements DialogInterface.OnClickListener {
    public final MediaItem stream;
    public final ArrayList streams;
    public final QualitySelectionCallback owner;

    public PlayerChoiceDialogListener(QualitySelectionCallback owner, ArrayList streams, MediaItem stream) {
        this.owner = owner;
        this.streams = streams;
        this.stream = stream;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        QualitySelectionCallback owner = this.owner;
        EpisodeDetailsActivity activity = owner.activity;
        ArrayList streams = this.streams;
        MediaItem stream = this.stream;
        // Only the exact value 1 opens the sheet. Any other value, 0 included, goes straight to
        // playback.
        if (activity.appConfig.getSettings().getExternalPlayersEnabled() == 1) {
            Dialog dialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE, and the sheet cannot be cancelled with back or
            // an outside tap; only its own rows and the close button end it.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            // ColorDrawable(0) is fully transparent, so only the layout's own drawing is visible
            // around the sheet.
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyWindowAttributes(dialog, params);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored to the
            // bottom and fills the window.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlcView = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerView = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexView = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastView = (LinearLayout) dialog.findViewById(R.id.webCast);
            vlcView.setOnClickListener(new DownloadClickListener(which, dialog, owner, streams, stream));
            mxPlayerView.setOnClickListener(new DialogOptionClickListener2(which, 1, dialog, stream, streams, owner));
            webCastView.setOnClickListener(new DialogActionClickListener2(which, 1, dialog, stream, streams, owner));
            easyplexView.setOnClickListener(new EpisodeOptionClickListener(which, dialog, owner, streams, stream));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // Without the sheet, the URL comes from streams at index which. For example, a tap on
            // the third entry plays streams.get(2).url.
            activity.startStream(stream, ((QualityOption) streams.get(which)).url);
        }
    }
}
