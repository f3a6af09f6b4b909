package com.elsator.ui.player.cast;

import android.view.Menu;

import com.elsator.R;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Full-screen controls of the media playing on a Cast device, with the Cast button in its bar.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        // Only the Cast button belongs here; the queue and settings actions are the main screens'.
        menu.removeItem(R.id.action_show_queue);
        menu.removeItem(R.id.action_settings);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
