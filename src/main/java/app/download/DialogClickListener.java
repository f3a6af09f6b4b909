/*
 * Handles three clicks by action code. Code 0 sends a source's link to 1DM for the adapter's
 * current movie. Code 1 opens settings from a plain context and dismisses the dialog, and any
 * other code does the same through the dispatcher's context.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.elsator.ui.settings.SettingsActivity;

import app.util2.AppUtils;
import app.stream2.MediaSource;
import app.home.RefreshDispatcher;

public final class DialogClickListener implements View.OnClickListener {

    public final int action;

    public final Object owner;

    public final Object data;

    public DialogClickListener(int action, @NonNull Object owner, @NonNull Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                DownloadsAdapter.DownloadViewHolder holder = (DownloadsAdapter.DownloadViewHolder) this.owner;
                MediaSource item = (MediaSource) this.data;
                DownloadsAdapter adapter = holder.adapter();

                // No dialog is dismissed here, so the download options dialog stays open after the
                // hand-off.
                AppUtils.downloadWith1DM(adapter.activity, item.getLink(), adapter.movie, adapter.prefs, null, false);
                return;
            }
            case 1: {
                Context context = (Context) this.owner;
                Dialog dialog = (Dialog) this.data;

                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            default: {
                // The owner must be a CastMenuHost, whose dispatcher provides the context that
                // starts the settings screen.
                Context owner = ((RefreshDispatcher.CastMenuHost) this.owner).refreshDispatcher.context;
                Dialog dialog = (Dialog) this.data;

                owner.startActivity(new Intent(owner, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
        }
    }
}
