/*
 * Observes the ProgressInfo for one episode row and shows or hides that row's resume bar and
 * remaining-time text.
 */
package app.player;

import android.content.Context;
import android.view.View;

import com.elsator.ui.animes.ResumeTime;

import app.databinding.EpisodeItemBinding;
import app.util2.AppUtils;
import api.model.ProgressInfo;
import model2.Episode;

public final class EpisodeLoadCallback implements androidx.lifecycle.Observer {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;

    public EpisodeLoadCallback(EpisodeAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public final void onChanged(Object o) {
        ProgressInfo progressInfo = (ProgressInfo) o;
        EpisodeAdapter.EpisodeViewHolder _shld = this.holder;
        EpisodeItemBinding bn = _shld.binding;

        // The bar shows only when all of these hold: the record has a tmdb id and a resume
        // position, that id equals the episode's tmdb id as a string, and the record's device id
        // equals this device's. Every other case, including a null record, ends in the reset
        // below.
        if (progressInfo != null) {
            String prgMedIdTmdb = progressInfo.getTmdb();
            Integer prgResPoss = progressInfo.getResumePosition();
            if (prgMedIdTmdb != null && prgResPoss != null) {
                int epiTmdb = this.episode.getTmdbId();
                String episodeIdStr = String.valueOf(epiTmdb);

                String epiTmdbId = episodeIdStr;
                if (epiTmdbId.equals(progressInfo.getTmdb())) {
                    EpisodeAdapter epAd = _shld.owner;
                    Context cp = epAd.context;
                    String DeivdId = AppUtils.getDeviceId(cp);
                    if (DeivdId.equals(progressInfo.getDeviceId())) {
                        int resumePosNum = progressInfo.getResumePosition().intValue();
                        int duration = progressInfo.getMovieDuration().intValue();
                        // Percent watched, truncated by the int cast: position 1500 of duration
                        // 3600 gives 41.66, shown as 41. A duration of 0 makes the double
                        // Infinity, or NaN when the position is also 0, and the cast turns these
                        // into Integer.MAX_VALUE or 0.
                        double smProgress = resumePosNum * 100.0 / duration;
                        int progingNum = (int) smProgress;
                        bn.resumeProgress.setVisibility(View.VISIBLE);
                        bn.resumeProgress.setProgress(progingNum);
                        String smprgs = AppUtils.formatTime(ResumeTime.remaining(progressInfo, progressInfo.getMovieDuration().intValue()), true);
                        bn.progressText.setText(smprgs);
                        bn.progressText.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }

            // Setting the progress to 0 as well as hiding the views clears a bar left by an
            // earlier update.
            bn.resumeProgress.setProgress(0);
            bn.resumeProgress.setVisibility(View.GONE);
            bn.progressText.setVisibility(View.GONE);
        } else {
            bn.resumeProgress.setProgress(0);
            bn.resumeProgress.setVisibility(View.GONE);
            bn.progressText.setVisibility(View.GONE);
        }
    }
}
