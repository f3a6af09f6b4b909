/*
 * Acts on the user's pick from a list of stream sources for an episode, with index i choosing the
 * StreamSource. Download-only sources (flag 1) are refused with a message. Otherwise, external
 * sources open through a VIEW intent, resolvable ones go through a new LinkResolver whose result
 * reaches a callback, and the rest open directly. The player mode setting decides which callback
 * class and which controller open method are used. The resolver's config and key are static, so
 * they are set before resolve is called.
 */
package app.ui.handlers2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elsator.R;

import settings.AppSettings2;

import app.util2.AppConstants;
import app.util2.DialogUtils;

import java.util.List;

import model2.Episode;
import model2.StreamSource;

import resolver.LinkResolver;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final Episode episode;
    public final List sources;

    public final PlaybackController presenter;

    public StreamChoiceListener(PlaybackController controller, List list, Episode episode) {
        presenter = controller;
        sources = list;
        this.episode = episode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlaybackController controller = presenter;
        Context context = controller.context;
        AppSettings2 settings = controller.settings;
        List list = sources;
        // Any downloadOnly value other than 1 counts as playable.
        if (((StreamSource) list.get(i)).getDownloadOnly() != 1) {
            int playerType = settings.getSettings().getPlayerMode();
            Episode episode = this.episode;
            // Mode 1 uses SourceDialogHolder and openInPlayer; every other mode uses
            // QualityCallback2 and openInExternalPlayer, with the same external and resolvable
            // checks in both.
            if (playerType == 1) {
                if (((StreamSource) list.get(i)).getExternal() == 1) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamSource) list.get(i)).getLink())));
                } else if (((StreamSource) list.get(i)).getResolvable() == 1) {
                    // A new resolver is created for each pick and kept on the controller,
                    // replacing the one from any earlier pick.
                    controller.linkResolver = new LinkResolver(context);
                    AppSettings2 appSettings = controller.settings;
                    // The static config is replaced only when settings give a non-null, non-empty
                    // value; otherwise the value set earlier stays.
                    if (!(appSettings.getSettings().getResolverConfig() == null || appSettings.getSettings().getResolverConfig().isEmpty())) {
                        LinkResolver.resolverConfig = appSettings.getSettings().getResolverConfig();
                    }
                    LinkResolver resolver = controller.linkResolver;
                    String str = AppConstants.RESOLVER_KEY;
                    resolver.getClass();
                    LinkResolver.resolverKey = str;
                    LinkResolver current = controller.linkResolver;
                    // The callback is assigned before resolve, so this lookup's result reaches a
                    // holder that carries the episode, the source list and the picked index.
                    current.callback = new SourceDialogHolder(controller, episode, list, i);
                    current.resolve(((StreamSource) list.get(i)).getLink());
                } else {
                    controller.openInPlayer(episode, ((StreamSource) list.get(i)).getLink(), (StreamSource) list.get(i));
                }
            } else if (((StreamSource) list.get(i)).getExternal() == 1) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StreamSource) list.get(i)).getLink())));
            } else if (((StreamSource) list.get(i)).getResolvable() == 1) {
                controller.linkResolver = new LinkResolver(context);
                AppSettings2 appSettings = controller.settings;
                if (!(appSettings.getSettings().getResolverConfig() == null || appSettings.getSettings().getResolverConfig().isEmpty())) {
                    LinkResolver.resolverConfig = appSettings.getSettings().getResolverConfig();
                }
                LinkResolver resolver = controller.linkResolver;
                String str2 = AppConstants.RESOLVER_KEY;
                resolver.getClass();
                LinkResolver.resolverKey = str2;
                LinkResolver current = controller.linkResolver;
                current.callback = new QualityCallback2(controller, episode, list, i);
                current.resolve(((StreamSource) list.get(i)).getLink());
            } else {
                controller.openInExternalPlayer(episode, ((StreamSource) list.get(i)).getLink(), (StreamSource) list.get(i));
            }
        } else {
            DialogUtils.showMessage(context, context.getString(R.string.about_no_stream_download));
        }
    }
}
