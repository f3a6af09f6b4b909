/*
 * Receives the result of resolving one server's link into playable qualities. A failure shows an
 * error toast. When several qualities are reported, their labels are listed in a dialog whose pick
 * is handled by SubtitleController. Otherwise the player-choice setting decides between two
 * outcomes: a dialog of four player options, each wired to its own listener with this callback, or
 * an immediate download of the first quality.
 */
package app.home;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.dralavan.listeners.MultiActionClickListener;
import app.download.DismissClickListener;
import app.listeners.SessionLaunchListener;
import app.ui.handlers2.WebCastClickListener;
import app.util4.QualityOption;
import resolver.LinkResolver;
import media.MediaTitle;
import app.stream2.MediaSource;

public final class ServerResolveCallback implements LinkResolver.QualityCallback {
    public final StreamPlayer.QueueHolder owner;
    public final MediaTitle item;

    /**
     * The server being resolved; it is handed on to the quality and option listeners.
     */
    public final MediaSource server;
    /**
     * Forwarded as the position to every listener and to download.
     */
    public final int index;

    public ServerResolveCallback(StreamPlayer.QueueHolder owner, MediaTitle item, MediaSource server, int index) {
        this.owner = owner;
        this.item = item;
        this.server = server;
        this.index = index;
    }

    @Override
    public final void onFailure() {
        // Uses the player's activity as context; the resolver gives no detail, so the message is
        // always "Error".
        Toast.makeText(owner.player.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        StreamPlayer player = owner.player;
        if (multipleQualities) {
            // A null list with multipleQualities set shows a "NULL" toast and opens no dialog.
            if (qualities != null) {
                String[] qualityList = new String[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    // String.valueOf turns a null label into the text "null" instead of throwing.
                    qualityList[i] = String.valueOf(qualities.get(i).label);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(player.context, R.style.MyAlertDialogTheme);
                builder.setTitle(player.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // SubtitleController gets the whole list plus server and index, so it maps the
                // tapped row back to a QualityOption itself.
                SubtitleController listener = new SubtitleController(this, item, qualities, server, index);
                builder.setItems(qualityList, listener);
                builder.show();
                // Returning here keeps the single-quality handling below from also running.
                return;
            }
            Toast.makeText(player.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a player choice of 1 shows the options dialog; any other value downloads right
        // away.
        if (player.settings.getSettings().getPlayerChoice() == 1) {
            Dialog dialog = new Dialog(player.context);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                    dialogs.DialogFactory.inflate(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            windows.WindowUtils.copyAttributes(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

            // Every option gets the same dialog, so each listener can close it after acting.
            vlc.setOnClickListener(new MultiActionClickListener(this, qualities, item, server, dialog));
            mxPlayer.setOnClickListener(new MxPlayerClickListener(index, dialog, qualities, item, this));
            webCast.setOnClickListener(new WebCastClickListener(this, qualities, item, dialog));
            easyplexPlayer.setOnClickListener(new SessionLaunchListener(index, dialog, qualities, item, this));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // qualities must hold at least one entry here, because the first entry's URL and label
            // are used without a check.
            StreamPlayer.QueueHolder.download(owner, item, qualities.get(0).url, qualities.get(0).label, index);
        }
    }
}
