package app.details;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.home.EpisodeAdapter;
import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;
import model2.Episode;
import resolver.LinkResolver;
import seasons.EpisodeGroup;

/**
 * The resolved qualities of a title's link on an episode row (this$1): the title's first episode of
 * its first season opens with the chosen quality, or with the first one when no choice is asked.
 * app.listeners.ActionClickListener2 and MultiActionClickListener2 (their last kind) take it as their
 * host and read the row through it.
 */
public final class CastItemCallback implements LinkResolver.QualityCallback {
    public final EpisodeAdapter.EpisodeViewHolder this$1;
    public final MediaTitle title;

    public CastItemCallback(EpisodeAdapter.EpisodeViewHolder holder, MediaTitle title) {
        this.this$1 = holder;
        this.title = title;
    }

    @Override
    public void onFailure() {
        Toast.makeText(this$1.episodeAdapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> list, boolean chooseQuality) {
        Context context = this$1.episodeAdapter.context;
        if (list == null || list.isEmpty()) {
            Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        Episode episode = (Episode) title.getSeasons().get(0).getItems().get(0);
        if (!chooseQuality) {
            AppUtils.openSource(context, list.get(0).url, episode);
            return;
        }
        CharSequence[] labels = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            labels[i] = list.get(i).label;
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> AppUtils.openSource(context, list.get(which).url, episode))
                .show();
    }
}
