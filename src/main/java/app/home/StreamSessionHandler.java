/*
 * Turns the host resolver's quality answer for an episode row into playback. onQualities takes one
 * of three paths. With chooseQuality set, it lists the qualities' labels in a picker whose tap
 * plays that index. Otherwise, a player type of 1 in the settings opens a bottom chooser dialog
 * for the first quality, and any other type plays the first quality at once. The row and episode
 * come from StreamOptionHost, and each path ends in the row's playStream or an AppUtils launcher.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.listeners.MovieActionListener;
import app.util2.AppUtils;
import app.util4.QualityOption;
import dialogs.DialogFactory;
import model2.MediaItem;
import resolver.LinkResolver;
import windows.WindowUtils;

/**
 * The resolved qualities of an episode row's stream: several -> the quality picker (the pick
 * plays); one -> the player chooser when the settings ask for it (VLC, MX Player, web caster,
 * built-in player), else the built-in player.
 */
public final class StreamSessionHandler extends StreamOptionHost implements LinkResolver.QualityCallback {

    /**
     * The holder becomes the owner Row, whose adapter supplies the context and preferences read
     * below.
     */
    public StreamSessionHandler(EpisodeAdapter.EpisodeViewHolder owner, MediaItem item) {
        super(owner, item);
    }

    @Override
    public void onFailure() {
        // The resolver found no stream, so a short toast is shown and nothing plays.
        Toast.makeText(owner.activity.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> list, boolean chooseQuality) {
        // The context comes from the row's adapter, which ties every dialog and toast below to the
        // screen showing the list.
        Context context = owner.activity.context;
        if (chooseQuality) {
            // A null list under chooseQuality ends with a toast instead of a picker.
            if (list == null) {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }
            // Labels are copied in list order, so the picker's which maps straight back to
            // list.get(which): with 1080p and 720p, a tap on the second row plays list.get(1).url
            // as stream 1.
            CharSequence[] labels = new CharSequence[list.size()];
            for (int i = 0; i < list.size(); i++) {
                labels[i] = list.get(i).label;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, (DialogInterface d, int which) -> owner.playStream(which, list.get(which).url, item));
            builder.show();
        } else if (owner.activity.preferences.getSettings().getPlayerType() == 1) {
            Dialog dialog = new Dialog(context);
            // The dialog gets the bottom stream layout and a transparent background
            // (ColorDrawable(0)), so only the layout's own shape shows.
            DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // The window's current attributes are copied into params first, so only gravity, width
            // and height change when they are set back.
            WindowUtils.copyAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Every launcher in this chooser uses the first quality; the url is read once and
            // captured by the lambdas below.
            String url = list.get(0).url;
            // The launcher buttons hide the dialog after starting their player, while the close
            // button dismisses it.
            dialog.findViewById(R.id.vlc).setOnClickListener(v -> { AppUtils.startVlc(context, url, item); dialog.hide(); });
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> { AppUtils.startExternalPlayer(context, url, item); dialog.hide(); });
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> { AppUtils.startWebCaster(context, url, item); dialog.hide(); });
            // The built-in player button gets the whole list and this callback through
            // MovieActionListener instead of a lambda.
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new MovieActionListener(0, 2, dialog, item, list, this));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            // The bottom gravity and full size take effect only once the edited copy is set back
            // on the shown dialog's window.
            dialog.getWindow().setAttributes(params);
        } else {
            // Any other player type skips the chooser and plays quality 0 as position 0 of the
            // row.
            owner.playStream(0, list.get(0).url, item);
        }
    }
}
