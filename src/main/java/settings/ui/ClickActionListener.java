/*
 * Handles two kinds of click, picked by a type code. Code 0 opens the about page for a
 * SettingsActivity with a VIEW intent. Any other code hides the overlay of an EasyPlexMainPlayer.
 * The activity passed in must be the class its branch casts to.
 */
package settings.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;

import app.playback.PlayerActivityBase;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final FragmentActivity activity;

    public ClickActionListener(int type, FragmentActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FragmentActivity activity = this.activity;
        switch (type) {
            case 0 : {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                // A null, empty or whitespace-only about URL falls back to a fixed profile link;
                // trim() is used only for this test, and the untrimmed URL is what gets parsed.
                if (settingsActivity.settingsManager.getSettings().getAboutUrl() != null
                        && !settingsActivity.settingsManager.getSettings().getAboutUrl().trim().isEmpty()) {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(settingsActivity.settingsManager.getSettings().getAboutUrl())));
                } else {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://author.example/profile")));
                }
                break;
            }
            default : {
                PlayerActivityBase player = (EasyPlexMainPlayer) activity;
                int noFlags = EasyPlexMainPlayer.NO_FLAGS;
                // 8 is View.GONE, so the overlay is hidden and also gives up its layout space.
                player.binding.overlayView.setVisibility(8);
                break;
            }
        }
    }
}
