/*
 * Runs one of three click actions chosen by the mode fixed at construction. The untyped fields are
 * cast per mode, so callers must pass objects matching that mode. One action plays a movie's first
 * quality, one submits an input field's text to the API, and the default opens a stream in an
 * external caster app.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import media.MediaTitle;
import app.ui.handlers2.PlaybackController;
import app.util4.QualityOption;
import requests.StreamRequest;
import ui.DialogResultListener;
import app.dralavan.listeners.StreamController;
import app.util2.AppUtils;
import app.stream2.MediaSource;

import java.util.ArrayList;

/**
 * Click listener whose action depends on mode: 0 plays the first quality of a movie,
 * 1 submits the text of an input field, any other value opens the stream in the web video caster app.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object data;
    public final Object extra;
    public final Dialog dialog;

    public MultiActionClickListener(final Object holder, final Object data, final Object extra, final Dialog dlg, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
        this.extra = extra;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ArrayList qualityOptions = (ArrayList) data;
                MediaTitle item = (MediaTitle) extra;
                AppUtils.playMovieSource(
                        ((CastQualityCallback) holder).owner.handler.adapter.activity,
                        ((QualityOption) qualityOptions.get(0)).url,
                        item,
                        (MediaSource) item.getVideos().get(0));
                // Both the url and the media source come from index 0 of their lists, so each
                // needs at least one entry.
                dialog.hide();
                break;
            }
            case 1: {
                StreamController.StreamOptions streamOptions = (StreamController.StreamOptions) holder;
                EditText editText = (EditText) data;
                String id = (String) extra;
                editText.getText();
                // With null text nothing is sent and the dialog stays open.
                if (editText.getText() != null) {
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread. DialogResultListener receives the dialog, since this branch does not
                    // hide it itself.
                    streamOptions.controller.repository.apiService.submitInput(
                            streamOptions.controller.authManager.getCurrentUser().id,
                            id,
                            editText.getText().toString()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DialogResultListener(streamOptions, dialog));
                    break;
                }
                break;
            }
            default: {
                PlaybackController playbackController = (PlaybackController) holder;
                StreamRequest streamRequest = (StreamRequest) extra;
                String streamUrl = (String) data;
                Context context = playbackController.context;
                Uri parse = Uri.parse(streamUrl);
                Intent i = new Intent("android.intent.action.VIEW");
                i.setDataAndType(parse, "video/*");
                i.setPackage("com.instantbits.cast.webvideo");
                // The title comes from shared static state in AppUtils, not from the request, so
                // it reflects whatever was stored there last.
                i.putExtra("title", AppUtils.currentTitle);
                i.putExtra("poster", streamRequest.poster);
                i.putExtra("secure_uri", true);
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e3) {
                    Intent i2 = new Intent("android.intent.action.VIEW");
                    util.MarketLinkOpener.open("market://details?id=com.instantbits.cast.webvideo", i2, context, i2);
                }
                // Hidden whether or not the app was found, unlike the download case of
                // ExternalPlayerClickListener.
                dialog.hide();
                break;
            }
        }
    }
}
