package app.home;

import android.widget.Toast;

import com.elsator.R;

import java.util.ArrayList;

import app.player.ActionClickListener;
import app.util4.QualityOption;
import model2.MediaItem;
import resolver.LinkResolver;

/**
 * Resolver answer for a title opened from a home row's cast menu (RefreshDispatcher.CastMenuHost):
 * one quality plays at once through the host; several open a quality picker, whose pick
 * app.player.ActionClickListener (default kind) plays or offers the player choice.
 */
public final class HomeMenuItem implements LinkResolver.QualityCallback {
    public final RefreshDispatcher.CastMenuHost host;
    public final MediaItem item;

    public HomeMenuItem(RefreshDispatcher.CastMenuHost host, MediaItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(host.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {
        if (!showDialog) {
            host.playStream(0, qualities.get(0).url, item);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).label;
        }
        new androidx.appcompat.app.AlertDialog.Builder(host.outer.context, R.style.MyAlertDialogTheme)
                .setTitle(host.outer.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, new ActionClickListener(this, qualities, item, 1))
                .show();
    }
}
