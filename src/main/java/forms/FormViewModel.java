package forms;

import androidx.lifecycle.ViewModel;

/**
 * The model of an expandable form (ExpandableFormBinding.viewModel): a form screen's view model
 * extends it, and the binding subclass of that screen pushes the model's values into the views.
 */
public class FormViewModel extends ViewModel {
}
