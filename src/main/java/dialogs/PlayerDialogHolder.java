package dialogs;

import app.databinding.ExpandableFormBinding;

/**
 * A dialog whose form folds out under a header: ViewClickListener kind 1 opens or closes the
 * form's expandable part and flips the header's arrow.
 */
public class PlayerDialogHolder {
    public final ExpandableFormBinding binding;

    public PlayerDialogHolder(ExpandableFormBinding binding) {
        this.binding = binding;
    }
}
