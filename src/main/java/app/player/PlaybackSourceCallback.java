/*
 * Receives the qualities that LinkResolver produced for one movie video and plays one of them.
 * When the flag is true and the list exists, the user picks from a dialog of labels handled by
 * QualityChoiceListener. When the flag is true but the list is null, a "NULL" toast appears. When
 * the flag is false, the first option's url plays at once. The movie's other stream fields come
 * from the video at the stored position, and the subtitle comes from the owning CountdownTimer.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import media.MediaTitle;
import api.model.MediaLinkFactory;
import app.util4.QualityOption;
import resolver.LinkResolver;

public final class PlaybackSourceCallback implements LinkResolver.QualityCallback {
    public final CountdownTimer owner;
    public final MediaTitle movie;
    public final int position;

    public PlaybackSourceCallback(CountdownTimer countdownTimer, MediaTitle movie, int i) {
        this.owner = countdownTimer;
        this.movie = movie;
        this.position = i;
    }

    @Override
    public final void onFailure() {
        // A failed resolution only shows a short "Error" toast; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.context, "Error", 0).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean z) {
        CountdownTimer countdownTimer = this.owner;
        // A false flag takes arrayList.get(0) directly, so it requires a non-null, non-empty list.
        if (z) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                Context context = countdownTimer.context;
                AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                materialAlertDialogBuilder.setTitle(context.getString(R.string.select_qualities));
                materialAlertDialogBuilder.setCancelable(true);
                int i2 = this.position;
                // The original video's index travels with the list so the listener can still read
                // that video's label, HLS and DRM fields.
                materialAlertDialogBuilder.setItems(charSequenceArr, new QualityChoiceListener(this, this.movie, i2, arrayList));
                materialAlertDialogBuilder.show();
                return;
            }
            Toast.makeText(countdownTimer.context, "NULL", 0).show();
            return;
        }
        ((EasyPlexMainPlayer) countdownTimer.context).playSource(MediaLinkFactory.create(this.movie.getId(), null, this.movie.getVideos().get(this.position).getLabel(), "0", this.movie.getTitle(), arrayList.get(0).url, this.movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, this.movie.getPremium(), this.movie.getVideos().get(this.position).getHls(), this.movie.getImdbExternalId(), this.movie.getPosterPath(), this.movie.getHasRecap(), this.movie.getSkipRecapStartIn(), countdownTimer.subtitle, null, this.movie.getVoteAverage(), this.movie.getVideos().get(this.position).getDrmUuid(), this.movie.getVideos().get(this.position).getDrmLicenceUri(), this.movie.getVideos().get(this.position).getDrm()));
    }
}
