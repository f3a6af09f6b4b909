/*
 * Handles a pick from a list of quality options for one episode, where index i selects a
 * QualityOption in streams. A connected Cast session gets the option's url through the holder's
 * cast queue popup. Otherwise the adapter's saved player type chooses between a bottom sheet of
 * player rows and the holder's own player. The sheet rows receive the index, list, item and dialog
 * rather than a url, so each row reads the option itself.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import app.ui.handlers2.DialogActionClickListener2;
import app.ui.handlers2.DialogItemClickListener;
import app.ui.handlers2.EpisodeOptionClickListener;
import app.ui.listeners.CloseListener;
import windows.WindowUtils;
import dialogs.DialogFactory;
import model2.MediaItem;
import app.util4.QualityOption;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamChoiceListener2 implements DialogInterface.OnClickListener {

    public final CastOptionsHost owner;
    public final ArrayList streams;
    public final MediaItem item;

    public StreamChoiceListener2(CastOptionsHost owner, MediaItem item, ArrayList streams) {
        this.owner = owner;
        this.item = item;
        this.streams = streams;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EpisodeAdapter.EpisodeViewHolder holder = this.owner.holder;
        app.home.EpisodeAdapter adapter = holder.adapter;
        CastContext castContext = CastContext.getSharedInstance();
        // Throws NullPointerException here when no shared CastContext is returned, before any
        // branch runs.
        Objects.requireNonNull(castContext);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        MediaItem item = this.item;
        ArrayList streams = this.streams;
        // A session that exists but is not connected falls through to local playback.
        if (session != null && session.isConnected()) {
            EpisodeAdapter.EpisodeViewHolder.showCastQueuePopup(holder, item, session, ((QualityOption) streams.get(i)).url);
        } else if (adapter.preferences.getSettings().getPlayerType() == 1) {
            Dialog dialog = new Dialog(adapter.activity);
            android.view.Window inflateNoParent = DialogFactory.createView(dialog, 1, R.layout.dialog_bottom_stream, false);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); inflateNoParent.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.applyWindowParams(dialog, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from the
            // bottom. applyWindowParams gets params before these are set, and they reach the
            // window through the setAttributes calls after show.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // The integer passed beside i differs by row (3 for vlc, 2 for mxPlayer and
            // easyplexPlayer), and the webCast row's listener takes no such number.
            linearLayout.setOnClickListener(new DialogActionClickListener2(i, 3, dialog, item, streams, this.owner));
            linearLayout2.setOnClickListener(new EpisodeOptionClickListener(i, 2, dialog, item, streams, this.owner));
            linearLayout4.setOnClickListener(new DialogDismissClickListener(this.owner, streams, i, item, dialog));
            linearLayout3.setOnClickListener(new DialogItemClickListener(i, 2, dialog, item, streams, this.owner));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // Any player type other than 1 plays the picked option's url directly, with no sheet.
            holder.openEasyPlexPlayer(0, ((QualityOption) streams.get(i)).url, item);
        }
    }
}
