/*
 * Reacts to the genre list loaded for the streaming fragment. A non-empty list shows the recycler
 * view, fills the genre spinner, selects the first entry, attaches a StreamingFragmentClosure as
 * the selection listener, and posts DelayedLoadRunnable kind 0 to fade out the loading view. An
 * empty list shows the empty layout and hides the loading view at once.
 */
package com.elsator.ui.streaming;

import androidx.lifecycle.Observer;

import people.PersonList;

public final class GenresObserver implements Observer {
    public final StreamingFragment fragment;

    public GenresObserver(StreamingFragment streamingFragment) {
        this.fragment = streamingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PersonList personList = (PersonList) obj;
        StreamingFragment streamingFragment;
        // getItems() must not return null, or isEmpty() throws NullPointerException.
        if (!personList.getItems().isEmpty()) {
            streamingFragment = this.fragment;
            streamingFragment.binding.recyclerView.setVisibility(0);
            streamingFragment.binding.genresSpinner.setItem(personList.getItems());
            // Position 0 is selected before the selection listener is attached.
            streamingFragment.binding.genresSpinner.setSelection(0);
            streamingFragment.binding.genresSpinner.setOnItemSelectedListener(new StreamingFragmentClosure(streamingFragment));
            // The genres arrived: the loading state that onCreateView set up ends (progress faded, list shown).
            streamingFragment.binding.getRoot().post(new DelayedLoadRunnable(streamingFragment, 0));
            return;
        }
        streamingFragment = this.fragment;
        streamingFragment.binding.emptyLayout.setVisibility(0);
        // Unlike the non-empty path, the loading view is hidden at once, with no fade.
        streamingFragment.binding.loadingView.setVisibility(8);
    }
}
