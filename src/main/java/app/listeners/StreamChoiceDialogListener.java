/*
 * Handles the user's pick in a stream list for a series. The row index selects a stream of the
 * first episode. That stream's header and user agent are written to global player settings. Its
 * flags choose the route: the embed player, the link resolver, a bottom dialog of external players
 * when the config enables it, or direct playback.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;

import media.SerieItem;
import resolver.LinkResolver;
import responses.SerieResponse;
import app.util2.AppConstants;

/**
 * Handles the choice of a stream: embedded streams open in the embed player, resolvable ones go
 * through the link resolver, otherwise a player choice dialog or the internal player is used.
 */
public final class StreamChoiceDialogListener implements DialogInterface.OnClickListener {
    public final MovieListAdapter.RewardHandler.OptionHolder owner;
    public final SerieResponse source;
    public final SerieItem request;

    public StreamChoiceDialogListener(MovieListAdapter.RewardHandler.OptionHolder option, SerieResponse result, SerieItem streamRequest) {
        this.owner = option;
        this.source = result;
        this.request = streamRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieListAdapter.RewardHandler rewardHandler = this.owner.handler;
        MovieListAdapter movieListAdapter = rewardHandler.adapter;
        // The row index `which` indexes the first episode's streams, so the dialog rows must list
        // those streams in the same order.
        SerieResponse serieResponse = this.source;
        // Header and user agent are global; empty values clear the previous stream's values.
        if (serieResponse.getEpisodes().get(0).getStreams().get(which).getHeader() != null && !serieResponse.getEpisodes().get(0).getStreams().get(which).getHeader().isEmpty()) {
            AppConstants.playerHeader = serieResponse.getEpisodes().get(0).getStreams().get(which).getHeader();
        } else {
            AppConstants.playerHeader = null;
        }
        if (serieResponse.getEpisodes().get(0).getStreams().get(which).getUserAgent() != null && !serieResponse.getEpisodes().get(0).getStreams().get(which).getUserAgent().isEmpty()) {
            AppConstants.playerUserAgent = serieResponse.getEpisodes().get(0).getStreams().get(which).getUserAgent();
        } else {
            AppConstants.playerUserAgent = null;
        }
        int i = which;
        SerieItem streamRequest = this.request;
        // Embed is checked first, so a stream flagged both embed and resolvable opens in the embed
        // player.
        if (serieResponse.getEpisodes().get(0).getStreams().get(i).getEmbed() == 1) {
            Intent i2 = new Intent(movieListAdapter.activity, EmbedActivity.class);
            i2.putExtra("link", serieResponse.getEpisodes().get(0).getStreams().get(i).getLink());
            movieListAdapter.activity.startActivity(i2);
        } else if (serieResponse.getEpisodes().get(0).getStreams().get(i).getResolvable() == 1) {
            // A new resolver replaces the adapter's previous one for each pick.
            movieListAdapter.linkResolver = new LinkResolver(movieListAdapter.activity);
            // The static key is set only when the config has a non-empty one; otherwise any key
            // set earlier stays in place.
            if (movieListAdapter.settings.getConfig().getResolverKey() != null && !movieListAdapter.settings.getConfig().getResolverKey().isEmpty()) {
                LinkResolver.resolverKey = movieListAdapter.settings.getConfig().getResolverKey();
            }
            LinkResolver.agent = AppConstants.defaultAgent;
            // The callback carries the stream index so the resolved link can be played as that
            // stream.
            movieListAdapter.linkResolver.callback = new SourceSelectCallback(this.owner, serieResponse, streamRequest, i);
            movieListAdapter.linkResolver.resolve(serieResponse.getEpisodes().get(0).getStreams().get(i).getLink());
        } else if (rewardHandler.adapter.settings.getConfig().getExternalPlayerEnabled() == 1) {
            Dialog dialog1 = new Dialog(rewardHandler.adapter.activity);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                    // The transparent ColorDrawable lets the dialog's own layout supply the
                    // visible background.
                    dialogs.DialogFactory.prepare(dialog1, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            windows.WindowUtils.copyAttributes(dialog1, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from the
            // bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlc = (LinearLayout) dialog1.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog1.findViewById(R.id.mxPlayer);
            LinearLayout easyPlex = (LinearLayout) dialog1.findViewById(R.id.easyplexPlayer);
            LinearLayout cast = (LinearLayout) dialog1.findViewById(R.id.webCast);
            // Each option's listener gets the same response, stream index and dialog, so it can
            // play the chosen stream and close the sheet.
            vlc.setOnClickListener(new StreamOptionClickListener(this.owner, serieResponse, i, dialog1));
            mxPlayer.setOnClickListener(new DialogButtonListener(this.owner, serieResponse, i, dialog1, 0));
            cast.setOnClickListener(new ExternalPlayerListener(this.owner, serieResponse, i, dialog1, 0));
            easyPlex.setOnClickListener(new VlcPlayerListener(this.owner, serieResponse, streamRequest, i, dialog1));
            dialog1.show();
            // Attributes are applied after show, when the dialog's window has been set up.
            dialog1.getWindow().setAttributes(params);
            dialog1.findViewById(R.id.bt_close).setOnClickListener(new app.ui.callbacks.DialogButtonListener(dialog1, 3));
            dialog1.show();
            dialog1.getWindow().setAttributes(params);
        } else {
            // Used when the stream is neither embedded nor resolvable and external players are
            // off.
            MovieListAdapter.RewardHandler.playStream(rewardHandler, serieResponse, streamRequest, i, serieResponse.getEpisodes().get(0).getStreams().get(i).getLink());
        }
    }
}
