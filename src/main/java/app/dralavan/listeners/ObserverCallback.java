/*
 * LiveData observer that does one of two things depending on kind. Kind 0 treats the value as an
 * episode's playback progress and either shows a progress bar and remaining time on the download
 * row, or resets and hides both views. Any other kind treats the value as a notification and, when
 * it is non-null, dismisses the dialog and shows a success toast on the home fragment's activity.
 */
package app.dralavan.listeners;

import android.view.View;
import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;

import com.elsator.ui.animes.ResumeTime;
import com.elsator.R;

import app.model.Notification;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import app.databinding.DownloadItemBinding;
import api.model.ProgressInfo;
import model2.Episode;
import androidx.paging.PagedList;

public final  class ObserverCallback implements Observer {

    public final Object context;
    public final int kind;
    public final Object owner;


    /**
     * The first argument selects the branch, the second becomes owner and the third context; each
     * branch casts them to its own types.
     */
    public ObserverCallback( int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.context = obj2;
    }

    @Override
    public void onChanged(Object value) {
        int i = this.kind;
        Object obj = this.context;
        Object obj2 = this.owner;
        switch (i) {
            case 0 -> {
                // Shows the resume progress when it belongs to this episode and device
                DetailsFragment.DetailsViewHolder ownera = (DetailsFragment.DetailsViewHolder) obj2;
                Episode episodea = (Episode) obj;
                ProgressInfo progressInfo = (ProgressInfo) value;

                if (progressInfo != null) {
                    // Progress is shown only when the tmdb value equals this episode's id as a
                    // string, a resume position exists, and the record came from this same device;
                    // otherwise the row is cleared.
                    if (progressInfo.getTmdb() != null && progressInfo.getResumePosition() != null
                            && progressInfo.getTmdb().equals(String.valueOf(episodea.getId()))
                            && AppUtils.getDeviceId(ownera.owner.context).equals(progressInfo.getDeviceId())) {

                        Integer num = progressInfo.getResumePosition();
                        Integer num2 = progressInfo.getMovieDuration();
                        // Percentage watched, e.g. a resume position of 1800 with a duration of
                        // 3600 gives 50.0, which becomes 50 on the bar; the division is in double,
                        // so a zero duration gives Infinity instead of an exception.
                        double intValue = num.intValue() * 100.0 / num2.intValue();

                        DownloadItemBinding binding = ownera.binding;
                        // Visibility 0 is View.VISIBLE; 8 in the other branches is View.GONE.
                        binding.progressBar.setVisibility(0);
                        binding.progressBar.setProgress((int) intValue);


                        // The status text shows the time left, which ResumeTime.remaining computes
                        // from the progress and the duration, formatted by
                        // AppUtils.formatDuration.
                        binding.statusText.setText(AppUtils.formatDuration(ResumeTime.remaining(progressInfo,
                                progressInfo.getMovieDuration().intValue()), true));
                        binding.statusText.setVisibility(View.VISIBLE);
                    } else {
                        ownera.binding.progressBar.setProgress(0);
                        ownera.binding.progressBar.setVisibility(8);
                        ownera.binding.statusText.setVisibility(8);
                    }
                } else {
                    // A null progress value clears the same views as a mismatch, so the row never
                    // keeps progress from an earlier value.
                    ownera.binding.progressBar.setProgress(0);
                    ownera.binding.progressBar.setVisibility(8);
                    ownera.binding.statusText.setVisibility(8);
                }
            }
            default -> {
                Fragment ownerb = (HomeFragment) obj2;
                Dialog dialog = (Dialog) obj;
                Notification notification = (Notification) value;

                PagedList.Config tag = HomeFragment.adRequestConfig;
                // A null notification leaves the dialog open and shows no toast.
                if (notification != null) {
                    dialog.dismiss();
                    AppUtils.showToast(ownerb.requireActivity(), ownerb.requireActivity().getString(R.string.suggest_success));
                }
            }
        }
    }
}
