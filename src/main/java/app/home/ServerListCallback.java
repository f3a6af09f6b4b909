/*
 * Follows the same resolve-then-choose flow as QualityListCallback, but sends the chosen option to
 * CastMenuHost.playServer instead of playSource. Several results open a labelled list dialog
 * handled by QualityChoiceListener; a single result is played at index 0 and its URL is logged.
 */
package app.home;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.elsator.R;
import timber.log.Timber;
import model2.MediaItem;
import app.util4.QualityOption;
import resolver.LinkResolver;
import selection.QualityChoiceListener;

import java.util.ArrayList;

public final class ServerListCallback
    implements LinkResolver.QualityCallback {

    public final RefreshDispatcher.CastMenuHost outer;
    public final MediaItem media;

    public ServerListCallback(RefreshDispatcher.CastMenuHost castMenuHost, MediaItem mediaItem) {
        this.outer = castMenuHost;
        this.media = mediaItem;
    }

    @Override
    public final void onFailure() {
        // A failure only shows a generic toast.
        Toast.makeText(outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean multiple) {
        RefreshDispatcher.CastMenuHost castMenuHost = outer;
        RefreshDispatcher v = castMenuHost.outer;
        MediaItem media = this.media;
        if (multiple) {
            if (arrayList != null) {
                CharSequence[] charSequenceArray = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArray[i] = arrayList.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(v.context, R.style.MyAlertDialogTheme);
                builder.setTitle(v.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener gets this callback, the list and the media, plus a constant 1 that
                // is passed through unchanged.
                builder.setItems(charSequenceArray, new QualityChoiceListener(ServerListCallback.this, arrayList, media, 1));
                builder.show();
            } else {
                Toast.makeText(v.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Server index 0 is passed with the first option's URL, so the list must hold at least
            // one entry here.
            castMenuHost.playServer(0, arrayList.get(0).url, media);
            Object[] args = {arrayList.get(0).url};
            // Timber fills %s from args, so the log reads "URL IS :" followed by the first URL.
            Timber.d("URL IS :%s", args);
        }
    }
}
