/*
 * Receives the outcome of resolving one episode source. With showDialog set, it lists each
 * option's label in an AlertDialog and leaves the choice to StreamQualityClickListener. Otherwise
 * it uses the first option and tries three paths in order: a connected Cast session, the
 * bottom-sheet player chooser when getPlayerChooser() is 1, and finally direct playback through
 * the parent StreamOptions. The index identifies the source within the episode's stream sources
 * and is passed along unchanged.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import app.ui.handlers2.ClickActionDispatcher;
import app.ui.handlers2.DialogActionListener2;
import app.ui.handlers2.DialogChoiceListener;
import app.ui.handlers2.OptionClickListener;
import dialogs.DialogFactory;
import app.util4.QualityOption;
import model2.Episode;
import model2.StreamSource;
import app.ui.listeners.DialogDismissListener;
import resolver.LinkResolver;
import windows.WindowUtils;

import java.util.ArrayList;

/**
 * Callback that receives the resolved quality options and either lets the
 * user pick one, casts the stream, opens the external player picker or
 * starts playback directly.
 */
public final class StreamLinksCallback implements LinkResolver.QualityCallback {

    /**
     * Through this StreamOptions the controller, casting and playback are reached; holder and
     * options hold the same instance.
     */
    public final StreamController.StreamOptions parent;
    public final Episode stream;
    /**
     * This is the position of the resolved source in episode.getStreamSources(). Direct playback
     * uses it to fetch the StreamSource.
     */
    public final int index;

    public StreamLinksCallback(StreamController.StreamOptions parent, Episode stream, int index) {
        this.parent = parent;
        this.holder = parent;
        this.options = parent;
        this.stream = stream;
        this.index = index;
    }

    /** The row under the name the quality dialog rows read it (handlers2 ClickActionDispatcher kind 1). */
    public final StreamController.StreamOptions holder;
    /** The row under the name the built-in player row reads it (handlers2 OptionClickListener type 1). */
    public final StreamController.StreamOptions options;

    @Override
    public final void onFailure() {
        Toast.makeText(parent.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> options, boolean showDialog) {
        StreamController controller = parent.controller;
        Episode episode = stream;
        int idx = index;

        // When showDialog is false, the list must hold at least one entry, since every path below
        // reads options.get(0).
        if (showDialog) {
            // With showDialog set, a null list only shows a toast and returns; no fallback
            // playback is tried.
            if (options != null) {
                // Labels keep list order, so a row position received later indexes options
                // directly.
                CharSequence[] labels = new CharSequence[options.size()];
                for (int j = 0; j < options.size(); j++) {
                    labels[j] = options.get(j).label;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(controller.context, R.style.MyAlertDialogTheme);
                builder.setTitle(controller.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new StreamQualityClickListener(this, episode, options, idx));
                builder.show();
            } else {
                Toast.makeText(controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Prefer Cast if available
        CastContext castContext = CastContext.getSharedInstance(controller.context);
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        // Cast takes priority over the player chooser setting; a session that exists but is not
        // connected is ignored.
        if (castSession != null && castSession.isConnected()) {
            parent.castStream(episode, castSession, options.get(0).url);
            return;
        }

        // External bottom-sheet picker (VLC / MX / etc.)
        if (controller.settings.loadConfig().getPlayerChooser() == 1) {
            // The same dialog_bottom_stream layout is used as in StreamQualityClickListener, but
            // here the rows receive the whole list with no chosen position.
            Dialog dialog = new Dialog(controller.context);
            Window window = DialogFactory.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false);
            WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(dialog, lp);
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window background was made transparent above, so only the layout's own views
            // show over the full-size window.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mx = dialog.findViewById(R.id.mxPlayer);
            LinearLayout epx = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout web = dialog.findViewById(R.id.webCast);

            vlc.setOnClickListener(new ClickActionDispatcher(this, options, episode, dialog, 1));
            mx.setOnClickListener(new DialogActionListener2(this, options, episode, dialog, 1));
            web.setOnClickListener(new DialogChoiceListener(this, options, episode, dialog, 1));
            epx.setOnClickListener(new OptionClickListener(this, episode, idx, options, dialog));

            // The close row is wired between two show and setAttributes pairs; calling show() on a
            // dialog already showing keeps it on screen.
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 4));
            dialog.show();
            dialog.getWindow().setAttributes(lp);

        } else {
            // Direct playback pairs the first option's URL with the source at index in the
            // episode's stream sources.
            parent.playStream(idx, options.get(0).url, episode,
                    (StreamSource) episode.getStreamSources().get(idx));
        }

    }
}
