package app.ui.handlers2;

import android.view.View;

import app.browse.GenresFilterFragment;

/**
 * Click of the genre filter screen's save button (kind 4): opens the sort list, as the save
 * buttons of the other genre screens do; the series screen's back button (kind 0) leaves it.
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
        // Series screen (SerieDetailsActivity, kind 0): the back button leaves the screen, as the movie screen's does.
        if (kind == 0 && target instanceof com.elsator.ui.seriedetails.SerieDetailsActivity) {
            com.elsator.ui.seriedetails.SerieDetailsActivity serie = (com.elsator.ui.seriedetails.SerieDetailsActivity) target;
            serie.onBackPressed();
            serie.overridePendingTransition(com.elsator.R.anim.animate_split_enter, com.elsator.R.anim.animate_split_exit);
        }
        if (kind == 4) {
            ((GenresFilterFragment) target).binding.filterButton.performClick();
        }
        // Profile screen (UserProfiles, kind 1): closes the add-profile form (accdl).
        if (kind == 1 && target instanceof com.elsator.ui.users.UserProfiles) {
            ((com.elsator.ui.users.UserProfiles) target).viewModel.isProgressVisible.set(Boolean.FALSE);
            // An image picked in the closed form is dropped with it, not kept for the next profile added.
            ((com.elsator.ui.users.UserProfiles) target).addFormPick = null;
        }
    }
}
