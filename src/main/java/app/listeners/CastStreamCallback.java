/*
 * Receives the streams resolved for a media title and decides how to play them. With several
 * qualities it lists their labels in a themed dialog and hands the tap to
 * CastStreamChoiceListener. With a single result it takes the first stream and casts it if the
 * session given at construction is connected. Otherwise it opens a bottom player-chooser dialog or
 * plays the stream at once, depending on the player type preference. A failed resolution only
 * shows an error toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import actions.AppPlayerClickListener;
import app.ui.handlers2.HomeAnimeLongClickListener;
import app.ui.listeners.DialogCloseClickListener;
import dialogs.DialogFactory;
import resolver.LinkResolver;
import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;

import java.util.ArrayList;

/**
 * Implementation of LinkResolver.QualityCallback interface
 */
public final class CastStreamCallback implements LinkResolver.QualityCallback {
    public final MovieListAdapter.RewardHandler.CastHolder holder;
    public final CastSession session;
    public final MediaTitle source;
    public final int position;
    public final SerieItem target;

    public CastStreamCallback(MovieListAdapter.RewardHandler.CastHolder holder, CastSession session, MediaTitle source, int position, SerieItem target) {
        this.holder = holder;
        this.session = session;
        this.source = source;
        this.position = position;
        this.target = target;
    }

    @Override
    public void onFailure() {
        Toast.makeText(holder.rewardHandler.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> streams, boolean multiple) {
        // Context, preferences and the play and cast helpers are all reached through the holder's
        // reward handler.
        MovieListAdapter.RewardHandler rewardHandler = holder.rewardHandler;

        if (multiple) {
            // Show CharSequence dialog for quality selection
            if (streams != null) {
                // Labels are copied in list order, so the index the dialog reports is also the
                // index into streams; a tap on the second label selects streams.get(1).
                CharSequence[] charSequence = new CharSequence[streams.size()];
                for (int i = 0; i < streams.size(); i++) {
                    charSequence[i] = streams.get(i).label;
                }

                // Initialize the dialog with theme
                AlertDialog.Builder builder = new AlertDialog.Builder(rewardHandler.adapter.context, R.style.MyAlertDialogTheme);
                // Set the title of the dialog
                builder.setTitle(rewardHandler.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Set the list items and provide implementation to handle
                // quality selection
                builder.setItems(charSequence, new CastStreamChoiceListener(this, session, streams, source, position, target));
                // Show the dialog
                builder.show();
            } else {
                // A null list while multiple is set ends here with a toast; nothing is played.
                Toast.makeText(rewardHandler.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Check if cast session is connected

            if (session != null && session.isConnected()) {
                // The session checked is the one captured at construction, not looked up again, so
                // casting depends on it still reporting connected now.
                MovieListAdapter.RewardHandler.castStream(rewardHandler, session, streams.get(0).url, source);
            } else {
                // Play video on preferred player

                if (rewardHandler.adapter.prefs.get().getPlayerType() == 1) {
                    // This branch runs only when the player type preference equals 1; any other
                    // value plays the first stream directly below.
                    final Dialog dialog = new Dialog(rewardHandler.adapter.context);
                    WindowManager.LayoutParams lWindowParams = new android.view.WindowManager.LayoutParams();
                            DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    // The copied window parameters get gravity, width and height overridden and
                    // are applied only after show().
                    windows.WindowUtils.copyAttributes(dialog, lWindowParams);
                    lWindowParams.gravity = 80;
                    lWindowParams.width = -1;
                    lWindowParams.height = -1;
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mx = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                    // Each chooser option gets its own listener built from this callback, the
                    // stream list, the source and the dialog, so the option acts on the same
                    // resolved streams.
                    vlc.setOnClickListener(new DialogActionListener2(position, dialog, streams, source, this));
                    mx.setOnClickListener(new ActionClickListener3(position, dialog, streams, source, this));
                    webCast.setOnClickListener(new HomeAnimeLongClickListener(this, streams, source, dialog, 1));
                    easyplexPlayer.setOnClickListener(new AppPlayerClickListener(this, source, position, target, streams, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(lWindowParams);
                    // The close button is wired after the first show, and the dialog is then shown
                    // and sized a second time.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 2));
                    dialog.show();
                    dialog.getWindow().setAttributes(lWindowParams);
                } else {
                    // The first stream's URL goes to playStream together with the stored position
                    // and target item.
                    MovieListAdapter.RewardHandler.playStream(rewardHandler, source, position, target, streams.get(0).url);
                }
            }
        }
    }
}
