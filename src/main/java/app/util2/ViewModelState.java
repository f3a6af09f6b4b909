/*
 * Holds observable UI state: isVisible starts true, message starts empty, and isLoading and
 * suggestionsVisible start false. Each value is its own ObservableField, so bindings observe the
 * fields directly, while the class itself extends android.database.Observable.
 */
package app.util2;

import android.database.Observable;

import androidx.databinding.ObservableField;

public final class ViewModelState extends Observable {
    public final ObservableField<Boolean> isVisible;
    public final ObservableField<String> message;
    public final ObservableField<Boolean> isLoading;

    public ViewModelState() {
        Boolean initial = Boolean.TRUE;
        new ObservableField<>(initial);
        new ObservableField<>(initial);
        this.isVisible = new ObservableField<>(initial);
        this.message = new ObservableField<>("");
        this.isLoading = new ObservableField<>(Boolean.FALSE);
    }

    /** Whether the discover screen shows its search suggestions. */
    public final ObservableField<Boolean> suggestionsVisible = new ObservableField<>(Boolean.FALSE);
}
