/*
 * Opens one of two pickers, depending on which constructor built the listener. A profile row's tap
 * starts a square-cropped gallery pick for that profile's avatar, and a home-screen genre tap
 * opens the genre dialog. mode is fixed by the constructor, so owner and payload always hold the
 * types its branch casts to.
 */
package app.profiles;

import android.view.View;

import androidx.lifecycle.Transformations;

import com.elsator.ui.users.UserProfiles;

import app.account.Profile;
import app.ui.home.HomeFragment;
import app.transforms.GenreTransform;

public final class AvatarPickClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public AvatarPickClickListener(ProfilesAdapter.ProfileViewHolder owner, Profile profile, int position) {
        this.mode = 0;
        this.owner = owner;
        this.payload = profile;
    }

    public AvatarPickClickListener(HomeFragment fragment, String genre) {
        this.mode = 1;
        this.owner = fragment;
        this.payload = genre;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ProfilesAdapter.ProfileViewHolder holder = (ProfilesAdapter.ProfileViewHolder) this.owner;
                Profile profile = (Profile) this.payload;
                UserProfiles ref = holder.adapter.galleryHostRef;
                // While the adapter has no galleryHostRef, the tap does nothing.
                if (ref != null) {
                    UserProfiles activity = ref;
                    // selectedProfileId is set before the picker starts, because the picked image
                    // is uploaded for whatever id it holds when the result comes back.
                    activity.selectedProfileId = String.valueOf(profile.getId());
                    com.github.dhaval2404.imagepicker.ImagePicker.Builder picker = new com.github.dhaval2404.imagepicker.ImagePicker.Builder(activity);
                    // The pick is limited to the gallery and to PNG or JPEG files. The image is
                    // scaled to at most 1080 by 1920 and cropped to a 1:1 ratio.
                    picker.imageProvider = com.github.dhaval2404.imagepicker.constant.ImageProvider.GALLERY;
                    picker.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                    picker.maxWidth = 1080;
                    picker.maxHeight = 1920;
                    picker.cropX = 1.0f;
                    picker.cropY = 1.0f;
                    picker.crop = true;
                    picker.start();
                }
                break;
            default:
                HomeFragment fragment = (HomeFragment) this.owner;
                String genre = (String) this.payload;
                // switchMap yields a LiveData that reruns GenreTransform each time selectedGenre
                // changes, so the dialog follows later genre selections.
                fragment.showMoviesByGenreDialog(genre,
                        Transformations.switchMap(fragment.selectedGenre,
                                new GenreTransform(fragment, 1)));
        }
    }
}
