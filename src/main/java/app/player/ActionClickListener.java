/*
 * Handles a tap on one entry in a list of resolved quality options, and the int given to the
 * constructor picks one of two behaviours. For kind 0 the owner is a PlaybackLinkCallback whose
 * holder leads to a SubtitleAdapter2. The tapped option's url is combined with the running
 * player's subtitle, quality, duration and video details and the item's HLS and DRM fields, and
 * the result replaces the player's source. For any other kind the owner is a HomeMenuItem, and the
 * stream mode setting decides between a bottom sheet of player choices and passing the url
 * straight to the cast menu host's playStream.
 */
package app.player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.home.HomeMenuItem;
import app.home.RefreshDispatcher;
import app.listeners.DialogOptionListener;
import app.listeners.EpisodeActionListener;
import app.listeners.MovieActionListener;
import app.listeners.StreamPlayerListener;
import app.ui.listeners.CloseListener;
import dialogs.DialogFactory;
import windows.WindowUtils;
import java.util.ArrayList;
import model2.MediaItem;
import player.PlayerController;
import api.model.MediaLinkFactory;
import app.util4.QualityOption;
import resolver.LinkResolver;
import app.stream2.MediaSource;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;     // 0 = play the chosen link in the current player, otherwise offer the stream player choice
    /**
     * Cast to PlaybackLinkCallback for kind 0 and to HomeMenuItem otherwise, so the kind and the
     * owner's type must match or onClick throws ClassCastException.
     */
    public final LinkResolver.QualityCallback owner;
    /**
     * The QualityOption list the dialog rows were built from. The click index i is used directly
     * as an index into it, so its order must match the dialog.
     */
    public final ArrayList list;
    /**
     * Read as a MediaSource for its HLS and DRM settings in kind 0, and as a MediaItem in every
     * other kind.
     */
    public final Object item;

    public ActionClickListener(LinkResolver.QualityCallback adapter, ArrayList list, Object object, int i) {
        this.kind = i;
        this.owner = adapter;
        this.list = list;
        this.item = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SubtitleAdapter2 adapter = ((PlaybackLinkCallback) this.owner).holder.outer;
                // Subtitle file, subtitle text, quality, duration and current video uri all come
                // from the running PlayerController. Swapping the source therefore changes only
                // the stream url and the HLS and DRM fields.
                adapter.playbackParams = MediaLinkFactory.create(
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleFileName(),
                        null,
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectSubsText(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getQuality(),
                        ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getDurationText(),
                        ((QualityOption) this.list.get(i)).url,
                        String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getVideoUri()),
                        null, null, null, null, null, null, null, null, null, null,
                        ((MediaSource) this.item).getHls(),
                        null, null, 0, 0, null, null, 0.0f,
                        ((MediaSource) this.item).getDrm(),
                        ((MediaSource) this.item).getDrmUuid(),
                        ((MediaSource) this.item).getDrmLicenceUri()
                );
                ((EasyPlexMainPlayer) adapter.context).changeSource(adapter.playbackParams);
                // Runs after changeSource, so the refresh sees the new playback parameters.
                adapter.player.refresh();
                return;
            default:
                HomeMenuItem homeMenuItem = (HomeMenuItem) this.owner;
                MediaItem mediaItem = (MediaItem) this.item;
                RefreshDispatcher.CastMenuHost castMenuHost = homeMenuItem.host;
                RefreshDispatcher dispatcher = castMenuHost.outer;
                int streamMode = dispatcher.settings.getPreferences().getStreamMode();
                ArrayList arrayList = this.list;
                // Stream mode 1 opens the player chooser. Any other value plays the tapped url
                // directly through playStream with mode 0.
                if (streamMode == 1) {
                    Dialog dialog = new Dialog(dispatcher.context);
                    // The bottom-stream layout is inflated into the dialog, and the window
                    // background is set to a fully transparent ColorDrawable.
                    WindowManager.LayoutParams attrs = new android.view.WindowManager.LayoutParams(); DialogFactory.inflate(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.apply(dialog, attrs);
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                    // window and is anchored at the bottom.
                    attrs.gravity = 80;
                    attrs.width = -1;
                    attrs.height = -1;
                    LinearLayout linearLayout = dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = dialog.findViewById(R.id.webCast);
                    // Every player row gets a listener carrying the same list, index, item, dialog
                    // and owner, so whichever row is chosen has the tapped option and the dialog
                    // at hand.
                    linearLayout.setOnClickListener(new StreamPlayerListener(homeMenuItem, arrayList, i, mediaItem, dialog, 2));
                    linearLayout2.setOnClickListener(new EpisodeActionListener(homeMenuItem, arrayList, i, mediaItem, dialog, 1));
                    linearLayout4.setOnClickListener(new MovieActionListener(i, 2, dialog, mediaItem, arrayList, homeMenuItem));
                    linearLayout3.setOnClickListener(new DialogOptionListener(homeMenuItem, mediaItem, arrayList, i, dialog));
                    dialog.show();
                    // The attributes are applied after show so that they take effect on the window
                    // that is now showing.
                    dialog.getWindow().setAttributes(attrs);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseListener(dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(attrs);
                    return;
                }
                castMenuHost.playStream(0, ((QualityOption) arrayList.get(i)).url, mediaItem);
                return;
        }
    }
}
