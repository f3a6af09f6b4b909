/*
 * Handles a tap on a row of a dialog list. It takes the QualityOption at the tapped index and
 * passes its url, with the stored title and path, to ShareHelper.handleSelection. items must hold
 * QualityOption values in the same order as the dialog's rows.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import app.util4.QualityOption;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ArrayList items;
    public final String path;
    public final String title;

    public OptionClickListener(Context context, String title, ArrayList items, String path) {
        this.context = context;
        this.title = title;
        this.items = items;
        this.path = path;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ShareHelper.handleSelection(this.context, this.title, ((QualityOption) this.items.get(which)).url, this.path);
    }
}
