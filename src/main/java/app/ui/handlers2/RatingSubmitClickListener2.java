package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dravolix.repo.BubbleSeekBar;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.util2.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.MediaTitle;

/**
 * Sends the review of the series screen's review sheet, as ReviewSubmitListener does for a movie:
 * the four bars' combined score (with the series' current average when it has one), rounded and
 * halved, is sent as the user's rating of type "serie"; the answer closes the sheet.
 */
public final class RatingSubmitClickListener2 implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final MediaTitle item;
    public final BubbleSeekBar seekBar1;
    public final BubbleSeekBar seekBar2;
    public final BubbleSeekBar seekBar3;
    public final BubbleSeekBar seekBar4;
    public final Dialog dialog;

    public RatingSubmitClickListener2(SerieDetailsActivity activity, MediaTitle item, BubbleSeekBar seekBar1,
                                      BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        float score = AppUtils.calculateRating(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(),
                seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), true);
        double rating = item.getVoteAverage() == 0 ? Math.round(score) : Math.round(score + item.getVoteAverage()) / 2.0;
        activity.itemManager.remoteRepository.submitRating(item.getId(), rating, "serie")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dialog.dismiss();
                    Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
                }, throwable -> Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show());
    }
}
