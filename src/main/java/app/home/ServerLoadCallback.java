package app.home;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.stream2.MediaSource;
import app.util4.QualityOption;
import media.MediaTitle;
import resolver.LinkResolver;

/**
 * The host resolver's answer for a continue-watching title's server (StreamChoiceListener3):
 * several qualities, when the resolver asks for a choice, go to the quality list
 * (StreamDialogClickListener plays or casts the pick); otherwise the first quality goes the same
 * way as a pick of it.
 */
public final class ServerLoadCallback extends ServerLinksCallback implements LinkResolver.QualityCallback {
    /** The row holder (= holder), under the name StreamDialogClickListener reads. */
    public final CastSessionHandler.EpisodeHolder owner;
    public final MediaTitle movie;
    public final MediaSource source;
    public final int index;

    public ServerLoadCallback(CastSessionHandler.EpisodeHolder holder, MediaTitle movie, MediaSource source, int index) {
        super(holder);
        this.owner = holder;
        this.movie = movie;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onFailure() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {
        if (qualities == null || qualities.isEmpty()) {
            onFailure();
            return;
        }
        StreamDialogClickListener pick = new StreamDialogClickListener(this, movie, qualities, source, index);
        if (!showDialog) {
            pick.onClick(null, 0);
            return;
        }
        Context context = owner.handler.activity;
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).label;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setTitle(context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        builder.setItems(labels, pick);
        builder.show();
    }
}
