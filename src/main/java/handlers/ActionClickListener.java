package handlers;

import android.app.Activity;
import android.view.View;

import com.elsator.R;

/**
 * Click listener of a details screen's toolbar (kind 1: the back button of the movie screen):
 * leaves the screen with the split exit animation, as the live TV screen's back button does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        activity.onBackPressed();
        activity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
    }
}
