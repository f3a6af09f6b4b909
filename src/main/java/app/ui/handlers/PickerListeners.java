package app.ui.handlers;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * The negative-button listeners of a MaterialDatePicker, as MultiActionClickListener kind 1 (the picker's
 * R8-merged cancel click) runs them: material 1.12 keeps them in a private set with no accessor, so it is
 * read by its field name.
 */
final class PickerListeners {
    private PickerListeners() {
    }

    @SuppressWarnings("unchecked")
    static Set<View.OnClickListener> negative(MaterialDatePicker<?> picker) {
        try {
            Field field = MaterialDatePicker.class.getDeclaredField("onNegativeButtonClickListeners");
            field.setAccessible(true);
            return (Set<View.OnClickListener>) field.get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MaterialDatePicker has no negative-button listener set", e);
        }
    }
}
