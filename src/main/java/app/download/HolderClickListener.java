/*
 * Starts a 1DM download from a dialog button, picked by action code. Code 0 takes a link string
 * for the holder's adapter movie and preferences, then dismisses the dialog. Any other code
 * downloads an episode's own link through the dispatcher's context and only hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import app.home.RefreshDispatcher;
import model2.Episode;

public final class HolderClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Typed as a plain ViewHolder but cast on click, so it must be a DownloadViewHolder for code 0
     * and a CastMenuHost for any other code.
     */
    public final RecyclerView.ViewHolder holder;
    public final Object data;
    public final Dialog dialog;

    public HolderClickListener(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data, @NonNull Dialog dialog, int action) {
        this.action = action;
        this.holder = holder;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                DownloadsAdapter.DownloadViewHolder holder = (DownloadsAdapter.DownloadViewHolder) this.holder;
                String loc = (String) this.data;
                DownloadsAdapter adapter = holder.adapter();
                AppUtils.downloadWith1DM(adapter.activity, loc, adapter.movie, adapter.prefs, null, false);
                dialog.dismiss();
                return;
            default:
                Context context = ((RefreshDispatcher.CastMenuHost) this.holder).refreshDispatcher.context;
                Episode item = (Episode) this.data;

                AppUtils.downloadEpisodeWith1DM(context, item.getLink(), item);
                // hide keeps the dialog instance rather than releasing it as dismiss does in code
                // 0.
                dialog.hide();
                return;
        }
    }
}
