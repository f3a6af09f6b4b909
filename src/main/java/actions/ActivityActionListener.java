package actions;

import android.app.Activity;
import android.view.View;

/**
 * A detail screen's header button. Kind 5 is the back button of the anime screen (the binding's
 * posterImage is the layout's backbutton): it leaves the screen as the system back key does.
 */
public final class ActivityActionListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            activity.onBackPressed();
        }
    }
}
