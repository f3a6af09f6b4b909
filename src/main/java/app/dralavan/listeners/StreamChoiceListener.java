/*
 * Reacts to a pick in a list of the first episode's streams, where `which` is the stream index.
 * Direct streams are resolved by a new LinkResolver whose AnimeQualityCallback continues with the
 * results. Other streams open a bottom dialog of external and in-app player options when the
 * player choice preference is 1, each option bound to the same index. With any other value they go
 * straight to AnimeDetailsActivity.launchPlayer.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeQualityCallback;
import com.elsator.ui.animes.AnimeStreamHost;

import windows.WindowUtils;
import app.ui.handlers2.DialogDismissListener;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;
import resolver.LinkResolver;
import model2.StreamSource;

/**
 * Handles user selection of a stream source from a list.
 */
public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final AnimeStreamHost streamHost;
    public final SerieResponse serieResponse;
    public final SerieItem serieItem;
    public final MediaTitle mediaTitle;

    public StreamChoiceListener(AnimeStreamHost streamHost, SerieItem serieItem, 
                                MediaTitle mediaTitle, SerieResponse serieResponse) {
        this.streamHost = streamHost;
        this.serieResponse = serieResponse;
        this.serieItem = serieItem;
        this.mediaTitle = mediaTitle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnimeDetailsActivity activity = this.streamHost.activity;
        SerieResponse serieResponse = this.serieResponse;
        StreamSource streamSource = serieResponse.getEpisodes().get(0).getStreams().get(which);
        SerieItem serieItem = this.serieItem;
        MediaTitle mediaTitle = this.mediaTitle;

        if (streamSource.getDirect() == 1) {
            // Direct link: resolve it first
            LinkResolver linkResolver = new LinkResolver(activity);
            // Unlike the episode flow, the resolver is only held locally; its callback is set
            // before resolve() is called.
            linkResolver.callback = new AnimeQualityCallback(this.streamHost, serieItem, mediaTitle, serieResponse);
            StreamSource links = serieResponse.getEpisodes().get(0).getStreams().get(which);
            linkResolver.resolve(links.getLink());
            return;
        }

        int playerChoice = activity.settings.getPreferences().getPlayerChoice();
        if (playerChoice == 1) {
            // Show player choice dialog
            final Dialog dialog2 = new Dialog(activity);
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.dialog_bottom_stream);
            // Not cancelable, so back presses and outside taps do not close it; only the close
            // button and the player options' own hide calls do.
            dialog2.setCancelable(false);

            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog2.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.setupWindow(dialog2, params);
            // These run after WindowUtils.setupWindow, so they replace any values it put in the
            // same fields; the params reach the window only through setAttributes after show().
            params.gravity = 80;
            params.width = -1;
            params.height = -1;

            LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
            LinearLayout mx = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            LinearLayout easy = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);

            vlc.setOnClickListener(new VlcLaunchListener(this.streamHost, this.serieResponse, which, dialog2));
            mx.setOnClickListener(new MxPlayerLaunchListener(this.streamHost, this.serieResponse, which, dialog2));
            // Mode 0 of MultiActionClickListener reads target, argument1, argument2 and argument3
            // as stream host, SerieItem, SerieResponse and MediaTitle, which is the order passed
            // here.
            easy.setOnClickListener(new MultiActionClickListener(this.streamHost, this.serieItem, this.serieResponse, this.mediaTitle, dialog2, 0));

            dialog2.show();
            dialog2.getWindow().setAttributes(params);
            dialog2.findViewById(R.id.bt_close)
                   .setOnClickListener(new DialogDismissListener(dialog2, 2));
            dialog2.show();
            dialog2.getWindow().setAttributes(params);
        } else {
            // Default launcher
            AnimeDetailsActivity.launchPlayer(activity, this.serieItem, this.serieResponse, this.mediaTitle);
        }
    }
}
