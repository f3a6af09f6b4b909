package app.ui.handlers2;

import android.view.View;
import android.widget.Toast;

import com.elsator.R;

import model2.Episode;

/**
 * Gate for "download this stream": does nothing when downloads are disabled in
 * the settings, asks for a login when one is required but absent, reports an
 * unavailable stream; otherwise delegates to {@code PlayerHolder.startDownload}.
 */
public final class DownloadClickListener2 implements View.OnClickListener {

    public final SerieDetailsFragment.PlayerHolder owner;
    public final Episode media;
    public final int index;

    public DownloadClickListener2(SerieDetailsFragment.PlayerHolder owner, Episode media, int index) {
        this.owner = owner;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        PlaybackController fragment = owner.fragment;
        // Checks run in order and stop at the first failure. Disabled downloads return silently,
        // without any toast, before the login or stream checks.
        if (fragment.settingsManager.getSettings().getDisableDownload() == 1) {
            return;
        }
        // A login is required only when the setting is 1 and the user has no token.
        if (fragment.settingsManager.getSettings().getLoginToDownload() == 1 && fragment.authManager.getUser().getToken() == null) {
            Toast.makeText(fragment.context, R.string.you_must_be_logged_in_to_download_the_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        // Any value other than 1, including 0, is treated as unavailable.
        if (media.getStreamEnabled() != 1) {
            Toast.makeText(fragment.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        owner.startDownload(media, index);
    }
}
