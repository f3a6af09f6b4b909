/*
 * Handles the choice of a quality option in a stream list, where which is the chosen position in
 * sources. When the configured player type is 1, it builds a bottom dialog that offers the web
 * cast app, VLC, another player and the built-in player, each wired with the same sources,
 * position and episode. Any other player type launches the built-in player with the chosen
 * option's URL at once.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.SnifferResultCallback;
import com.elsator.ui.base.DialogDismissClickListener;

import media.MediaTitle;
import media.SerieItem;
import app.util4.QualityOption;
import responses.SerieResponse;
import windows.WindowUtils;

import java.util.ArrayList;

public final  class StreamChoiceClickListener2 implements
        DialogInterface.OnClickListener {

    public final SnifferResultCallback owner;
    public final ArrayList sources;
    public final SerieItem details;
    public final SerieResponse playlist;
    public final MediaTitle content;


    public StreamChoiceClickListener2(SnifferResultCallback owner, ArrayList sources2, SerieItem episode, SerieResponse anime, MediaTitle title) {
        this.owner = owner;
        this.sources = sources2;
        this.details = episode;
        this.playlist = anime;
        this.content = title;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SnifferResultCallback owner = this.owner;
        AnimeDetailsActivity activity = owner.detailsHolder.owner;

        // Player type 1 lets the user pick an external or internal player first
        if (activity.settings.loadConfig().getPlayerType() == 1) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            // Back presses and outside taps can't close it, so the close button or a player choice
            // is the way out.
            dialog.setCancelable(false);
            LinearLayout vlcLayout = dialog.findViewById(R.id.vlc);
            LinearLayout mxplayerLayout = dialog.findViewById(R.id.mxPlayer);
            LinearLayout playerLayout = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webcastLayout = dialog.findViewById(R.id.webCast);
            // The transparent background lets the layout's own shape show; WindowUtils.apply gets
            // params before gravity and size are set on them.
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.apply(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The web cast and VLC listeners get kind 0, their external app branch; the web cast
            // one isn't given the dialog, so picking it leaves the dialog open.
            webcastLayout.setOnClickListener(
                    new MxPlayerListener(owner, this.sources, which, this.details, 0));
            vlcLayout.setOnClickListener(
                    new PlayerClickListener(owner, this.sources, which, this.details, dialog, 0));
            mxplayerLayout.setOnClickListener(
                    new app.listeners.StreamPlayerListener(owner, this.sources, which, this.details, dialog, 1));
            playerLayout.setOnClickListener(
                    new SourcePickClickListener(owner, this.sources, which, this.details, playlist, content, dialog));

            // Attributes are applied after show, once the window is displayed; the second show and
            // setAttributes repeat the same step after the close button is wired.
            dialog.show();
            dialog.getWindow().setAttributes(params);
            // The close button gets a DialogDismissClickListener bound to this dialog.
            dialog.findViewById(R.id.bt_close).setOnClickListener(
                    new DialogDismissClickListener(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            return;
        }

        // Any other player type skips the chooser and plays the chosen option in the built-in
        // player.
        QualityOption qualityOption = (QualityOption) this.sources.get(which);
        AnimeDetailsActivity.launchPlayerWithSource(activity,
                qualityOption.url,
                this.details,
                this.playlist,
                this.content);
    }
}
