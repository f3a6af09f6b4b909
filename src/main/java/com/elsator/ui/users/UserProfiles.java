package com.elsator.ui.users;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import activity.ActivityRef;

import androidx.databinding.DataBindingUtil;

import app.catalog.ConfigHolder;

import com.elsator.R;
import com.elsator.di.Injectable;

import app.databinding.ActivityProfilesSelectionBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import handlers.MultiActionClickListener;
import app.ui.handlers2.MultiActionClickListener2;
import app.ui.handlers2.MultiActionClickListener3;

import injection.AppInjection;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


import playback.BookmarkDeletionAdapter;
import playback.BookmarkInsertionAdapter;
import playback.PlaybackClickListener;

import profiles.ProfileLoadObserver;
import app.profiles.ProfileState;
import app.profiles.ProfilesAdapter;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

/**
 * Screen that lists the user's profiles in a three-column grid and uploads a picked image as a
 * profile picture. Fields are public and filled by injection before super.onCreate runs.
 */
public class UserProfiles extends ActivityRef implements Injectable {

    public static final int DEFAULT_STATE = 0;

    public String profileId; // Profile ID sent along with the image upload
    public ActivityProfilesSelectionBinding binding;

    public SharedPreferences.Editor prefsEditor; // Shared Preference Instance, used for local data storage

    public AppSettings sessionStore; // Session settings handed to the profiles adapter

    public ConfigHolder repository; // Instance of Repository Class for Querying API Data

    public ProfilesAdapter adapter;

    public ViewModelProvider.Factory viewModelFactory;

    public ProfileState viewModel;

    public AppSettings2 userManager;

    public AdManager userSession;

    // The names the profile classes (app.profiles observers and listeners) use for the fields
    // above; set in onCreate right after injection.
    public ConfigHolder configHolder;
    public ProfilesAdapter profilesAdapter;
    public ProfileState profileState;
    public AppSettings appSettings;
    public AdManager authManager;
    // Set by AvatarPickClickListener before the picker opens (and by AddProfileObserver to the added
    // profile's id); the upload sends it as profileId.
    public String selectedProfileId;
    // The add form's picked image, kept until the profile is added; AddProfileObserver uploads it.
    public Intent addFormPick;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only an OK result is handled; a cancelled pick does nothing. The request code is not
        // checked, so any OK result from this activity is taken as an image pick.
        if (resultCode == Activity.RESULT_OK) {
            // A pick in the add form (shown in place of the list) waits for the new profile's id.
            if (Boolean.TRUE.equals(viewModel.isProgressVisible.get())) {
                addFormPick = intent;
                return;
            }
            if (selectedProfileId != null) profileId = selectedProfileId;

            Uri selectedImage = intent.getData();
            // The upload reads a local copy of the picked content, as a gallery's content Uri has
            // no file path of its own.
            File originalImage = new File(getCacheDir(), "avatar_upload");
            try (java.io.InputStream in = getContentResolver().openInputStream(selectedImage)) {
                java.nio.file.Files.copy(in, originalImage.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                Toast.makeText(this, R.string.profile_update_error, Toast.LENGTH_SHORT).show();
                return;
            }

            RequestBody profile = RequestBody.create(originalImage, null);

            // profileId is sent as a plain text part; it must be set before the picker returns, or
            // the request is built from a null value.
            RequestBody profileIndex = RequestBody.create(MediaType.parse("multipart/form-data"), profileId);
            RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(AppUtils.currentUserId()));

            MultipartBody.Part body = MultipartBody.Part.create(profile);
            // Upload runs on the network scheduler and results come back on the main thread, so
            // the Toasts and list reload below touch views safely. The disposable is not kept, so
            // the request is not cancelled when the activity finishes.
            repository.remoteRepository.uploadAvatarProfile(body, userId, profileIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object profileResponse) {

                    Toast.makeText(UserProfiles.this, R.string.profile_updated, Toast.LENGTH_SHORT).show();

                    // Reload the profile list after a successful upload
                    repository.remoteRepository.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileListObserver(UserProfiles.this));
                }

                @Override
                @SuppressLint("ClickableViewAccessibility")
                public void onError(Throwable e) {
                    // Any upload failure only shows a Toast; the list is left as it was.
                    Toast.makeText(UserProfiles.this, R.string.profile_update_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // super.onActivityResult is called a second time here, after the one at the top, so the
        // parent handler sees every result twice.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so viewModel, adapter and repository are set
        // before the layout is bound to them.
        AppInjection.inject(this);
        configHolder = repository;
        profilesAdapter = adapter;
        profileState = viewModel;
        appSettings = sessionStore;
        authManager = userSession;
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profiles_selection);

        binding.bindViewModel(viewModel);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setLayoutManager(new GridLayoutManager(binding.itemList.getContext(), 3));
        // DEFAULT_STATE is 0, so the grid spacing converts 0 to pixels and the three columns have
        // no gap.
        binding.itemList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.toPixels(this, DEFAULT_STATE)));
        binding.itemList.setAdapter(adapter);

        // Initial load; ProfileLoadObserver fills the adapter and hides the loading bar when
        // profiles arrive.
        repository.remoteRepository.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileLoadObserver(this));

        binding.footerLayout.setOnClickListener(new BookmarkDeletionAdapter(this, 1));

        binding.addButton.setOnClickListener(new BookmarkInsertionAdapter(1, this));

        binding.avatarImage.setOnClickListener(new MultiActionClickListener3(this, 2));

        binding.headerLayout.setOnClickListener(new PlaybackClickListener(1, this));

        binding.emptyLayout.setOnClickListener(new MultiActionClickListener2(this, 1));

        // Boolean.TRUE.equals treats a null kids-mode value as false, so the title falls back to
        // the manage text.
        if (Boolean.TRUE.equals(viewModel.isKidsMode.get())) {
            viewModel.newProfileName.set(getString(R.string.editmod_profiles));
        } else {
            viewModel.newProfileName.set(getString(R.string.manage_profiles));
        }

        binding.searchButton.setOnClickListener(new MultiActionClickListener(this, 1));

        // The gallery and delete actions use the same listener type with the same argument.
        adapter.galleryHostRef = this;

        adapter.deleteHostRef = this;

        // A rotation while the gallery is open: the pick is still for the row's profile, or for the add form.
        if (savedInstanceState != null) {
            selectedProfileId = savedInstanceState.getString("selectedProfileId");
            viewModel.isProgressVisible.set(savedInstanceState.getBoolean("addFormShown"));
        }
    }

    /** Keeps whom a pick is for (the row's profile, or the add form shown) across a recreation, as onCreate reads them. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectedProfileId", selectedProfileId);
        outState.putBoolean("addFormShown", Boolean.TRUE.equals(viewModel.isProgressVisible.get()));
    }

    /** Reloads the list after a profile is deleted (DeleteProfileObserver); same steps as the first load. */
    public static final class ProfilesReloadObserver extends ProfileLoadObserver {
        public ProfilesReloadObserver(UserProfiles host) {
            super(host);
        }
    }
}
