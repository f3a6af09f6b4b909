/*
 * Receives the streams resolved for a series item and decides how to play them. With several
 * qualities it shows their labels in a themed list and passes the pick to
 * SeriesQualityPickListener. With one result it plays the first stream, casting it when a cast
 * session looked up at that moment is connected. Otherwise it opens a bottom chooser of players or
 * calls the preferred player directly, as the player type preference decides. Failures show only
 * an error toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import app.ui.handlers2.QualityDialogClickListener;
import app.ui.listeners.DialogDismissClickListener;
import cast.CastSessionManager;
import dialogs.DialogFactory;
import resolver.LinkResolver;
import app.util4.QualityOption;
import media.SerieItem;
import responses.SerieResponse;

import java.util.ArrayList;

/**
 * Implementation of LinkResolver.QualityCallback interface
 */
public final class QualityCallback implements LinkResolver.QualityCallback {
    public final MovieListAdapter.RewardHandler.Holder viewHolder;
    public final SerieResponse item;
    public final SerieItem source;
    public final int position;

    public QualityCallback(MovieListAdapter.RewardHandler.Holder viewHolder, SerieResponse item, SerieItem source, int position) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.source = source;
        this.position = position;
    }

    @Override
    public void onFailure() {
        Toast.makeText(viewHolder.rewardHandler.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> streams, boolean hasMultiple) {
        // The reward handler supplies the adapter, its context, preferences and the row binding
        // used below.
        MovieListAdapter.RewardHandler handler = viewHolder.rewardHandler;

        if (hasMultiple) {
            // Show CharSequence dialog for quality selection
            if (streams != null) {
                // Labels keep list order, so the index reported by the dialog matches the stream
                // position; tapping the first label means streams.get(0).
                CharSequence[] charSequence = new CharSequence[streams.size()];
                for (int i = 0; i < streams.size(); i++) {
                    charSequence[i] = streams.get(i).label;
                }
                // Initialize the dialog with theme
                AlertDialog.Builder builder = new AlertDialog.Builder(handler.adapter.context, R.style.MyAlertDialogTheme);
                // Set the title of the dialog
                builder.setTitle(handler.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Set the list items and provide implementation to handle
                // quality selection
                builder.setItems(charSequence, new SeriesQualityPickListener(this, item, streams, source, position, 0));
                // Show the dialog
                builder.show();
            } else {
                // When multiple qualities are flagged but the list is null, a toast is shown and
                // nothing plays.
                Toast.makeText(handler.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Check if cast session available
            CastSession castSession = CastSessionManager.getCurrentSession(handler.adapter.context);
            // The session is fetched from CastSessionManager on every call, so a connection made
            // after this callback was created is still used.
            if (castSession != null && castSession.isConnected()) {
                // Casting passes the row's preview image along with the series item and the first
                // stream's URL.
                MovieListAdapter.startCast(handler.adapter, item, streams.get(0).url, castSession, handler.binding.previewImage, source);
            } else {
                // Play video on preferred player
                if (handler.adapter.prefs.get().getPlayerType() == 1) {
                    final Dialog dialog = new Dialog(handler.adapter.context);
                    WindowManager.LayoutParams lWindowParams = new android.view.WindowManager.LayoutParams();
                            DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    // After copying, gravity, width and height are overridden; the parameters only
                    // take effect once set after show().
                    windows.WindowUtils.copyAttributes(dialog, lWindowParams);
                    lWindowParams.gravity = 80;
                    lWindowParams.width = -1;
                    lWindowParams.height = -1;
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // All four player options receive this callback, the stream list, the series
                    // item and the dialog, so the chosen player works on the same streams.
                    vlc.setOnClickListener(new VlcClickListener(this, streams, item, dialog));
                    mx.setOnClickListener(new MxPlayerClickListener(this, streams, item, dialog));
                    webCast.setOnClickListener(new QualityDialogClickListener(this, streams, item, dialog, 2));
                    easyplexPlayer.setOnClickListener(new ItemDetailClickListener(this, item, source, position, streams, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(lWindowParams);
                    // The close button is wired after the first show, then the dialog is shown and
                    // sized again.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 3));
                    dialog.show();
                    dialog.getWindow().setAttributes(lWindowParams);
                } else {
                    // Any player type other than 1 sends the first stream's URL, with the stored
                    // position, to playWithSelectedPlayer.
                    MovieListAdapter.RewardHandler.playWithSelectedPlayer(handler, item, source, position, streams.get(0).url);
                }
            }
        }
    }
}
