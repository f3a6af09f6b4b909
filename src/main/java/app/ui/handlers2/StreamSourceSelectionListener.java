/*
 * Acts on a pick from a list of stream sources in one of two modes, fixed by the constructor used.
 * In mode 0, which indexes the videos of the response's first episode. An embed source opens
 * EmbedActivity, and a resolvable one goes to a LinkResolver whose SourceLoadCallback carries on
 * once the link is resolved. A direct source opens a player sheet, starts the app's player, or,
 * with a connected cast session, goes to the cast queue popup. In mode 1, which indexes a list of
 * QualityOption entries, and the pick either opens a player sheet or starts playback through the
 * adapter's reward handler.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.LocalStreamClickListener;
import app.listeners.MovieListAdapter;
import app.listeners.StreamLoadCallback;
import app.ui.callbacks.DismissClickListener;
import com.google.android.gms.cast.framework.Session;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import dialogs.DialogFactory;
import genres.DialogDismissListener;
import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;
import responses.SerieResponse;
import windows.WindowUtils;

import java.util.ArrayList;

/** Stream choice listener; the constructor used decides {@code kind} and the type of {@code owner} and {@code data}. */
public final class StreamSourceSelectionListener implements DialogInterface.OnClickListener {
    /**
     * Holds a CastLaunchListener in mode 0 and a StreamLoadCallback in mode 1. onClick casts it to
     * match kind.
     */
    public final Object owner;
    public final SerieResponse item;
    public final SerieItem host;
    public final int kind;
    /**
     * Holds a MediaTitle in mode 0 and an ArrayList of QualityOption in mode 1.
     */
    public final Object data;

    /**
     * Mode 0 constructor. The mode 1 constructor is declared after onClick.
     */
    public StreamSourceSelectionListener(CastLaunchListener callback, SerieResponse item, SerieItem host, MediaTitle title) {
        this.kind = 0;
        this.owner = callback;
        this.item = item;
        this.host = host;
        this.data = title;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                CastLaunchListener callback = (CastLaunchListener) owner;
                MediaTitle title = (MediaTitle) data;
                SerieDetailsActivity activity = callback.activity;
                SerieResponse response = item;
                // Every mode 0 branch reads the same element: the video at position which in the
                // first episode. An empty episode list, or fewer than which + 1 videos, throws.
                // The embed test comes first, so a source flagged both embed and resolvable opens
                // in EmbedActivity.
                int type = ((StreamSource) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getEmbed();
                SerieItem serieItem = host;
                if (type == 1) {
                    Intent intent = new Intent(activity, EmbedActivity.class);
                    // EmbedActivity receives the raw source link under the extra key "link".
                    intent.putExtra("link", ((StreamSource) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    activity.startActivity(intent);
                } else if (((StreamSource) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getResolvable() == 1) {
                    LinkResolver resolver = new LinkResolver(activity);
                    // The callback is attached before resolve is called, so the resolved links
                    // have somewhere to go.
                    resolver.callback = new SourceLoadCallback(callback, response);
                    resolver.resolve(((StreamSource) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                } else {
                    Session session = activity.castSession;
                    // A missing session or a disconnected one both count as not casting, so the
                    // source plays on the device.
                    if (session == null || !session.isConnected()) {
                        if (activity.appSettings.getSettings().getExternalPlayersEnabled() == 1) {
                            Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.dialog_bottom_stream);
                            dialog.setCancelable(false);
                            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                            WindowUtils.copyWindowAttributes(dialog, params);
                            params.gravity = 80;
                            params.width = -1;
                            params.height = -1;
                            // Mode 0 looks up three rows; the sheet's web cast row gets no
                            // listener here, unlike in mode 1.
                            LinearLayout vlcView = (LinearLayout) dialog.findViewById(R.id.vlc);
                            LinearLayout mxPlayerView = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                            LinearLayout easyplexView = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                            vlcView.setOnClickListener(new DialogActionListener(callback, response, which, dialog, 0));
                            mxPlayerView.setOnClickListener(new SendAllClickListener(callback, response, which, dialog));
                            // A view keeps a single click listener, so the lambda on the next
                            // statement replaces this one. The app player row runs
                            // RatingSubmitClickListener only after swapping the pick to the front,
                            // at tap time.
                            easyplexView.setOnClickListener(new RatingSubmitClickListener(callback, serieItem, response, title, dialog));
                            // The app player's row plays the picked source: its launcher reads the episode's first video, so the pick
                            // is put first when that row is tapped (the VLC and MX rows read the pick by its index).
                            easyplexView.setOnClickListener(v -> { java.util.Collections.swap(response.getEpisodes().get(0).getVideos(), 0, which); new RatingSubmitClickListener(callback, serieItem, response, title, dialog).onClick(v); });
                            dialog.show();
                            dialog.getWindow().setAttributes(params);
                            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 1));
                            dialog.show();
                            dialog.getWindow().setAttributes(params);
                        } else {
                            // The picked source plays: the launcher reads the episode's first video, so the pick is put first
                            // (as CastLaunchListener puts the resumed episode first of its season).
                            java.util.Collections.swap(response.getEpisodes().get(0).getVideos(), 0, which);
                            // For example, with which 2 and videos [A, B, C], the swap gives [C,
                            // B, A], so the launcher finds C first. The reordering stays in the
                            // list that getVideos returned.
                            SerieDetailsActivity.launchPlayer(activity, serieItem, response, title);
                        }
                    } else {
                        // With a connected session, the response and the picked source's raw link
                        // go to showQueuePopup2; nothing plays locally.
                        callback.showQueuePopup2(response, ((StreamSource) ((Episode) response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    }
                }
                break;
            default:
                // In mode 1, which indexes the QualityOption list in data, not an episode's
                // videos.
                StreamLoadCallback callback2 = (StreamLoadCallback) owner;
                ArrayList streams = (ArrayList) data;
                MovieListAdapter.RewardHandler handler = callback2.owner.owner;
                MovieListAdapter adapter = handler.owner;
                SerieResponse response2 = item;
                int type2 = which;
                SerieItem serieItem2 = host;
                // The same exact-1 rule as mode 0 applies, read through the adapter's settings
                // manager instead of the activity's.
                if (adapter.settingsManager.getSettings().getExternalPlayersEnabled() == 1) {
                    Dialog dialog2 = new Dialog(adapter.context);
                    // The object returned by DialogFactory.setupDialog, with feature 1, the bottom
                    // stream layout and false, receives the transparent background. The other
                    // window settings then match mode 0.
                    WindowManager.LayoutParams params2 = new android.view.WindowManager.LayoutParams(); DialogFactory.setupDialog(dialog2, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.copyWindowAttributes(dialog2, params2);
                    params2.gravity = 80;
                    params2.width = -1;
                    params2.height = -1;
                    LinearLayout vlcView2 = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayerView2 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexView2 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastView = (LinearLayout) dialog2.findViewById(R.id.webCast);
                    vlcView2.setOnClickListener(new DialogItemClickListener(callback2, streams, which, response2, dialog2));
                    mxPlayerView2.setOnClickListener(new DialogOptionClickListener(callback2, streams, which, response2, dialog2));
                    // The web cast row gets DialogOptionClickHandler with flag 1, and the close
                    // button below uses DialogDismissListener with 2.
                    webCastView.setOnClickListener(new DialogOptionClickHandler(type2, 1, dialog2, response2, streams, callback2));
                    easyplexView2.setOnClickListener(new LocalStreamClickListener(callback2, response2, serieItem2, streams, type2, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(params2);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(params2);
                } else {
                    // Direct playback passes 0 and the picked entry's URL. For example, which 1
                    // plays streams.get(1).url.
                    MovieListAdapter.RewardHandler.startPlayback(handler, response2, serieItem2, 0, ((QualityOption) streams.get(type2)).url);
                }
                break;
        }
    }

    /**
     * Mode 1 constructor. It fills the same five fields, with streams stored as data and the
     * response as item.
     */
    public StreamSourceSelectionListener(StreamLoadCallback callback, ArrayList streams, SerieResponse response, SerieItem serieItem) {
        this.kind = 1;
        this.owner = callback;
        this.data = streams;
        this.item = response;
        this.host = serieItem;
    }
}
