/*
 * Turns a click into one of several screen actions picked by the action code given at
 * construction, with holder and item cast to whatever that code expects. Code 0 looks up a
 * favourite by id off the main thread and hands the result to OpenDetailsCallback, which opens the
 * details screen. Code 1 opens settings and closes a dialog, code 2 builds and shows a report
 * dialog for a title, and any other code opens the cast details screen. A holder or item of the
 * wrong type for the code fails with a ClassCastException at click time.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.casts.CastDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import castlist.CastItemHolder;
import app.model.credits.CastMember;
import app.ui.handlers2.CloseClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import media.MediaStub;
import media.MediaTitle;
import report.ReportClickListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util2.AppUtils;
import windows.WindowUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object holder;
    public final Object item;
    public ActionClickListener2(int action, Object holder, Object item) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                final FavoritesAdapter2.FavoriteViewHolder favoriteHolder;
                favoriteHolder = ((FavoritesAdapter2.FavoriteViewHolder) holder);
                MediaStub mediaStub = (MediaStub) item;
                // The lookup runs on the io scheduler and its result is observed on the main
                // thread, so the callback can start an activity from it.
                favoriteHolder.adapter.viewModel.fetchItems(mediaStub.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OpenDetailsCallback(favoriteHolder));
                return;
            case 1:
                Context context;
                Dialog dialog;
                context = (SerieDetailsActivity) holder;
                dialog = (Dialog) item;
                int defaultValue = SerieDetailsActivity.INITIAL_STATE;
                Intent intent = new Intent(context, SettingsActivity.class);
                context.startActivity(intent);
                // The dialog passed as item is closed only after the settings screen has been
                // launched.
                dialog.dismiss();
                return;
            case 2:
                AnimeDetailsActivity context2;
                MediaTitle mediaTitle;
                context2 = (AnimeDetailsActivity) holder;
                mediaTitle = (MediaTitle) item;
                int defaultValue2 = AnimeDetailsActivity.DEFAULT_VALUE;
                String name = mediaTitle.getName();
                String mediaPath = mediaTitle.getPosterPath();
                final Dialog warningReportDialog;
                warningReportDialog = new Dialog(context2);
                // Feature 1 is Window.FEATURE_NO_TITLE, requested before setContentView as the
                // platform requires.
                warningReportDialog.requestWindowFeature(1);
                warningReportDialog.setContentView(R.layout.dialog_report);
                // Not cancelable, so back presses and outside taps leave it open; it has to be
                // closed from its own views.
                warningReportDialog.setCancelable(false);
                final WindowManager.LayoutParams wlp;
                // A transparent background lets the layout's own shape show instead of the default
                // dialog frame.
                wlp = new android.view.WindowManager.LayoutParams(); warningReportDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.applyLayout(warningReportDialog, wlp);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window
                // anchored at the bottom; at this point the values are only written to the params
                // object.
                wlp.gravity = 80;
                wlp.width = -1;
                wlp.height = -1;
                EditText editText = warningReportDialog.findViewById(R.id.et_post);
                TextView textView = warningReportDialog.findViewById(R.id.movietitle);
                ImageView imageView = warningReportDialog.findViewById(R.id.image_movie_poster);
                textView.setText(name);
                // The poster path from the title is loaded into the dialog header next to the
                // name.
                AppUtils.loadImage(context2, imageView, mediaPath);
                View closeButton;
                closeButton = warningReportDialog.findViewById(R.id.bt_close);
                final int i = 2;
                CloseClickListener streamLinkCallback;
                streamLinkCallback = new CloseClickListener(warningReportDialog, i);
                closeButton.setOnClickListener(streamLinkCallback);
                // The report view receives the text field, the title name and the dialog, so its
                // listener can read the typed input when tapped.
                warningReportDialog.findViewById(R.id.view_report).setOnClickListener(new ReportClickListener(context2, editText, name, warningReportDialog, 0));
                // The close button's listener is replaced here by the one that is finally kept
                warningReportDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(warningReportDialog, 4));
                warningReportDialog.show();
                // The gravity and size set above reach the window here, after show().
                warningReportDialog.getWindow().setAttributes(wlp);
                return;
            default:
                CastItemHolder holder2;
                // In the default branch, holder must be a CastItemHolder, whose context starts the
                // activity.
                holder2 = (CastItemHolder) holder;
                CastMember castMember = (CastMember) item;
                Context context3 = holder2.context;
                Intent intent2 = new Intent(context3, CastDetailsActivity.class);
                // The cast member travels as the "cast" extra, so CastMember must be storable in
                // an Intent as Parcelable or Serializable.
                intent2.putExtra("cast", castMember);
                context3.startActivity(intent2);
                return;
        }
    }
}
