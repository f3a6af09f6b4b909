package app.ui.handlers2;

import android.view.View;

import app.browse.GenresFilterFragment;

/**
 * Click of the genre filter screen's save button (kind 4): opens the sort list, as the save
 * buttons of the other genre screens do.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((GenresFilterFragment) target).binding.filterButton.performClick();
        }
        // Profile screen (UserProfiles, kind 1): closes the add-profile form (accdl).
        if (kind == 1 && target instanceof com.elsator.ui.users.UserProfiles) {
            ((com.elsator.ui.users.UserProfiles) target).viewModel.isProgressVisible.set(Boolean.FALSE);
        }
    }
}
