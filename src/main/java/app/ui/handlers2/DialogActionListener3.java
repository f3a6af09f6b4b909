/*
 * Click listener with two roles, and the constructor picks the role. The activity-and-item
 * constructor sets type 0, which streams the item's link and hides the dialog. The
 * dialog-string-context constructor sets type 1, which dismisses the dialog and opens
 * PremiumWebFragment over the whole activity content. The shared fields are untyped, so each
 * branch casts them back.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import app.ui.listeners2.PremiumWebFragment;
import app.util2.AppUtils;
import compat.ActivityRef;
import model2.MediaItem;

public final class DialogActionListener3 implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object data;
    public final Dialog dialog;

    public DialogActionListener3(EpisodeDetailsActivity activity, MediaItem item, Dialog dialog) {
        this.type = 0;
        this.target = activity;
        this.data = item;
        this.dialog = dialog;
    }

    /**
     * In this role target holds the address to load and data holds the host context.
     */
    public DialogActionListener3(Dialog dialog, String str, Context context) {
        this.type = 1;
        this.dialog = dialog;
        this.target = str;
        this.data = context;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        Dialog dialog = this.dialog;
        Object obj = this.data;
        Object target = this.target;
        switch (i) {
            case 0:
                EpisodeDetailsActivity context = (EpisodeDetailsActivity) target;

                MediaItem data = (MediaItem) obj;
                Dialog dialog2 = dialog;

                int flags = EpisodeDetailsActivity.defaultFlags;

                String link = data.getLink();
                AppUtils.startStream(context, link, data);

                dialog2.hide();
                break;
            default:
                String str = (String) target;
                Context context2 = (Context) obj;
                dialog.dismiss();
                // A null or empty address falls back to a fixed default address.
                String url = (str == null || str.isEmpty()) ? "https://streaming.example/assinar" : str;
                PremiumWebFragment fragment2 = PremiumWebFragment.newInstance(url);
                // context2 must be an AppCompatActivity; any other Context throws
                // ClassCastException here.
                androidx.fragment.app.FragmentTransaction beginTransaction = ((androidx.appcompat.app.AppCompatActivity) context2).getSupportFragmentManager().beginTransaction();
                // The four animations cover enter, exit, pop-enter and pop-exit, so pressing Back
                // plays the same slides.
                beginTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                beginTransaction.replace(android.R.id.content, fragment2);
                // Adding to the back stack lets Back remove the fragment and show the activity's
                // own content again.
                beginTransaction.addToBackStack(null);
                beginTransaction.commit();
        }
    }
}
