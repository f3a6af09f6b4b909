/*
 * Acts on a stream chosen from an episode's server list. An embed stream opens EmbedActivity with
 * its URL. A stream that needs resolving goes through a LinkResolver, whose result lands in
 * ResolveCallback. Any other stream is played right away by the row holder.
 */
package app.player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elsator.ui.player.activities.EmbedActivity;

import model2.Episode;

import resolver.LinkResolver;

import app.prefs.AppSettings;

import app.util2.AppConstants;

public final class ServerPickListener2 implements DialogInterface.OnClickListener {
    public final Context context;
    /**
     * Episode position handed on to playback; it is separate from the tapped stream index i in
     * onClick.
     */
    public final int index;
    public final ServerPickerPresenter.ServerPickerHolder holder;
    public final Episode server;

    public ServerPickListener2(int i, Context context, ServerPickerPresenter.ServerPickerHolder serverPickerHolder, Episode episode) {
        this.holder = serverPickerHolder;
        this.server = episode;
        this.context = context;
        this.index = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServerPickerPresenter.ServerPickerHolder serverPickerHolder = this.holder;
        ServerPickerPresenter serverPickerPresenter = serverPickerHolder.presenter;
        Episode episode = this.server;
        // The tapped index i selects from the episode's streams. An embed value of 1 sends the
        // link to EmbedActivity, and nothing else runs.
        if (episode.getStreams().get(i).getEmbed() == 1) {
            String url = episode.getStreams().get(i).getUrl();
            Context context = serverPickerPresenter.context;
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", url);
            context.startActivity(intent);
            return;
        }
        Context context2 = this.context;
        if (episode.getStreams().get(i).needsResolve() == 1) {
            LinkResolver linkResolver = new LinkResolver(context2);
            AppSettings appSettings = serverPickerPresenter.settings;
            // LinkResolver.apiKey and baseUrl are static, so these writes affect every resolver.
            // The key is replaced only when a non-empty mirror URL is set; otherwise the previous
            // value stays.
            if (appSettings.getSettings().getMirrorUrl() != null && !appSettings.getSettings().getMirrorUrl().isEmpty()) {
                LinkResolver.apiKey = appSettings.getSettings().getMirrorUrl();
            }
            LinkResolver.baseUrl = AppConstants.baseUrl;
            // The callback is set before resolve() so the result can reach it, and it carries both
            // the episode index and the stream index.
            linkResolver.callback = new ResolveCallback(serverPickerHolder, context2, episode, this.index, i);
            linkResolver.resolve(episode.getStreams().get(i).getUrl());
            return;
        }
        serverPickerHolder.playServer(this.index, episode.getStreams().get(i).getUrl(), episode, episode.getStreams().get(i));
    }
}
