package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import com.elsator.ui.settings.SettingsActivity;

import com.google.android.material.snackbar.Snackbar;

import app.comment2.CommentAdapter;
import app.model.credits.CreditsResponse;
import app.ui.handlers2.CommentsObserver;
import media.MediaTitle;

/**
 * Kind 1: the "go pro" link of a watch-to-unlock dialog: target is the screen, extra the dialog; opens
 * the settings screen (where the plans are) and closes the dialog. Kind 4: the cast screen's Instagram
 * button: target is the screen, extra the person's CreditsResponse. Kind 2: the series screen's comment
 * button: target is the screen, extra the serie; opens the serie's comment sheet
 * (signed out, a login snackbar).
 */
public final class GoProClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public GoProClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) target;
        if (kind == 4) {
            SocialClickListener.open(activity, "https://www.instagram.com/", ((CreditsResponse) extra).getInstagramId(), "No Instagram Found");
            return;
        }
        if (kind == 2) {
            SerieDetailsActivity serie = (SerieDetailsActivity) activity;
            // Signed out, a login snackbar shows in place of the sheet, as on the movie and anime screens
            // (DialogActionListener kind 0, ClickActionDispatcher2 kind 2): its button opens the login screen.
            if (serie.adsManager.getAuth().getUser() == null) {
                Snackbar snackbar = Snackbar.make(serie.binding.rootLayout, "", Snackbar.LENGTH_INDEFINITE);
                View login = serie.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setBackgroundColor(Color.TRANSPARENT);
                layout.setPadding(0, 0, 0, 0);
                login.findViewById(R.id.tv_undo).setOnClickListener(v -> {
                    snackbar.dismiss();
                    serie.startActivity(new Intent(serie, LoginActivity.class));
                    serie.finish();
                });
                layout.addView(login, 0);
                snackbar.show();
                return;
            }
            String serieId = ((MediaTitle) extra).getId();
            // The sheet's comments (CommentsObserver fills it, and its send button posts a comment).
            serie.progressTracker = new CommentAdapter();
            Dialog dialog = new Dialog(serie);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_comments);
            RecyclerView comments = dialog.findViewById(R.id.rv_comments);
            comments.setLayoutManager(new LinearLayoutManager(serie, RecyclerView.VERTICAL, false));
            serie.serieDetailViewModel.loadComments(Integer.parseInt(serieId));
            CommentsObserver observer = new CommentsObserver(serie, comments,
                    dialog.findViewById(R.id.no_comment_found), dialog.findViewById(R.id.comment_total),
                    dialog.findViewById(R.id.add_comment_btn), dialog.findViewById(R.id.comment_message), serieId);
            serie.serieDetailViewModel.comments.observe(serie, observer);
            dialog.setOnDismissListener(d -> serie.serieDetailViewModel.comments.removeObserver(observer));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            return;
        }
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        ((Dialog) extra).dismiss();
    }
}
