/*
 * Handles two kinds of click, picked by the action code. Code 0 starts getting a download for a
 * row of the downloads list, and any other code clears the user's saved list from the settings
 * screen. For code 0 the holder's adapter supplies the activity, the stored preferences and the
 * slot for the current resolver. The item's flags then choose between an outside viewer, link
 * resolution and a direct download. The download mode setting only changes what follows resolution
 * and plain links: mode 1 lets the user pick a downloader, and other modes download in the app.
 */
package app.download;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

import resolver.LinkResolver;
import app.stream2.MediaSource;
import app.util2.AppConstants;
import windows.WindowUtils;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; owner and data must hold the types that branch casts to, or
     * the click throws ClassCastException.
     */
    public final int action;
    public final Object owner;
    public final Object data;

    public ActionClickListener(int action, @NonNull Object owner, @NonNull Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                DownloadsAdapter.DownloadViewHolder holder = (DownloadsAdapter.DownloadViewHolder) this.owner;
                MediaSource item = (MediaSource) this.data;
                DownloadsAdapter adapter = holder.adapter();

                // Mode 1 routes through a picker of downloaders; every other mode value takes the
                // else branch below.
                if (adapter.prefs.getSettings().getDownloadMode() == 1) {
                    // An external flag of 1 is checked before resolvable, so an item with both set
                    // goes to whatever app handles the link and is not resolved.
                    if (item.getExternal() == 1) {
                        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                    } else if (item.getResolvable() == 1) {
                        // Each click stores a fresh resolver on the adapter, replacing the one
                        // left by an earlier click.
                        adapter.linkFetcher = new LinkResolver(adapter.activity);

                        // Config and key are static on LinkResolver, so setting them here before
                        // resolve affects every resolver instance; a null or empty setting leaves
                        // the previous static config in place.
                        if (adapter.prefs.getSettings().getResolverConfig() != null && !adapter.prefs.getSettings().getResolverConfig().isEmpty()) {
                            LinkResolver.resolverConfig = adapter.prefs.getSettings().getResolverConfig();
                        }

                        LinkResolver.resolverKey = AppConstants.RESOLVER_KEY;
                        // DownloadLinkCallback sends the resolved URL to the download options,
                        // unlike LinksCallback in the other mode.
                        adapter.linkFetcher.callback = new DownloadLinkCallback(holder, item);
                        adapter.linkFetcher.resolve(item.getLink());
                    } else {
                        Dialog downloadOptionsDialog = new Dialog(adapter.activity);
                        WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                                // The dialog offers three downloaders, each wired below to a
                                // listener whose action 0 handles a download row.
                                dialogs.DialogFactory.setUp(downloadOptionsDialog, 1, R.layout.dialog_download_options, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                        WindowUtils.copyAttributes(downloadOptionsDialog, lp);
                        lp.gravity = 80;
                        lp.width = -1;
                        lp.height = -1;

                        View download1dm = downloadOptionsDialog.findViewById(R.id.withAdm);
                        View download1 = downloadOptionsDialog.findViewById(R.id.withApp);
                        View download1dmPlus = downloadOptionsDialog.findViewById(R.id.with1DM);

                        download1dm.setOnClickListener(new NavigationClickListener(0, holder, item));
                        download1dmPlus.setOnClickListener(new DialogClickListener(0, holder, item));
                        download1.setOnClickListener(new DialogActionListener(holder, item, downloadOptionsDialog, 0));
                        downloadOptionsDialog.show();
                        // Attributes copied from the dialog's window are overridden with new
                        // gravity and size values and applied after show.
                        downloadOptionsDialog.getWindow().setAttributes(lp);
                        downloadOptionsDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(downloadOptionsDialog, 0));
                        downloadOptionsDialog.show();
                        downloadOptionsDialog.getWindow().setAttributes(lp);
                    }
                } else {
                    if (item.getExternal() == 1) {
                        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                    } else if (item.getResolvable() == 1) {
                        adapter.linkFetcher = new LinkResolver(adapter.activity);

                        if (adapter.prefs.getSettings().getResolverConfig() != null && !adapter.prefs.getSettings().getResolverConfig().isEmpty()) {
                            LinkResolver.resolverConfig = adapter.prefs.getSettings().getResolverConfig();
                        }

                        LinkResolver.resolverKey = AppConstants.RESOLVER_KEY;
                        adapter.linkFetcher.callback = new LinksCallback(holder, item);
                        adapter.linkFetcher.resolve(item.getLink());
                    } else {
                        // Plain links go straight to the in-app downloader with the link
                        // unchanged.
                        holder.startDownload(item, item.getLink());
                    }
                }
                return;
            }
            default: {
                // Any action other than 0 expects a SettingsActivity owner and the confirmation
                // dialog as data.
                SettingsActivity activity = (SettingsActivity) this.owner;
                Dialog dialog = (Dialog) this.data;
                activity.moviesListViewModel.clear();
                Toast.makeText(activity, "My List has been cleared !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
        }
    }
}
