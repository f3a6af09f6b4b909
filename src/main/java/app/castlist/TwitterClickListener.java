/*
 * Opens the Twitter profile named by a credits response's Twitter id through an ACTION_VIEW
 * intent. When there is no id, it shows a short "No Twitter Found" toast instead.
 */
package app.castlist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.model.credits.CreditsResponse;

import com.elsator.ui.casts.CastDetailsActivity;

public final class TwitterClickListener implements View.OnClickListener {

    public final CastDetailsActivity activity;
    public final CreditsResponse person;

    public TwitterClickListener(CastDetailsActivity castDetailsActivity, CreditsResponse creditsResponse) {
        this.activity = castDetailsActivity;
        this.person = creditsResponse;
    }

    @Override
    public final void onClick(View view) {
        int screenId = CastDetailsActivity.SCREEN_ID;
        CastDetailsActivity castDetailsActivity = this.activity;
        castDetailsActivity.getClass();
        CreditsResponse creditsResponse = this.person;
        if (creditsResponse.getTwitterId() != null) {
            // The id is appended to the profile base URL without encoding; if no installed app
            // handles the VIEW intent, startActivity throws ActivityNotFoundException.
            castDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/" + creditsResponse.getTwitterId())));
            return;
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(castDetailsActivity, "No Twitter Found", 0).show();
    }
}
