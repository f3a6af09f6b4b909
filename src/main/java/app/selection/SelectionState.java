package app.selection;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The rows selected in a list (by key, in selection order).
 */
public final class SelectionState {
    public final Set<Object> selected = new LinkedHashSet<>();

    public boolean isSelected(Object key) {
        return selected.contains(key);
    }
}
