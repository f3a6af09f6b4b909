package app.profiles;

import java.util.Observable;

/**
 * Holds the observable flags a profile list binds to; every flag starts false and the name starts
 * empty, so bindings see defined values before any load finishes.
 */
public final class ProfileState extends Observable {
    public final androidx.databinding.ObservableField<Boolean> isLoading = new androidx.databinding.ObservableField<>(false);
    // The home screen's name for isLoading (HomeContentObserver).
    public final androidx.databinding.ObservableField<Boolean> loading = isLoading;
    public final androidx.databinding.ObservableField<Boolean> isEditing = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isEmptyState = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isRefreshing = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isProfileSelected = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isDeleting = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isAddingProfile = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isSaving = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isDialogVisible = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<String> newProfileName = new androidx.databinding.ObservableField<>("");
    public final androidx.databinding.ObservableField<Boolean> isProgressVisible = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isErrorVisible = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isMenuVisible = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isSubmitEnabled = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> showManageButton = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> showAddButton = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isKidsMode = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> isSwitchChecked = new androidx.databinding.ObservableField<>(false);
    /**
     * Whether the settings screen shows a signed-in account (SubscriptionInfoCallback sets it): the settings binding's
     * isRefreshing under SubscriptionInfoCallback's name, which SettingsActivity clears until the user record comes.
     */
    public final androidx.databinding.ObservableField<Boolean> isLoggedIn = isRefreshing;
    // The home drawer's name for isLoggedIn (app.di.EpisodeViewBinder).
    public final androidx.databinding.ObservableField<Boolean> loggedIn = isLoggedIn;
    /** Whether the autoplay row shows while a profile is added (ActivitySettingBindingImpl observes it); nothing sets it yet. */
    public final androidx.databinding.ObservableField<Boolean> isAutoplayShown = new androidx.databinding.ObservableField<>(false);
    /** Whether the download page hides its content (DownloadPageBindingImpl observes it); false until set. */
    public final androidx.databinding.ObservableField<Boolean> contentHidden = new androidx.databinding.ObservableField<>(false);

    public ProfileState() {
        // Observables that are created but never kept
        new androidx.databinding.ObservableField<>(false);
        new androidx.databinding.ObservableField<>(false);
        new androidx.databinding.ObservableField<>(false);
        new androidx.databinding.ObservableField<>(false);
        new androidx.databinding.ObservableField<>("Add To MyList");
    }

    // The home screen's switches (HomeFragment sets them from the settings; the toolbar binds them).
    public final androidx.databinding.ObservableField<Boolean> profilesEnabled = new androidx.databinding.ObservableField<>(false);
    public final androidx.databinding.ObservableField<Boolean> notificationsEnabled = new androidx.databinding.ObservableField<>(false);
}
