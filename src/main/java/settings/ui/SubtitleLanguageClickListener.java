/*
 * Serves both as the view click that loads the subtitle languages and as the dialog click that
 * stores the chosen default. A view click fetches the languages on the io scheduler and passes
 * them to LanguageListObserver on the main thread. A dialog click saves the language at the tapped
 * index and refreshes the current-language label.
 */
package settings.ui;

import android.content.DialogInterface;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.settings.LanguageListObserver;

import java.util.List;

public final class SubtitleLanguageClickListener implements DialogInterface.OnClickListener, android.view.View.OnClickListener {
    public final LanguageListObserver observer;
    public final List languages;

    public SubtitleLanguageClickListener(LanguageListObserver languageListObserver, List list) {
        this.observer = languageListObserver;
        this.languages = list;
    }

    /** The settings screen's subtitle language row: a click loads the languages and shows their dialog. */
    public SubtitleLanguageClickListener(SettingsActivity settingsActivity, int kind) {
        this(new LanguageListObserver(settingsActivity), java.util.Collections.emptyList());
    }

    @Override
    public final void onClick(android.view.View view) {
        observer.activity.repository.fetchLanguages()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity settingsActivity = this.observer.activity;
        // The tapped index i must lie within the list this listener holds, which is the list the
        // dialog rows were built from.
        settingsActivity.editor.putString("subs_default_lang", String.valueOf(this.languages.get(i))).apply();
        settingsActivity.preferences.getString("subs_default_lang", "English");
        // The label reads the value back from the preferences, with "English" as the fallback when
        // the key is absent.
        settingsActivity.binding.currentDefaultLang.setText(String.format(settingsActivity.getString(R.string.current_default_lang2), settingsActivity.preferences.getString("subs_default_lang", "English")));
        dialogInterface.dismiss();
    }
}
