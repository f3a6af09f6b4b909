/*
 * Handles a tap on an episode's download button by running three checks in order before the view
 * holder starts the download. Login comes first, then the global download mode, then the episode's
 * own download count. The first check that fails shows a message and stops, so later checks never
 * run.
 */
package app.dralavan.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;

import settings.AppSettings2;
import app.util2.DialogUtils;
import model2.Episode;

public final  class DownloadClickListener implements View.OnClickListener {

    public final DetailsFragment.DetailsViewHolder holder;
    public final Episode media;
    public final int position;


    public DownloadClickListener(DetailsFragment.DetailsViewHolder holder, Episode media, int position) {
        this.holder = holder;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DetailsFragment.DetailsViewHolder holder = this.holder;
        DetailsFragment owner = holder.owner;
        AppSettings2 prefs = owner.settings;
        Context ctx = owner.context;


        // When the config requires login (value 1), a missing session user blocks the download
        // with a short toast.
        if (prefs.loadConfig().getLoginRequired() == 1 && owner.loginViewModel.getSession().getUser() == null) {
            Toast.makeText(ctx, R.string.you_must_be_logged_in_to_download_the_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        // Download mode 0 turns downloads off for every episode, so a dialog is shown instead of a
        // toast.
        if (owner.settings.loadConfig().getDownloadMode() == 0) {
            DialogUtils.showNoDownloadDialog(ctx, ctx.getString(R.string.download_disabled));
            return;
        }
        // A count of zero means this episode has no download links; any other count goes on to the
        // holder's download.
        if (media.getDownloadCount() != 0) {
            holder.startDownload(media, position);
        } else {
            Toast.makeText(ctx, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        }
    }
}
