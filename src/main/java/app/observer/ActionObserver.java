/*
 * Routes a LiveData value to a handler chosen by switching_field. Kind 0 handles a profile save in
 * the editor, 1 reports an ended subscription and returns to the splash screen, 2 sets a player's
 * resume position, and any other kind fills a genres fragment's person spinner. The target and the
 * value are cast to the kind's types, so a mismatched pair fails with ClassCastException on the
 * first change.
 */
package app.observer;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;

import app.browse.GenresAnimatedFragment;
import app.browse.StreamingFragment2;
import app.ui.handlers.NavigationClickListener;
import app.util2.AppUtils;

import messages.MessageDialog;

import account.DeleteAccountData;

import player.PlayerController;

import people.PersonList;

import api.model.ProgressInfo;

import results.ProfileUpdateResult;

public final class ActionObserver implements Observer {
   public final Object target;
   public final int switching_field;

   public ActionObserver(Object target, int switching_field) {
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
            onSubscriptionEnded((SettingsActivity)this.target, (DeleteAccountData)value);
            return;
         case 2:
            onProgressLoaded((EasyPlexMainPlayer)this.target, (ProgressInfo)value);
            return;
         default:
            onPersonsLoaded((GenresAnimatedFragment)this.target, (PersonList)value);
      }
   }

   private static void onProfileUpdated(EditProfileActivity activity, ProfileUpdateResult status) {
      // Success replaces the editor with the settings screen; failure shows the update button
      // again and hides the progress bar.
      if (status.status == ProfileUpdateResult.Status.SUCCESS) {
         Toast.makeText(activity, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
         activity.startActivity(new Intent(activity, SettingsActivity.class));
         activity.finish();
      } else {
         activity.binding.updateButton.setVisibility(View.VISIBLE);
         activity.binding.progressBar.setVisibility(View.GONE);
         Toast.makeText(activity, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();
      }

   }

   private static void onSubscriptionEnded(SettingsActivity activity, DeleteAccountData result) {
      // Android 7.1 gets its own message helper instead of a plain Toast
      if (Build.VERSION.SDK_INT == 25) {
         MessageDialog msg = MessageDialog.make(activity, "You Subscription has ended !");
         msg.setErrorListener(toast -> timber.log.Timber.w("Message not shown"));
         msg.show();
      } else {
         Toast.makeText(activity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();
      }

      // Both message paths end by starting the splash screen and finishing settings.
      activity.startActivity(new Intent(activity, SplashActivity.class));
      activity.finish();
   }

   private static void onProgressLoaded(EasyPlexMainPlayer player, ProgressInfo progressInfo) {
      // A null value changes nothing; a missing URL or a mismatch resets the resume point to 0.
      if (progressInfo != null) {
         if (progressInfo.getMediaUrl() != null) {
            // Stored progress counts only when its URL equals the controller's subtitle URL and
            // its device id is this device's.
            if (progressInfo.getMediaUrl().equals(((PlayerController)player.getController()).getSubtitleUrl()) && AppUtils.getDeviceId(player).equals(progressInfo.getDeviceId())) {
               // Negative positions clamp to 0; e.g. -5 resumes at 0 while 12000 resumes at 12000.
               if (progressInfo.getPosition().intValue() < 0) {
                  player.resumePosition.update(0L);
               } else {
                  player.resumePosition.update(progressInfo.getPosition().intValue());
               }
            } else {
               player.resumePosition.update(0L);
            }
         } else {
            player.resumePosition.update(0L);
         }
      }

   }

   private static void onPersonsLoaded(GenresAnimatedFragment fragment, PersonList it) {
      // The back button is wired before the empty check, so it works with no persons too.
      fragment.binding.backButton.setOnClickListener(new NavigationClickListener(fragment, 3));
      if (!it.getItems().isEmpty()) {
         fragment.binding.emptyView.setVisibility(View.GONE);
         fragment.binding.spinner.setItem(it.getItems());
         // Selection handling is attached only when there are items to select.
         fragment.binding.spinner.setOnItemSelectedListener(new StreamingFragment2(fragment));
      } else {
         fragment.binding.emptyView.setVisibility(View.VISIBLE);
      }

   }
}
