/*
 * Handles the link resolver's answer for a row of SubtitleAdapter2. It builds a MediaLinkFactory
 * from the chosen quality URL, the player controller's current subtitle, quality, duration and
 * video values, and the source's timing data. It stores the result on the adapter, loads it into
 * the player activity and then closes the subtitle list. When the dialog flag is set the user
 * picks a quality first; otherwise the first option is used. The adapter's context must be the
 * EasyPlexMainPlayer activity, since it is cast to it.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import player.PlayerController;
import api.model.MediaLinkFactory;
import app.util4.QualityOption;
import resolver.LinkResolver;
import app.stream2.MediaSource;

public final class PlaybackLinkCallback implements LinkResolver.QualityCallback {

    /**
     * The holder is only used to reach its adapter, which supplies the context, the player and the
     * playbackParams slot.
     */
    public final SubtitleAdapter2.SubtitleViewHolder holder;
    /**
     * Supplies the duration run, the intro start and end times and the stream source for the new
     * media link.
     */
    public final MediaSource subtitle;

    public PlaybackLinkCallback(SubtitleAdapter2.SubtitleViewHolder holder, MediaSource subtitle) {
        this.holder = holder;
        this.subtitle = subtitle;
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualityOptions, boolean showDialog) {

        SubtitleAdapter2 adapter = holder.adapter;

        if (showDialog) {

            if (qualityOptions != null) {

                // Labels keep the list order, so the index clicked in the dialog selects the
                // matching option.
                CharSequence[] items = new CharSequence[qualityOptions.size()];

                for (int i = 0; i < qualityOptions.size(); i++) {

                    items[i] = qualityOptions.get(i).label;

                }

                AlertDialog.Builder b = new AlertDialog.Builder(adapter.context,
                        R.style.MyAlertDialogTheme);
                b.setTitle(adapter.context.getString(R.string.select_qualities));
                b.setCancelable(true);
                b.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int position) {

                        // The clicked index picks the quality whose URL becomes the new link.
                        QualityOption quality = qualityOptions.get(position);

                        // The first seven arguments hold the controller's current values and the
                        // chosen URL, with the second left null. After them, only the duration,
                        // the intro times and the stream source are filled; the rest are null,
                        // zero or 0.0F.
                        adapter.playbackParams = MediaLinkFactory.create(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleFileName(),
                                null, ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectSubsText(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getQuality(),
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getDurationText(), quality.url,
                                String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getVideoUri()),
                                null, null, null,
                                null, null, null, null, null, null, null,
                                subtitle.getDurationRun(), null, null,
                                0, 0, null, null,
                                0.0F, subtitle.getIntroStart(), subtitle.getIntroEnd(),
                                subtitle.getStreamSource());

                        ((EasyPlexMainPlayer) adapter.context).loadSubtitle(adapter.playbackParams);

                        // Called after loadSubtitle, so the new link is already loading when the
                        // list closes.
                        adapter.player.closeSubtitles();

                    }
                });
                b.show();
            }
            else
                Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
        }
        else {

            // Builds the same media link as the dialog branch, but from the first option, with no
            // user choice.
            adapter.playbackParams = MediaLinkFactory.create(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleFileName(),
                    null, ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectSubsText(),
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getQuality(),
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getDurationText(), qualityOptions.get(0).url,
                    String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getVideoUri()), null,
                    null, null,
                    null, null, null, null, null, null, null,
                    subtitle.getDurationRun(), null, null,
                    0, 0, null, null,
                    0.0F, subtitle.getIntroStart(), subtitle.getIntroEnd(),
                    subtitle.getStreamSource());

            ((EasyPlexMainPlayer) adapter.context).loadSubtitle(adapter.playbackParams);

            adapter.player.closeSubtitles();
        }
    }

    /**
     * Reaches the context through the holder's adapter, because this callback stores no context of
     * its own.
     */
    @Override
    public void onFailure() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
