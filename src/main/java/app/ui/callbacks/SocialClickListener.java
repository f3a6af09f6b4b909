package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.model.credits.CreditsResponse;

/**
 * The cast screen's social buttons (target the screen, person the CreditsResponse): kind 1 opens the
 * person's Facebook page, any other kind the Instagram page; a toast when no id is known (as
 * castlist.TwitterClickListener does for Twitter).
 */
public final class SocialClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final CreditsResponse person;

    public SocialClickListener(int kind, Activity activity, CreditsResponse person) {
        this.kind = kind;
        this.activity = activity;
        this.person = person;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            open(activity, "https://www.facebook.com/", person.getFacebookId(), "No Facebook Found");
        } else {
            open(activity, "https://www.instagram.com/", person.getInstagramId(), "No Instagram Found");
        }
    }

    /** Opens base + id in a view intent; only a null id counts as missing. */
    static void open(Activity activity, String base, String id, String missing) {
        if (id != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(base + id)));
            return;
        }
        Toast.makeText(activity, missing, Toast.LENGTH_SHORT).show();
    }
}
