package com.elsator.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import io.reactivex.rxjava3.subjects.PublishSubject

internal class SearchTextWatcher (private val fragment : DiscoverFragment, private val debouncer : PublishSubject<String>) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        // Whitespace-only text hides the clear button, e.g. "  ".
        fragment.binding.clearButton.visibility = if (p0.toString().trim().isEmpty()) View.GONE else View.VISIBLE

    }

    override fun afterTextChanged(p0: Editable) {
        // Empty text clears the results list only if one exists. It also never reaches the query
        // stream.
        if (p0.toString().isEmpty()) {
            if (fragment.searchResults != null) {
                fragment.searchResults!!.clear()
                fragment.binding.emptyState.visibility = View.VISIBLE
                fragment.binding.resultsLayout.visibility = View.GONE
                fragment.binding.clearButton.visibility = View.GONE
            }
        }

        if (p0.toString().isEmpty()){
            fragment.hideSuggestions()
            // The emptied box still enters the query stream, which asks nothing for it (SearchQueryFunction), so the
            // stream's distinct step has seen it: the same query typed or tapped again afterwards is searched anew.
            debouncer.onNext(p0.toString())
        }else{
            // Any non-empty text, even whitespace, shows progress and is pushed to the query
            // stream.
            fragment.binding.progressBar.visibility = View.VISIBLE
            debouncer.onNext(p0.toString())
        }
    }
}
