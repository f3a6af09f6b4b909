/*
 * Shows a cancelable dialog that lists each emitted language by its title. A tap is handled by
 * SubtitleLanguageClickListener, which gets this observer and the same list, so item i matches
 * list[i]. Completion and errors are ignored, so a failed load shows nothing.
 */
package com.elsator.ui.settings

import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import com.elsator.R
import settings.ui.SubtitleLanguageClickListener
import external.Language

class LanguageListObserver(@JvmField val activity: SettingsActivity) : Observer<Any> {
    private fun showLanguageDialog(list: List<Language>) {
        val names = arrayOfNulls<String>(list.size)
        for (i in list.indices) {
            names[i] = java.lang.String.valueOf(
                list[i].title()
            )
        }
        val builder = AlertDialog.Builder(this.activity, R.style.MyAlertDialogTheme)
        builder.setTitle(R.string.default_lang_substitles)
        builder.setCancelable(true)
        builder.setItems(names, SubtitleLanguageClickListener(this, list))
        builder.show()
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    @Suppress("UNCHECKED_CAST")
    override fun onNext(item: Any) {
        // Only the List type is checked here; an element that is not a Language fails later, when
        // title() is read.
        this.showLanguageDialog(item as List<Language>)
    }

    override fun onError(e: Throwable) {}
}
