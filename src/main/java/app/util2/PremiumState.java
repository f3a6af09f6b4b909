package app.util2;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * The licence state that the home screen shows: label holds the licence name that the purchase-code
 * status answered (HomeFragment sets it only for a verified code), and enabled tells whether that
 * label is the expected one. Both start empty/false, so nothing is unlocked before a check.
 */
public final class PremiumState extends BaseObservable {
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<Boolean> enabled = new ObservableField<>(Boolean.FALSE);
}
