package app.browse;

import android.view.View;

/**
 * Click of the genre screen's back button (kind 2): leaves the screen as the system back does.
 */
public final class GenreBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GenreBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((GenresFragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
