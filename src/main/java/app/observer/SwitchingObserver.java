/*
 * Routes a LiveData value by switching_field. Kind 0 toasts the outcome of a profile save from
 * string resources, 1 passes a series' seasons to the details screen's progress tracker, 2 plays
 * or offers a trailer and fills the preview screen, and any other kind goes to a browse fragment.
 * As in ActionObserver, target and value must match the kind or the casts fail.
 */
package app.observer;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elsator.R;
import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.trailer.TrailerPreviewActivity;

import app.browse.BrowseFragment;
import app.util2.AppUtils;
import app.util2.DialogUtils;

import results.ProfileUpdateResult;

import media.MediaTitle;

import responses.SerieResponse;

import androidx.paging.PagedList;

public final class SwitchingObserver implements Observer {
   public final Object target;
   public final int switching_field;

   public SwitchingObserver(Object target, int switching_field) {
      this.switching_field = switching_field;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.switching_field) {
         case 0:
            onProfileUpdated((EditProfileActivity)this.target, (ProfileUpdateResult)value);
            return;
         case 1:
            onSerieLoaded((SerieDetailsActivity)this.target, (SerieResponse)value);
            return;
         case 2:
            onTrailerLoaded((TrailerPreviewActivity)this.target, (MediaTitle)value);
            return;
         default:
            onContentLoaded((BrowseFragment)this.target, (PagedList)value);
      }
   }

   private static void onProfileUpdated(EditProfileActivity activity, ProfileUpdateResult status) {
      if (status.status == ProfileUpdateResult.Status.SUCCESS) {
         // Unlike the other profile handlers, success here neither navigates nor finishes the
         // activity.
         Toast.makeText(activity, R.string.profile_updated, Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(activity, R.string.profile_update_error, Toast.LENGTH_SHORT).show();
      }

   }

   private static void onSerieLoaded(SerieDetailsActivity activity, SerieResponse serieResponse) {
      // The tracker receives the seasons along with the activity, its cache repository and movie
      // service.
      activity.progressTracker.setData(serieResponse.getSeasons(), activity, activity.cacheRepository, activity.movieService);
   }

   private static void onTrailerLoaded(TrailerPreviewActivity activity, MediaTitle movie) {
      // 'All' always offers the choice. 'Youtube' plays the preview path only when it is
      // non-empty, else falls through: e.g. 'Youtube' with an empty preview path and a set trailer
      // URL plays that URL with false. Any other source goes straight to the trailer URL, and with
      // neither usable the unavailable dialog shows.
      if (activity.prefs.getSettings().getTrailerSource().equals("All")) {
         activity.showTrailerOptions(movie.getPreviewPath(), movie.getName(), movie.getBackdropPath(), movie.getTrailerUrl());
      } else if (activity.prefs.getSettings().getTrailerSource().equals("Youtube") && movie.getPreviewPath() != null && !movie.getPreviewPath().isEmpty()) {
         activity.playTrailer(movie.getPreviewPath(), movie.getTitle(), movie.getBackdropPath(), true);
      } else if (movie.getTrailerUrl() != null && !movie.getTrailerUrl().isEmpty()) {
         activity.playTrailer(movie.getTrailerUrl(), movie.getTitle(), movie.getBackdropPath(), false);
      } else {
         DialogUtils.showUnavailable(activity);
      }

      // The screen is filled whichever branch ran, even when no trailer is available.
      activity.loadPoster(movie.getPosterPath());
      activity.binding.movieTitle.setText(movie.getTitle());
      activity.showGenres(movie.getGenres());
      activity.binding.overview.setText(movie.getOverview());
      AppUtils.applyRating(activity, activity.binding.movieRating, null);
      AppUtils.applyRatingLayout(activity.binding.movieRatingLayout, activity);
      activity.bindMovie(movie);
   }

   private static void onContentLoaded(BrowseFragment fragment, PagedList item) {
      throw null;
   }
}
