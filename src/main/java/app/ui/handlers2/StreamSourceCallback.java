/*
 * Receives resolved quality options for an episode's stream and starts playback from them. With a
 * single quality, the player-chooser setting decides between a bottom sheet of player targets and
 * opening the first option's URL directly through the holder. With several qualities, a list
 * dialog shows each option's label and hands the pick to StreamChooserListener with the same
 * episode and position. A failure or a null list only shows a toast.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ui.handlers2.DialogDismissListener;

import com.elsator.R;

import windows.WindowUtils;

import dialogs.DialogFactory;

import java.util.ArrayList;

import model2.Episode;
import model2.StreamSource;

import resolver.LinkResolver;

import app.util4.QualityOption;

public final class StreamSourceCallback implements LinkResolver.QualityCallback {
    public final Episode source;
    public final PlaybackController.PlayerHolder parent;

    public final int position;

    public StreamSourceCallback(PlaybackController.PlayerHolder playerHolder, Episode episode, int i) {
        parent = playerHolder;
        source = episode;
        position = i;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(parent.controller.context, "Error", 0).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean multipleQualities) {
        PlaybackController.PlayerHolder holder = parent;
        PlaybackController controller = holder.controller;
        int i = position;
        Episode episode = source;
        // When multipleQualities is false, arrayList is either read at index 0 or handed whole to
        // the player buttons' listeners.
        if (!multipleQualities) {
            if (controller.settings.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = new Dialog(controller.context);
                // The dialog uses the dialog_bottom_stream layout with a transparent background,
                // and its current window attributes are copied into attributes.
                WindowManager.LayoutParams attributes = new android.view.WindowManager.LayoutParams(); DialogFactory.configure(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyFromWindow(dialog, attributes);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from
                // the bottom.
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                linearLayout.setOnClickListener(new StreamPlayClickListener(this, arrayList, episode, dialog));
                linearLayout2.setOnClickListener(new StreamCastClickListener(this, arrayList, episode, dialog));
                linearLayout4.setOnClickListener(new StreamShareClickListener(this, arrayList, episode, dialog));
                linearLayout3.setOnClickListener(new StreamClickListener(i, dialog, this, arrayList, episode));
                dialog.show();
                // The copied attributes are applied after show, so the bottom gravity and full
                // size take effect on the displayed window.
                dialog.getWindow().setAttributes(attributes);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(attributes);
            } else {
                // Passes position, the first option's URL and the episode's first stream source;
                // an empty option list or stream list throws here.
                holder.openInPlayer(i, arrayList.get(0).url, episode, (StreamSource) episode.getStreams().get(0));
            }
        } else if (arrayList != null) {
            // Labels follow arrayList by index, so the index the builder reports to the listener
            // selects the same QualityOption.
            CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
            for (int index = 0; index < arrayList.size(); index++) {
                charSequenceArr[index] = arrayList.get(index).label;
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(controller.context, R.style.MyAlertDialogTheme);
            builder.setTitle(controller.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            StreamChooserListener streamLinkCallback = new StreamChooserListener(this, episode, arrayList, i);
            builder.setItems(charSequenceArr, streamLinkCallback);
            builder.show();
        } else {
            Toast.makeText(controller.context, "NULL", 0).show();
        }
    }
}
