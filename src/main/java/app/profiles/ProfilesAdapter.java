/*
 * Lists profiles as rows inflated from a data-bound layout, all bound to one shared ProfileState.
 * Hosts fill the data fields directly and then call notifyDataSetChanged. An observer registered
 * in the constructor copies a second set of differently named fields into the first on each such
 * change. Each row wires three click targets to listeners, which reach the adapter, and through it
 * the host activity, via the holder.
 */
package app.profiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import java.util.List;

import app.account.Profile;
import app.catalog.ConfigHolder;
import app.databinding.AvatarItemBinding;
import app.prefs.AppSettings;
import app.util2.AppUtils;

public final class ProfilesAdapter extends RecyclerView.Adapter {
    public Context context;
    public AppSettings sessionManager;
    public ConfigHolder profileRepository;
    public final ProfileState state;
    public SharedPreferences.Editor prefsEditor;
    public List<Profile> profiles;
    /**
     * These are the activities used by the avatar pick and by the reload after a delete; while
     * either is null, that action does nothing.
     */
    public com.elsator.ui.users.UserProfiles galleryHostRef;
    public com.elsator.ui.users.UserProfiles deleteHostRef;

    // The names com.elsator.ui.users' observers set (ProfileListObserver, ProfilesObserver); they are
    // taken into the fields above when those observers call notifyDataSetChanged.
    public List<Profile> profileList;
    public Context activity;
    public AppSettings sessionStore;
    public ConfigHolder repository;

    public ProfilesAdapter(ProfileState state) {
        this.state = state;
        // notifyDataSetChanged calls the registered observers, so these copies take effect within
        // that call, before rows are next bound.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Taken once, so a later load through the fields above is not overwritten.
                if (profileList != null) profiles = profileList;
                // Clearing profileList makes each handoff happen once: a later notify keeps
                // profiles unless profileList was set again.
                profileList = null;
                // These three are not cleared, unlike profileList. Once set, they overwrite
                // context, sessionManager and profileRepository on every later change, even after
                // a direct assignment.
                if (activity != null) context = activity;
                if (sessionStore != null) sessionManager = sessionStore;
                if (repository != null) profileRepository = repository;
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileViewHolder vh = (ProfileViewHolder) holder;
        // position must be below getItemCount; the list is read through the holder's adapter,
        // which is this adapter.
        Profile profile = vh.adapter.profiles.get(position);
        AvatarItemBinding binding = vh.binding;

        binding.titleText.setText(profile.getName());
        AppUtils.loadImage(
                binding.getRoot().getContext(),
                binding.avatarView,
                profile.getAvatar()
        );
        // actionContainer selects the profile or picks its avatar, infoContainer picks its avatar
        // through galleryHostRef, and itemContainer deletes it. New listeners are made on every
        // bind, so each carries the profile now at this position.
        binding.actionContainer.setOnClickListener(new ProfileAvatarClickListener(vh, profile));
        binding.infoContainer.setOnClickListener(new AvatarPickClickListener(vh, profile, position));
        binding.itemContainer.setOnClickListener(new ItemClickListener(0, vh, profile));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the first load.
        return this.profiles != null
                ? this.profiles.size()
                : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AvatarItemBinding binding = (AvatarItemBinding)
                androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_profiles, parent, false, null);

        // Every row binds the same ProfileState, so a change such as isKidsMode reaches all rows
        // at once.
        binding.setViewModel(this.state);
        return new ProfileViewHolder(binding);
    }

    public final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final AvatarItemBinding binding;
        /**
         * Package-private, so listeners in this package can reach the adapter's fields from a
         * holder.
         */
        final ProfilesAdapter adapter;

        public ProfileViewHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = ProfilesAdapter.this;
        }
    }
}
