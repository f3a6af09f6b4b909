/*
 * Handles a tap in the stream source list. The tapped source decides between an info notice, an
 * external ACTION_VIEW intent, resolution through a new LinkResolver, or direct playback. The
 * configured stream mode only chooses which controller variant finishes the job: mode 1 uses
 * QualityPickCallback and playStream, and any other mode uses QualityPickCallbackAlt and
 * playStreamAlt. Each resolve replaces the controller's earlier linkResolver.
 */
package app.dralavan.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elsator.R;

import java.util.List;

import app.util2.AppConstants;
import app.util2.DialogUtils;
import settings.AppSettings2;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;

/**
 * Click listener for the stream source dialog. Depending on the chosen
 * source it opens the link externally, resolves it through LinkResolver
 * or starts playback with the playStream variant selected in the settings.
 */
public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {

    public final StreamController host;
    public final List links;
    public final Episode stream;

    public StreamChoiceClickListener(StreamController host, List links, Episode stream) {
        this.host = host;
        this.links = links;
        this.stream = stream;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StreamController hostCtl = host;
        Context ctx = hostCtl.context;
        AppSettings2 settings = hostCtl.settings;

        // An embed flag of 1 returns before the mode is read, so such sources never play or open
        // externally in either mode.
        if (((StreamSource) links.get(which)).getEmbed() == 1) {
            // No stream available
            DialogUtils.showInfo(ctx, ctx.getString(R.string.about_no_stream_download));
            return;
        }

        // This holds getStreamMode(). Only the value 1 is tested; every other value takes the else
        // branch.
        int quality = settings.loadConfig().getStreamMode();

        if (quality == 1) {
            StreamSource isNoStream = (StreamSource) links.get(which);
            // The external flag is checked first: a source flagged as both external and on a
            // supported host is opened with ACTION_VIEW and never resolved.
            if (isNoStream.getExternal() == 1) {
                ctx.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(((StreamSource) links.get(which)).getLink())));
                return;
            } else if (isNoStream.getSupportedHosts() == 1) {
                hostCtl.linkResolver = new LinkResolver(ctx);
                // resolverKey is static and is only overwritten when the config has a non-empty
                // key; otherwise the value set earlier remains for every resolver.
                if (settings.loadConfig().getResolverKey() != null && !settings.loadConfig().getResolverKey().isEmpty()) {
                    LinkResolver.resolverKey = settings.loadConfig().getResolverKey();
                }
                String panelUrl = AppConstants.panelApiUrl;
                // baseUrl is static too and is reassigned on each resolve, so all LinkResolver
                // instances share the panel URL.
                LinkResolver.baseUrl = panelUrl;
                // The callback is attached before resolve() starts and carries which, so the
                // qualities found are later paired with this same source.
                hostCtl.linkResolver.callback = new StreamController.QualityPickCallback(hostCtl, stream, links, which);
                hostCtl.linkResolver.resolve(((StreamSource) links.get(which)).getLink());
            } else {
                // Sources that are neither external nor on a supported host play their raw link
                // directly.
                hostCtl.playStream(stream,
                        ((StreamSource) links.get(which)).getLink(), (StreamSource) links.get(which));
            }
        } else {
            StreamSource isNoStream2 = (StreamSource) links.get(which);
            if (isNoStream2.getExternal() == 1) {
                ctx.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(((StreamSource) links.get(which)).getLink())));
                return;
            } else if (isNoStream2.getSupportedHosts() == 1) {
                hostCtl.linkResolver = new LinkResolver(ctx);
                if (settings.loadConfig().getResolverKey() != null && !settings.loadConfig().getResolverKey().isEmpty()) {
                    LinkResolver.resolverKey = settings.loadConfig().getResolverKey();
                }
                String panelUrl2 = AppConstants.panelApiUrl;
                LinkResolver.baseUrl = panelUrl2;
                // Only the callback type differs from the mode 1 branch.
                hostCtl.linkResolver.callback = new StreamController.QualityPickCallbackAlt(hostCtl, stream, links, which);
                hostCtl.linkResolver.resolve(((StreamSource) links.get(which)).getLink());
            } else {
                // This is the direct-play counterpart for non-1 modes, using the controller's
                // playStreamAlt.
                hostCtl.playStreamAlt(stream,
                        ((StreamSource) links.get(which)).getLink(), (StreamSource) links.get(which));
            }
        }
    }
}
