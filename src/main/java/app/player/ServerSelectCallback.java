/*
 * Receives the resolver's qualities for a media title that belongs to a CountdownTimer. When the
 * dialog flag is set, the qualities become a picker whose choice goes to ServerChoiceListener2.
 * Otherwise the first URL goes straight to the owner's playStream. The owner's context supplies
 * the dialog and the toasts shown on failure or for a null list.
 */
package app.player;

import android.widget.Toast;

import com.elsator.R;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import media.MediaTitle;
import app.util4.QualityOption;
import resolver.LinkResolver;

public final class ServerSelectCallback implements LinkResolver.QualityCallback {

    /**
     * Provides both the context for dialogs and toasts and the playStream target.
     */
    public final CountdownTimer owner;
    public final MediaTitle item;

    public ServerSelectCallback(CountdownTimer owner, MediaTitle item) {

        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualities, boolean showDialog) {

        if (showDialog) {

            if (qualities != null) {

                // Item i holds the label of quality i, so the dialog index maps back to the list.
                CharSequence[] items = new CharSequence[qualities.size()];

                for (int i = 0; i < qualities.size(); i++) {

                    items[i] = qualities.get(i).label;

                }

                AlertDialog.Builder b = new AlertDialog.Builder(owner.context,
                        R.style.MyAlertDialogTheme);
                b.setTitle(owner.context.getString(R.string.select_qualities));
                b.setCancelable(true);
                b.setItems(items, new ServerChoiceListener2(this, item, qualities));

                b.show();
            }
            else
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
        }
        else {

            owner.playStream(item, qualities.get(0).url);
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
