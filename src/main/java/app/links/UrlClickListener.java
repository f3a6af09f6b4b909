package app.links;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The link of the settings screen's about dialog (kind 0, the only kind its caller builds): hands on to
 * the first commit's settings handler of its kind (settings.ui.ClickActionListener kind 0), which opens
 * the about page in the browser (the panel gives none: its fixed page).
 */
public final class UrlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UrlClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        new settings.ui.ClickActionListener(kind, (FragmentActivity) target).onClick(view);
    }
}
