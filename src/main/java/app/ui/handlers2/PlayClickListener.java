/*
 * Click listener whose type selects one of three actions. Type 0 builds and shows a full-size
 * report dialog anchored at the bottom for a series. Type 1 plays a chosen media source inside the
 * player screen. Any other type shows a toast with a link's label. For type 1 the source takes one
 * of three paths: an embed link opens EmbedActivity, a supported host is resolved by LinkResolver
 * with the result sent to PlaybackLinkCallback, and any other link replaces the running player's
 * source while keeping its current subtitle, quality and title values.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import links.Link;
import api.model.MediaLinkFactory;
import app.player.PlaybackLinkCallback;
import app.player.SubtitleAdapter2;
import app.ui.listeners.DialogDismissClickListener;
import app.util2.AppConstants;
import app.util2.AppUtils;
import windows.WindowUtils;
import media.MediaTitle;
import player.PlayerController;
import resolver.LinkResolver;
import app.stream2.MediaSource;

public final class PlayClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object data;

    public PlayClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        Object data = this.data;
        Object target = this.target;
        switch (i) {
            case 0:
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                MediaTitle media = (MediaTitle) data;
                int initialState = SerieDetailsActivity.INITIAL_STATE;


                String title = media.getName();
                String poster = media.getPosterPath();

                final Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                // Not cancelable, so Back and taps outside do not close it; only the close button
                // does.
                dialog.setCancelable(false);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows.
                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialog, layoutParams);
                // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and height.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                EditText edition = dialog.findViewById(R.id.et_post);
                TextView nameMovie = dialog.findViewById(R.id.movietitle);
                ImageView movieImage = dialog.findViewById(R.id.image_movie_poster);

                nameMovie.setText(title);
                AppUtils.loadImage(activity, movieImage, poster);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new ActionClickListener2(dialog, 0));
                dialog.findViewById(R.id.view_report).setOnClickListener(new StreamPlayer(activity, edition, title, dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // This replaces the listener set earlier on the same close button.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            case 1:
                SubtitleAdapter2.SubtitleViewHolder viewHolder = (SubtitleAdapter2.SubtitleViewHolder) target;
                MediaSource model = (MediaSource) data;
                SubtitleAdapter2 adapter = viewHolder.outer;
                // An embed value of 1 sends the link to EmbedActivity as the "link" extra instead
                // of the player.
                if (model.getEmbed() == 1) {

                    String url = model.getLink();
                    Intent intent = new Intent(adapter.context, EmbedActivity.class);
                    intent.putExtra("link", url);
                    adapter.context.startActivity(intent);
                } else {
                    // Check if link is Supported by resolver
                    if (model.getSupportedHosts() == 1) {

                        LinkResolver linkResolver = new LinkResolver(adapter.context);

                        // Set Api key If Exist this condition will be true
                        if (adapter.preferences.getSettings().getHxfileApiKey() != null && !adapter.preferences.getSettings().getHxfileApiKey().isEmpty()) {

                            // The key is replaced only when settings hold a non-empty one; apiKey
                            // and baseUrl are static and shared by every LinkResolver, so an
                            // earlier value otherwise stays.
                            LinkResolver.apiKey = adapter.preferences.getSettings().getHxfileApiKey();
                        }
                        // Set Base Url
                        LinkResolver.baseUrl = AppConstants.panelApiUrl;

                        // The callback, holding the view holder and source, is set before
                        // resolve() starts on the link.
                        linkResolver.callback = new PlaybackLinkCallback(viewHolder, model);
                        linkResolver.resolve(model.getLink());

                    } else {

                        // adapter.context must be the EasyPlexMainPlayer activity; its player
                        // controller supplies the subtitle file name, quality, select-subs text,
                        // video URI and duration text carried into the new params. All other
                        // arguments are null or zero except the new link, its HLS value and the
                        // DRM UUID, licence URI and flag.
                        String subName = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleFileName();
                        String newQuality = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getQuality();
                        String movie_id = ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectSubsText();
                        String next_ep_link = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getVideoUri());

                        // Change playback source ( Main Link or HLS Link )
                        adapter.playbackParams = MediaLinkFactory.newInstance(subName, null, movie_id, newQuality, ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getDurationText(),
                                model.getLink(), next_ep_link, null, null,
                                null, null, null, null,
                                null, null, null, null, model.getHls(), null, null, 0, 0, null, null, 0.0F,
                                model.getDrmUuid(), model.getDrmLicenceUri(), model.getDrm());

                        ((EasyPlexMainPlayer) adapter.context).startPlaybackNoAutoplay(adapter.playbackParams);
                        // adapter.player is closed only after playback restarts without autoplay
                        // with the new params.
                        adapter.player.close();
                    }
                }
                return;
            default:
                AnimeDetailsActivity animeActivity = (AnimeDetailsActivity) this.target;
                Link link = (Link) this.data;
                int defaultValue = AnimeDetailsActivity.DEFAULT_VALUE;
                // Only the label is shown; the link itself is not opened.
                Toast.makeText(animeActivity.getApplicationContext(), link.getLabel(), Toast.LENGTH_SHORT).show();
        }
    }
}
