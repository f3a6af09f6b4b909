/*
 * Receives the qualities resolved for one episode row and decides how the episode opens. In
 * offline mode it lists the quality labels in a dialog. Otherwise a connected cast session gets
 * the first quality through the cast queue popup, a player-chooser setting of 1 shows a bottom
 * sheet of player buttons, and any other setting plays the first quality at once. The row holder
 * is kept under four field names that all refer to the same object, so listeners reading any of
 * them reach the same row.
 */
package app.home;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.streaming.ReportClickListener;

import java.util.ArrayList;

import cast.CastSessionProvider;
import dialogs.DialogFactory;
import model2.MediaItem;
import app.ui.handlers2.DialogActionListener2;
import app.ui.handlers2.DialogChoiceListener;
import players.PlayerOptionListener;
import app.util4.QualityOption;
import resolver.LinkResolver;
import windows.WindowUtils;

public final class CastOptionsHost implements LinkResolver.QualityCallback {

    public final /* synthetic */ EpisodeAdapter.EpisodeViewHolder holder;
    public final /* synthetic */ MediaItem episode;
    /** The row holder under the names the player-choice rows read (EpisodeOptionClickListener, DialogActionListener2). */
    public final EpisodeAdapter.EpisodeViewHolder episodeHolder;
    public final EpisodeAdapter.EpisodeViewHolder listener;
    /** The row holder under the name the server-pick rows read (app.listeners.ServerClickListener). */
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public /* synthetic */ CastOptionsHost(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, MediaItem episode) {
        this.holder = episodeViewHolder;
        this.episodeHolder = episodeViewHolder;
        this.listener = episodeViewHolder;
        this.owner = episodeViewHolder;
        this.episode = episode;
    }

    @Override
    public final /* synthetic */ void onFailure() {

        // A resolver failure only shows a short toast and makes no retry.
        Toast.makeText(holder.episodeAdapter.activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final /* synthetic */ void onQualities(ArrayList<QualityOption> qualityOptions, boolean isOffline) {

        EpisodeAdapter.EpisodeViewHolder episodeViewHolder = this.holder;
        final MediaItem mediaItem = this.episode;

        // Offline mode uses the list only for its labels, and a null list ends in a toast.
        if (isOffline) {
            if (qualityOptions != null) {


                // Labels are copied in list order, so position d in the dialog maps back to
                // qualityOptions.get(d) in StreamChoiceListener2.
                CharSequence[] list = new CharSequence[qualityOptions.size()];

                for (int d = 0; d < qualityOptions.size(); d++) {

                    list[d] = qualityOptions.get(d).label;

                }
                androidx.appcompat.app.AlertDialog.Builder mMalertDialog = new androidx.appcompat.app.AlertDialog.Builder(episodeViewHolder.episodeAdapter.activity, R.style.MyAlertDialogTheme);
                mMalertDialog.setTitle(episodeViewHolder.episodeAdapter.activity.getString(R.string.select_qualities));
                mMalertDialog.setCancelable(true);
                mMalertDialog.setItems(list, new StreamChoiceListener2(this, mediaItem, qualityOptions));

                mMalertDialog.show();
            } else {
                Toast.makeText(episodeViewHolder.episodeAdapter.activity, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {

            // The cast check runs before the chooser setting, so a connected session always wins
            // over the sheet.
            CastSession mCastSession = CastSessionProvider.getSession(episodeViewHolder.episodeAdapter.activity);
            if (mCastSession != null && mCastSession.isConnected()) {

                // Only the first quality is used here and in the direct play below, so the list
                // must be non-null and non-empty on this path.
                EpisodeAdapter.EpisodeViewHolder.showCastQueuePopup(episodeViewHolder, mediaItem, mCastSession, qualityOptions.get(0).url);
            } else if (episodeViewHolder.episodeAdapter.preferences.getSettings().getShowPlayerChooser() == 1) {
                // dialog_bottom_stream lets the user pick the player
                Dialog exoplayerscreen = new Dialog(episodeViewHolder.episodeAdapter.activity);
                // lp starts as fresh params, and copyAttributes fills it from the dialog window so
                // that only gravity and size change. 80 is Gravity.BOTTOM and -1 is MATCH_PARENT,
                // which gives a full-size sheet anchored at the bottom.
                WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                        DialogFactory.setupDialog(exoplayerscreen, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(exoplayerscreen, lp);
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;

                LinearLayout btn_exo = (LinearLayout) exoplayerscreen.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) exoplayerscreen.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) exoplayerscreen.findViewById(R.id.easyplexPlayer);
                LinearLayout castPlayer = (LinearLayout) exoplayerscreen.findViewById(R.id.webCast);

                // Each player button gets its own listener over the same quality list, episode and
                // sheet dialog.
                btn_exo.setOnClickListener(new DialogActionListener2(this, qualityOptions, mediaItem, exoplayerscreen, 3));
                mxPlayer.setOnClickListener(new DialogChoiceListener(this, qualityOptions, mediaItem, exoplayerscreen, 3));
                castPlayer.setOnClickListener(new ReportClickListener(this, qualityOptions, mediaItem, exoplayerscreen, 1));
                easyplexPlayer.setOnClickListener(new PlayerOptionListener(this, mediaItem, qualityOptions, exoplayerscreen));

                exoplayerscreen.show();
                // Attributes are applied after show, once the dialog window exists in its shown
                // state.
                exoplayerscreen.getWindow().setAttributes(lp);

                exoplayerscreen.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(exoplayerscreen, 2));
                exoplayerscreen.show();
                exoplayerscreen.getWindow().setAttributes(lp);

            } else {
                // Settings other than 1 skip the chooser and hand the first url straight to the
                // holder.
                episodeViewHolder.playEpisode(0, qualityOptions.get(0).url, mediaItem);
            }

        }

    }
}
