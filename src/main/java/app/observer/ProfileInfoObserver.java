/*
 * Serves two roles through its single switching_field. As an RxJava Observer it fills an
 * EditProfileActivity with a loaded account. As a Dagger AndroidInjector it sets a
 * RegistrationSucess screen's view-model factory from an AppComponent. The object given to the
 * constructor decides which role works, since the other role's cast would fail.
 */
package app.observer;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import android.widget.Toast;

import com.elsator.ui.profile.EditProfileActivity;
import com.elsator.ui.register.RegistrationSucess;

import app.di.AppComponent;
import app.util2.AppUtils;

import dagger.android.AndroidInjector;

import account.DeleteAccountData;

public final class ProfileInfoObserver implements Observer, AndroidInjector {
   public final Object switching_field;

   public ProfileInfoObserver(Object switching_field) {
      this.switching_field = switching_field;
   }

   @Override
   public void onSubscribe(Disposable d) {
   }

   @Override
   public void onNext(Object value) {
      showProfile((DeleteAccountData)value, (EditProfileActivity)this.switching_field);
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void inject(Object instance) {
      injectRegistration((RegistrationSucess)instance, (AppComponent)this.switching_field);
   }

   @Override
   public void onError(Throwable e) {
      EditProfileActivity activity = (EditProfileActivity)this.switching_field;
      if (activity.binding != null) {
         Toast.makeText(activity, "Could not load profile", Toast.LENGTH_SHORT).show();
      }
   }

   private static void injectRegistration(RegistrationSucess target, AppComponent component) {
      target.viewModelFactory = component.viewModelFactoryProvider.get();
   }

   private static void showProfile(DeleteAccountData it, EditProfileActivity activity) {
      // An editor closed before the account came has dropped its binding (onDestroy): there is nothing to fill.
      if (activity.binding == null) {
         return;
      }
      // A non-empty account type shows the signed-in user's avatar from authManager; an empty one
      // shows the account's own.
      if (!it.getAccountType().isEmpty()) {
         AppUtils.loadImage(activity, activity.binding.avatar, activity.authManager.getUser().getAvatar());
      } else {
         AppUtils.loadImage(activity, activity.binding.avatar, it.getAvatar());
      }

      // The account's avatar is then loaded into the same view again, this time with the
      // application context.
      AppUtils.loadImage(activity.getApplicationContext(), activity.binding.avatar, it.getAvatar());
      activity.binding.userName.setText(it.getName());
      activity.binding.userEmail.setText(it.getEmail());
   }
}
