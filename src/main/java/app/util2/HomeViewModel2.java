package app.util2;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class HomeViewModel2 extends BaseObservable {
    public final ObservableField<Boolean> isActive;
    public final ObservableField<Boolean> isLoaded;

    /**
     * Every flag starts false; the unassigned holders are still constructed.
     */
    public HomeViewModel2() {
        Boolean initial = Boolean.FALSE;
        new ObservableField<>(initial);
        isActive = new ObservableField<>(initial);
        new ObservableField<>(initial);
        isLoaded = new ObservableField<>(initial);
    }
}
