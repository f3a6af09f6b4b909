/*
 * Handles a tap on a profile row's avatar area. In kids mode it opens a square-cropped gallery
 * pick for that profile's avatar. Otherwise it stores the profile as the current one, clears the
 * main-account flag, starts the base activity and closes the profiles screen.
 */
package app.profiles;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.users.UserProfiles;

import app.account.Profile;
import app.prefs.AppSettings;

public final class ProfileAvatarClickListener implements View.OnClickListener {
    public final Profile profile;
    public final ProfilesAdapter.ProfileViewHolder owner;

    public ProfileAvatarClickListener(ProfilesAdapter.ProfileViewHolder owner, Profile profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        ProfilesAdapter adapter = owner.adapter;
        Context context = adapter.context;
        // Only a live profiles activity can start the picker or be finished, so any other context,
        // or a finishing or destroyed activity, ignores the tap.
        if (!(context instanceof UserProfiles)) return;

        UserProfiles activity = (UserProfiles) context;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        // Boolean.TRUE.equals treats a null field value as false, which leads to profile
        // selection.
        if (Boolean.TRUE.equals(adapter.state.isKidsMode.get())) {
            // The picked image is this profile's avatar: the upload sends the id that the row's avatar pick sets.
            activity.selectedProfileId = String.valueOf(profile.getId());
            com.github.dhaval2404.imagepicker.ImagePicker.Builder picker = new com.github.dhaval2404.imagepicker.ImagePicker.Builder(activity);
            picker.imageProvider = com.github.dhaval2404.imagepicker.constant.ImageProvider.GALLERY;
            picker.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
            picker.maxWidth = 1080;
            picker.maxHeight = 1920;
            picker.cropX = 1.0f;
            picker.cropY = 1.0f;
            picker.crop = true;
            picker.start();
            return;
        }

        AppSettings settings = adapter.sessionManager;
        // commit writes synchronously, so the profile's id, name, avatar and user id are stored
        // before the next activity starts and reads them.
        settings.editor.putInt("profile_id", profile.getId()).commit();
        settings.editor.putString("profile_name", profile.getName()).commit();
        settings.editor.putString("profile_avatar", profile.getAvatar()).commit();
        settings.editor.putInt("user_id", profile.getUserId()).commit();
        settings.editor.apply();

        ProfilesAdapter.ProfileViewHolder holder = (ProfilesAdapter.ProfileViewHolder) owner;
        SharedPreferences.Editor editor = holder.adapter.prefsEditor;
        // main_account goes through the adapter's separate prefsEditor with apply, which writes in
        // the background.
        editor.putBoolean("main_account", false).apply();

        Context mainContext = holder.adapter.context;
        mainContext.startActivity(new Intent(mainContext, BaseActivity.class));
        // finish takes the profiles screen off the back stack, so going back from the base
        // activity does not return here.
        activity.finish();
    }
}
