package utils;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util2.ClickDispatcher;

/**
 * The devices screen's name of app.util2.ClickDispatcher (kind 1: back, with the split animation).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ClickDispatcher dispatcher;

    public ButtonClickListener(AppCompatActivity activity, int kind) {
        this.dispatcher = new ClickDispatcher(activity, kind);
    }

    @Override
    public void onClick(View view) {
        dispatcher.onClick(view);
    }
}
