/*
 * Receives the qualities resolved for a media item and either asks the user to pick one or plays
 * the only one. With several results, it shows a list dialog whose labels follow the list order,
 * so a row index maps back to the same QualityOption. With a single result, it plays the first URL
 * through CastMenuHost.playSource.
 */
package app.home;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.elsator.R;
import model2.MediaItem;
import app.util4.QualityOption;
import resolver.LinkResolver;

import java.util.ArrayList;

public final class QualityListCallback
    implements LinkResolver.QualityCallback {

    public final RefreshDispatcher.CastMenuHost outer;
    public final MediaItem media;

    public QualityListCallback(RefreshDispatcher.CastMenuHost castMenuHost, MediaItem mediaItem) {
        this.outer = castMenuHost;
        this.media = mediaItem;
        this.host = castMenuHost;
        this.holder = castMenuHost;
    }

    /** The row (= outer) under the names the quality buttons read (QualitySelectListener, ActionClickListener). */
    public final RefreshDispatcher.CastMenuHost host;
    public final RefreshDispatcher.CastMenuHost holder;

    @Override
    public final void onFailure() {
        // A failure only shows a generic toast; nothing is retried.
        Toast.makeText(outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean multiple) {
        RefreshDispatcher.CastMenuHost castMenuHost = outer;
        RefreshDispatcher v = castMenuHost.outer;
        MediaItem media = this.media;
        if (multiple) {
            // A null list with multiple set shows a plain toast instead of a dialog.
            if (arrayList != null) {
                CharSequence[] charSequenceArray = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArray[i] = arrayList.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(v.context, R.style.MyAlertDialogTheme);
                builder.setTitle(v.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener keeps this callback and the full list so the tapped index can be
                // turned back into an option.
                builder.setItems(charSequenceArray, new QualityDialogClickListener(QualityListCallback.this, arrayList, media));
                builder.show();
            } else {
                Toast.makeText(v.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When multiple is false, the list must hold at least one option; index 0 is played.
            RefreshDispatcher.CastMenuHost.playSource(castMenuHost, media, arrayList.get(0).url);
        }
    }
}
