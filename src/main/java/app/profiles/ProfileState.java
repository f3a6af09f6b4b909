package app.profiles;

import java.util.Observable;

/**
 * Holds the observable flags a profile list binds to; every flag starts false and the name starts
 * empty, so bindings see defined values before any load finishes.
 */
public final class ProfileState extends Observable {
    public final f1.k_2<Boolean> isLoading = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isEditing = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isEmptyState = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isRefreshing = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isProfileSelected = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isDeleting = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isAddingProfile = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isSaving = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isDialogVisible = new f1.k_2<>(false);
    public final f1.k_2<String> newProfileName = new f1.k_2<>("");
    public final f1.k_2<Boolean> isProgressVisible = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isErrorVisible = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isMenuVisible = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isSubmitEnabled = new f1.k_2<>(false);
    public final f1.k_2<Boolean> showManageButton = new f1.k_2<>(false);
    public final f1.k_2<Boolean> showAddButton = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isKidsMode = new f1.k_2<>(false);
    public final f1.k_2<Boolean> isSwitchChecked = new f1.k_2<>(false);

    public ProfileState() {
        // Observables that are created but never kept
        new f1.k_2<>(false);
        new f1.k_2<>(false);
        new f1.k_2<>(false);
        new f1.k_2<>(false);
        new f1.k_2<>("Add To MyList");
    }
}
