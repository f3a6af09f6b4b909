/*
 * Handles a tap on a quality in the list dialog, where `which` selects the QualityOption in
 * `links`. If a Cast session is connected, that quality's URL goes to the receiver. Otherwise the
 * saved player choice decides between two paths. One shows a bottom sheet whose player rows all
 * get the same `which`, `links`, episode and sheet. The other plays the URL at once, together with
 * the episode's stream at `position`.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import dialogs.DialogFactory;
import windows.WindowUtils;
import model2.Episode;
import app.util4.QualityOption;

public final class CastQualityPickListener implements DialogInterface.OnClickListener {
    public final StreamQualityCallback holder;
    public final Episode sourceList;
    /**
     * Raw list whose elements are cast to QualityOption on every tap, so any other element type,
     * or a tap index past its end, throws.
     */
    public final java.util.ArrayList links;
    /**
     * Index into the episode's stream list, not the tapped quality. Only the EasyPlex row and
     * direct play use it.
     */
    public final int position;

    public CastQualityPickListener(StreamQualityCallback holder, Episode sourceList, java.util.ArrayList links, int position) {
        this.holder = holder;
        this.sourceList = sourceList;
        this.links = links;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SerieDetailsFragment.PlayerHolder pr = holder.player;
        PlaybackController f = pr.fragment;
        // The session is read when the tap happens, so a session that connected after the dialog
        // opened is still used.
        CastSession session = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();

        if (session != null && session.isConnected()) {

            pr.castTo(sourceList, session, ((QualityOption) links.get(which)).url);

        } else {

            // Player choice 1 opens the sheet of player rows; every other value plays straight
            // away.
            if (f.settings.getPrefs().getPlayerChoice() == 1) {

                Dialog builder = new Dialog(f.context);

                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.create(builder, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));

                // Gravity and size are set after applyLayout, so these three values override
                // anything it wrote to the same fields.
                WindowUtils.applyLayout(builder, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // The dialog_bottom_stream layout must hold all four ids, because a missing id
                // gives null and the listener call below throws.
                LinearLayout vlc_play = builder.findViewById(R.id.vlc);
                LinearLayout mx_play = builder.findViewById(R.id.mxPlayer);
                LinearLayout easyplex_play = builder.findViewById(R.id.easyplexPlayer);
                LinearLayout castBt = builder.findViewById(R.id.webCast);

                vlc_play.setOnClickListener(new QualityPickClickListener(holder, links, which, sourceList, builder, 0));

                mx_play.setOnClickListener(new MxPlayerClickListener(which, builder, holder, links, sourceList));

                castBt.setOnClickListener(new WebCastClickListener(which, builder, holder, links, sourceList));


                // The EasyPlex row is the only one that also receives `position`.
                easyplex_play.setOnClickListener(new EasyPlexClickListener(holder, sourceList, position, links, which, builder));

                builder.show();
                // The attributes are applied after show(), once the dialog's window is in place.
                builder.getWindow().setAttributes(layoutParams);

                // Action 0 makes the close button only dismiss the sheet.
                builder.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(builder, 0));

                builder.show();
                builder.getWindow().setAttributes(layoutParams);
            } else {

                // The URL comes from the tapped quality, while the stream object comes from
                // `position` of the episode. An out-of-range `position` throws.
                pr.playDirect(position, ((QualityOption) links.get(which)).url, sourceList, sourceList.getStreams().get(position));

            }
        }
    }
}
