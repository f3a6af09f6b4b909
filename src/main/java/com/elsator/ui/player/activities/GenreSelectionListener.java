package com.elsator.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import app.model.credits.CastMember;
import app.playback.GenreListCallback;
import app.playback.GenreLoadCallback;

/**
 * The genre chosen in the player's genres spinner: the player keeps its position (restored when the
 * list is filled again), shows its name and publishes its id in selectedId, which the player's
 * lists observe.
 */
public final class GenreSelectionListener implements AdapterView.OnItemSelectedListener {

    public final EasyPlexMainPlayer player;

    public GenreSelectionListener(GenreLoadCallback callback) {
        this.player = callback.player;
    }

    public GenreSelectionListener(GenreListCallback callback) {
        this.player = callback.player;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof CastMember)) {
            return;
        }
        CastMember genre = (CastMember) item;
        player.selectedPosition = position;
        player.binding.selectedItemName.setText(genre.getName());
        player.selectedId.setValue(String.valueOf(genre.getId()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
