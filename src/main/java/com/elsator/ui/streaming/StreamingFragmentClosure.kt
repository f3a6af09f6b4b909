package com.elsator.ui.streaming

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.switchMap
import genres.GenreSwitchFunction
import app.model.credits.CastMember

/**
 * Handles spinner selection: hides the spinner, shows the row, titles it with the chosen item and
 * pushes its id to the view model.
 */
internal class StreamingFragmentClosure(@JvmField val fragment: StreamingFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.binding.spinner.setVisibility(View.GONE)
        fragment.binding.linear1.setVisibility(View.VISIBLE)

        // The cast fails unless the adapter's items are CastMember instances.
        val selectedItem = parent.getItemAtPosition(position) as CastMember
        val genreId = selectedItem.getId()
        val genreName = selectedItem.getName()
        fragment.binding.titleText.setText(genreName)

        fragment.genresViewModel.message.setValue(genreId.toString())

        // Each selection builds and observes a new switchMap, so earlier observers stay attached
        // unless dropped: the fragment's previous one goes first.
        fragment.genreSelection?.removeObservers(fragment.viewLifecycleOwner)
        Transformations.switchMap(
            fragment.genresViewModel.message,
            GenreSwitchFunction(fragment.genresViewModel, 1)
        ).also { fragment.genreSelection = it }.observe(
            fragment.viewLifecycleOwner,
            GenreSelectionObserver(this, genreName)
        )
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

/** LiveData.switchMap under the name of its Java facade, which Kotlin code cannot name. */
private object Transformations {
    fun switchMap(source: androidx.lifecycle.LiveData<String>, transform: (Any?) -> Any?): androidx.lifecycle.LiveData<Any?> =
        source.switchMap { @Suppress("UNCHECKED_CAST") (transform(it) as androidx.lifecycle.LiveData<Any?>) }
}
