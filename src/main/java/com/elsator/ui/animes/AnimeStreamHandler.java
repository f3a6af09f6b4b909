package com.elsator.ui.animes;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.listeners.ExternalPlayerListener;
import app.listeners.VlcPlayerListener;
import app.util2.AppUtils;
import app.util4.QualityOption;
import dialogs.DialogFactory;
import resolver.LinkResolver;
import responses.SerieResponse;
import windows.WindowUtils;

/**
 * The resolved qualities of an anime episode (observer: the details screen's holder with the
 * episode and title): several -> the quality picker; one -> the player chooser when the settings
 * ask for it (VLC, MX Player, web caster, built-in player), else the built-in player.
 */
public final class AnimeStreamHandler implements LinkResolver.QualityCallback {
    public final AnimeDetailsActivity.DetailsHolder observer;
    public final SerieResponse response;

    public AnimeStreamHandler(AnimeDetailsActivity.DetailsHolder observer, SerieResponse response) {
        this.observer = observer;
        this.response = response;
    }

    @Override
    public void onFailure() {
        Toast.makeText(observer.activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> options, boolean chooseQuality) {
        AnimeDetailsActivity activity = observer.activity;
        if (chooseQuality) {
            if (options == null) {
                Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }
            CharSequence[] labels = new CharSequence[options.size()];
            for (int i = 0; i < options.size(); i++) {
                labels[i] = options.get(i).label;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
            builder.setTitle(activity.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(labels, (d, which) -> AnimeDetailsActivity.launchPlayerWithSource(activity, options.get(which).url, observer.dataSource, response, observer.animeRepository));
            builder.show();
        } else if (activity.settings.getSettings().getPlayerType() == 1) {
            String url = options.get(0).url;
            Dialog dialog = new Dialog(activity);
            DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            WindowUtils.copyAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.findViewById(R.id.vlc).setOnClickListener(new VlcPlayerListener(this, options, 0, observer.dataSource, dialog, 1));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> { AppUtils.startExternalPlayer(activity, url, observer.dataSource); dialog.hide(); });
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> { new ExternalPlayerListener(this, options, 0, observer.dataSource, 1).onClick(v); dialog.hide(); });
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                AnimeDetailsActivity.launchPlayerWithSource(activity, url, observer.dataSource, response, observer.animeRepository);
                dialog.hide();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            AnimeDetailsActivity.launchPlayerWithSource(activity, options.get(0).url, observer.dataSource, response, observer.animeRepository);
        }
    }
}
