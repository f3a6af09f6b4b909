/*
 * Receives the outcome of a LinkResolver lookup for a media item on the episode details screen. A
 * failure shows a short toast. When the flag is true, the quality labels are listed in an alert
 * dialog whose taps go to PlayerChoiceDialogListener with this callback, the list and the item.
 * When the flag is false, the saved player choice either opens the bottom sheet of player rows or
 * plays the first quality at once. Every sheet row receives this callback, the whole quality list,
 * the item and the sheet, rather than an index.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import model2.MediaItem;
import resolver.LinkResolver;
import app.util4.QualityOption;
import genres.DialogDismissListener;
import windows.WindowUtils;

public final class QualitySelectionCallback implements LinkResolver.QualityCallback {
    public final EpisodeDetailsActivity activity;
    public final MediaItem source;
    /** The screen, as the player-choice rows read it. */
    public final android.content.Context context;

    public QualitySelectionCallback(EpisodeDetailsActivity activity, MediaItem source) {
        this.activity = activity;
        this.source = source;
        // `context` and `activity` are the same object, so rows that read either field get the
        // episode details activity.
        this.context = activity;
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(java.util.ArrayList<QualityOption> linka, boolean s) {
        MediaItem source = this.source;
        EpisodeDetailsActivity f = activity;
        // A true flag means the user chooses among the qualities; false skips the list.
        if (s) {
            if (linka != null) {
                // Labels keep the list order, so the index of a tapped label is the index of its
                // QualityOption in linka.
                CharSequence[] items = new CharSequence[linka.size()];
                for (int i = 0; i < linka.size(); i++) {
                    items[i] = ((QualityOption) linka.get(i)).label;
                }
                androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(f, R.style.MyAlertDialogTheme);

                mBuilder.setTitle(f.getString(R.string.select_qualities));

                // The list stays cancelable, so back or an outside tap closes it without playing
                // anything.
                mBuilder.setCancelable(true);

                mBuilder.setItems(items, new PlayerChoiceDialogListener(this, linka, source));

                mBuilder.show();

            } else Toast.makeText(f, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // Player choice 1 opens the sheet; every other value plays straight away.
            if (f.appConfig.getPrefs().getPlayerChoice() == 1) {

                Dialog builder = new Dialog(f);
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                builder.setContentView(R.layout.dialog_bottom_stream);
                // Not cancelable, so only the close button or a row's own handling takes the sheet
                // away.
                builder.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); builder.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));

                WindowUtils.applyLayout(builder, layoutParams);
                // These are applied after applyLayout, so they take precedence over the same
                // fields set there.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                LinearLayout vlc_play = builder.findViewById(R.id.vlc);
                LinearLayout mx_play = builder.findViewById(R.id.mxPlayer);
                LinearLayout easyplex_play = builder.findViewById(R.id.easyplexPlayer);
                LinearLayout castBt = builder.findViewById(R.id.webCast);


                vlc_play.setOnClickListener(new StreamDownloadClickListener(builder, this, linka, source));

                mx_play.setOnClickListener(new ClickActionDispatcher(this, linka, source, builder, 0));

                castBt.setOnClickListener(new DialogActionListener2(this, linka, source, builder, 0));

                easyplex_play.setOnClickListener(new DialogChoiceListener(builder, this, linka, source));

                builder.show();
                builder.getWindow().setAttributes(layoutParams);

                // This sheet passes action 1 to DialogDismissListener, where the other quality
                // sheets pass 0 to their close listeners.
                builder.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(builder, 1));

                builder.show();
                builder.getWindow().setAttributes(layoutParams);

            } else {
                // Expects at least one quality in linka, and plays the first one.
                f.startPlayback(source, linka.get(0).url);
            }
        }
    }
}
