/*
 * Handles a profile save result for an editor bound at construction, as case 0 of ActionObserver
 * does. Success toasts and swaps the editor for the settings screen. Any other status shows the
 * update button again, hides the progress bar and toasts the failure.
 */
package app.observer;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.settings.SettingsActivity;

import results.ProfileUpdateResult;

public final class ProfileUpdateObserver implements Observer {
   public final EditProfileActivity activity;

   public ProfileUpdateObserver(EditProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      ProfileUpdateResult status = (ProfileUpdateResult)value;
      EditProfileActivity activity = this.activity;
      if (status.status == ProfileUpdateResult.Status.SUCCESS) {
         Toast.makeText(activity, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
         activity.startActivity(new Intent(activity, SettingsActivity.class));
         activity.finish();
         // Returning keeps the failure steps to non-success statuses.
         return;
      }
      activity.binding.updateButton.setVisibility(View.VISIBLE);
      activity.binding.progressBar.setVisibility(View.GONE);
      Toast.makeText(activity, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();
   }
}
