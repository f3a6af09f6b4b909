package app.ui.handlers2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.EpisodeItemBinding5;
import app.util2.AppUtils;
import downloads.ProgressInfo;
import model2.Episode;

/**
 * Updates the download indicators of an episode item.
 *
 * <p>When the observed download belongs to this episode and to the current owner,
 * the download icon and progress bar are shown and the size text is updated;
 * otherwise the icon, progress bar and size text are hidden.</p>
 */
public class DownloadProgressObserver implements Observer {
    public final PlaybackController.PlayerHolder holder;
    public final Episode downloadItem;

    public DownloadProgressObserver(PlaybackController.PlayerHolder holder, Episode downloadItem) {
        this.holder = holder;
        this.downloadItem = downloadItem;
    }

    @Override
    public void onChanged(Object o) {
        EpisodeItemBinding5 binding = holder.binding;
        ProgressInfo progressInfo = (ProgressInfo) o;
        // A null value means there is no download to show, so every indicator is hidden and the
        // bar is reset to 0.
        if (progressInfo == null) {
            binding.downloadIcon.setVisibility(View.GONE);
            binding.downloadProgress.setProgress(0);
            binding.downloadProgress.setVisibility(View.GONE);
            binding.downloadSizeText.setVisibility(View.GONE);
            return;
        }
        // The indicators are shown only when the media id equals this episode's id as a string and
        // the owner id matches the current owner. A null id or null size falls through to hiding
        // the indicators.
        if (null != progressInfo.getMediaId() && null != progressInfo.getDownloadedSize()
                && progressInfo.getMediaId().equals(String.valueOf(downloadItem.getId())) && AppUtils.getOwnerId(holder.owner.context)
                .equals(progressInfo.getOwnerId())) {
            binding.downloadIcon.setVisibility(View.VISIBLE);
            // This is a percentage. For example, 25 of 200 bytes gives 12.5, which is truncated to
            // 12 below. A total size of 0 gives NaN or Infinity.
            double d = ((double) progressInfo.getDownloadedSize() * 100.0d) / (double) progressInfo.getTotalSize();
            binding.downloadProgress.setVisibility(View.VISIBLE);
            binding.downloadProgress.setProgress((int) d);
            binding.downloadSizeText.setVisibility(View.VISIBLE);
            binding.downloadSizeText.setText(AppUtils.formatSize(com.google.android.gms.internal.pal.a_2.d(progressInfo, progressInfo.getTotalSize()), true));
            return;
        }
        // Held views are reused for other episodes, so a non-matching update must clear any
        // indicators left from before.
        binding.downloadIcon.setVisibility(View.GONE);
        binding.downloadProgress.setProgress(0);
        binding.downloadProgress.setVisibility(View.GONE);
        binding.downloadSizeText.setVisibility(View.GONE);
    }
}
