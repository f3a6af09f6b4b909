/*
 * Reacts to a stream picked from an episode's stream list, with `which` indexing those streams. It
 * first copies that stream's user agent and header into static AppConstants fields when they are
 * present, then takes one of four routes. Embed streams (type 1) open EmbedActivity. Cast-type 1
 * streams are passed to a new LinkResolver, whose CastResolveCallback continues the cast. A
 * connected session captured at construction receives the link directly. Otherwise the saved
 * player choice shows the sheet of player rows or plays at once, and `position` goes only to
 * direct play and the EasyPlex row.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;
import windows.WindowUtils;
import model2.Episode;
import resolver.LinkResolver;
import app.util2.AppConstants;

public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final SerieDetailsFragment.PlayerHolder holder;
    public final Episode sources;
    public final CastSession castSession;
    public final int position;

    public QualityPickListener(int position, CastSession castSession, SerieDetailsFragment.PlayerHolder holder, Episode sources) {
        this.holder = holder;
        this.sources = sources;
        this.castSession = castSession;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Null or empty values leave the static fields untouched, so a value set by an earlier
        // pick carries over to this stream.
        if (sources.getStreams().get(which).getUserAgent() != null && !sources.getStreams().get(which).getUserAgent().isEmpty()) {
            AppConstants.userAgent = sources.getStreams().get(which).getUserAgent();
        }

        if (sources.getStreams().get(which).getHeader() != null && !sources.getStreams().get(which).getHeader().isEmpty()) {
            AppConstants.header = sources.getStreams().get(which).getHeader();
        }
        // Type is checked before cast type and before the session, so an embed stream opens
        // EmbedActivity even while casting.
        if (sources.getStreams().get(which).getType() == 1) {
            Intent intent = new Intent(holder.fragment.context, EmbedActivity.class);
            intent.putExtra("link", sources.getStreams().get(which).getLink());

            holder.fragment.context.startActivity(intent);

        } else if (sources.getStreams().get(which).getCastType() == 1) {
            // This branch reads the session at tap time, unlike the later branch, which uses the
            // session captured at construction.
            CastSession session = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();

            // Each cast-type pick replaces the fragment's resolver with a new one, and its
            // callback is assigned before resolve() is called.
            holder.fragment.resolver = new LinkResolver(holder.fragment.context);

            // The static provider changes only for a non-empty cast key; otherwise it keeps its
            // previous value.
            if (holder.fragment.settings.getPrefs().getCastKey() != null && !holder.fragment.settings.getPrefs().getCastKey().isEmpty()) {
                LinkResolver.provider = holder.fragment.settings.getPrefs().getCastKey();
            }

            LinkResolver.referer = AppConstants.castAppId;

            holder.fragment.resolver.callback = new CastResolveCallback(which, session, holder, sources);

            holder.fragment.resolver.resolve(sources.getStreams().get(which).getLink());

        } else if (castSession != null && castSession.isConnected()) {

            // If the captured session was null or has since disconnected, control goes on to the
            // player-choice path instead.
            holder.castTo(sources, castSession, sources.getStreams().get(which).getLink());

        } else {

            if (holder.fragment.settings.getPrefs().getPlayerChoice() == 1) {

                // Not cancelable, so a back press or outside tap does not close the sheet; the
                // bt_close row is there for that.
                Dialog builder = new Dialog(holder.fragment.context); builder.requestWindowFeature(1); builder.setContentView(R.layout.dialog_bottom_stream); builder.setCancelable(false);

                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); builder.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));

                WindowUtils.applyLayout(builder, layoutParams);
                // These are set after applyLayout, so they override anything it wrote to the same
                // fields.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout vlc_play = builder.findViewById(R.id.vlc);
                LinearLayout mx_play = builder.findViewById(R.id.mxPlayer);
                LinearLayout easyplex_play = builder.findViewById(R.id.easyplexPlayer);
                LinearLayout castBt = builder.findViewById(R.id.webCast);

                vlc_play.setOnClickListener(new SourceClickListener(which, builder, holder, sources));

                mx_play.setOnClickListener(new PlayAndHideClickListener(which, builder, holder, sources));

                castBt.setOnClickListener(new ItemSelectClickListener(holder, sources, which, builder, 0));


                // Only the EasyPlex row gets `position` in addition to the stream index.
                easyplex_play.setOnClickListener(new VersionPickClickListener(holder, sources, position, which, builder));

                builder.show();
                builder.getWindow().setAttributes(layoutParams);


                // Action 0 makes the close button only dismiss the sheet.
                builder.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(builder, 0));

                builder.show();
                builder.getWindow().setAttributes(layoutParams);

            } else {

                // The link and the stream object both come from the picked stream `which`, while
                // `position` is passed separately.
                holder.playDirect(position, sources.getStreams().get(which).getLink(), sources, sources.getStreams().get(which));

            }
        }
    }
}
