package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elsator.ui.settings.SettingsActivity;

import app.model.credits.CreditsResponse;

/**
 * Kind 1: the "go pro" link of a watch-to-unlock dialog: target is the screen, extra the dialog; opens
 * the settings screen (where the plans are) and closes the dialog. Kind 4: the cast screen's Instagram
 * button: target is the screen, extra the person's CreditsResponse.
 */
public final class GoProClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public GoProClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) target;
        if (kind == 4) {
            SocialClickListener.open(activity, "https://www.instagram.com/", ((CreditsResponse) extra).getInstagramId(), "No Instagram Found");
            return;
        }
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        ((Dialog) extra).dismiss();
    }
}
