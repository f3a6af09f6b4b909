/*
 * Receives the result of resolving a series source into quality options and decides how to play
 * it. On failure it shows a short error toast. When the user must pick a quality, it lists the
 * option labels in an alert dialog whose choice listener receives the list, response, source and
 * position. Otherwise, player mode 1 opens a bottom dialog whose rows each start a different
 * player action. Any other mode plays the first option's URL directly.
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
import app.ui.listeners.MultiActionClickListener;
import media.SerieItem;
import responses.SerieResponse;
import resolver.LinkResolver.QualityCallback;
import app.util4.QualityOption;
import dialogs.DialogFactory;
import windows.WindowUtils;

public final class SourceSelectCallback implements QualityCallback {
    public final MovieListAdapter.RewardHandler.SourceSelectHost host;
    public final SerieResponse item;
    public final SerieItem source;
    /**
     * Episode position passed on to the choice listeners and to playSource.
     */
    public final int position;

    public SourceSelectCallback(final MovieListAdapter.RewardHandler.SourceSelectHost host, final SerieResponse item, final SerieItem source, final int position) {
        this.host = host;
        this.item = item;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.host.this$1.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(final ArrayList<QualityOption> list, final boolean chooseQuality) {
        final MovieListAdapter.RewardHandler this$1 = this.host.this$1;
        if (chooseQuality) {
            if (list != null) {
                // The labels array matches the list index for index, so the item position the
                // dialog reports selects the same option in list.
                final CharSequence[] array = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    array[i] = list.get(i).label;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(this$1.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this$1.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(array, new SourceChoiceListener(this, list, this.item, this.source, this.position));
                builder.show();
            } else {
                // A null list in choose mode shows a toast and opens no dialog.
                Toast.makeText(this$1.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (this$1.adapter.settings.getSettings().getPlayerMode() == 1) {


            // Player mode 1 lets the user pick how to play the resolved options.
            final Dialog dialog = new Dialog(this$1.adapter.context);
            // The bottom stream layout and a transparent background are given to the window
            // preparer here, before the findViewById calls that look up its rows.
            final WindowManager.LayoutParams attributes =
                    new android.view.WindowManager.LayoutParams(); DialogFactory.prepareWindow(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));


            WindowUtils.copyWindowAttributes(dialog, attributes);
            final LinearLayout linearLayout = dialog.findViewById(R.id.vlc);
            final LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
            final LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout linearLayout4 = dialog.findViewById(R.id.webCast);
            // Each row gets its own listener holding the shared list and response, and all of them
            // close this same dialog. The internal player row also gets the source and position
            // for playSource.
            linearLayout.setOnClickListener(new ExternalPlayerClickListener(this, list, this.item, dialog, 1));
            linearLayout2.setOnClickListener(new DialogActionListener(this, list, this.item, dialog, 0));
            linearLayout4.setOnClickListener(new MultiActionClickListener(this, list, this.item, dialog, 1));
            linearLayout3.setOnClickListener(new InternalPlayerClickListener(this, this.item, this.source, this.position, list, dialog));

            // Bottom gravity with width and height -1, which is MATCH_PARENT. The attributes are
            // applied after show.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = -1;
            attributes.height = -1;
            dialog.show();
            dialog.getWindow().setAttributes(attributes);
            // The close button gets a listener that holds this dialog.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(attributes);

        } else {

            // When no quality choice is asked for and the mode is not 1, the first option plays
            // directly. An empty or null list throws here.
            final String url = list.get(0).url;
            MovieListAdapter.RewardHandler.playSource(this$1, this.item, this.source, this.position, url);
        }
    }
}
