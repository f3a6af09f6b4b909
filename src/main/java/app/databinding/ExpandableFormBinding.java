/*
 * Holds the views of a form layout with an expandable section: text inputs and their wrapping
 * layouts, three check boxes, a spinner, a seek bar, a loading bar and several image buttons. A
 * subclass passes the views in and implements setViewModel to connect a FormViewModel. This class
 * only stores the references and the view model slot.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsator.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import forms.FormViewModel;

public abstract class ExpandableFormBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until assigned; it is the only
     * field here that can change after construction.
     */
    public FormViewModel viewModel;

    public final ImageButton sortButton;

    /**
     * A library layout whose child content can be expanded or collapsed.
     */
    public final ExpandableLayout expandableLayout;

    public final LinearLayout contentLayout;

    /**
     * FixHintTextInputEditText is the app's own edit text type, used here and for hintInput; the
     * other inputs are plain TextInputEditText.
     */
    public final FixHintTextInputEditText titleInput;

    public final ImageButton clearButton;

    public final TextInputEditText descriptionInput;

    public final ExpansionHeader expansionHeader;

    /**
     * ContentLoadingProgressBar waits a short delay before showing and stays a minimum time once
     * shown, which avoids a flash on fast loads.
     */
    public final ContentLoadingProgressBar loadingBar;

    public final ImageButton refreshButton;

    public final TextView emptyText;

    /**
     * In Material text fields, hint and error text are set on these TextInputLayout wrappers,
     * while the typed text is read from the edit text fields.
     */
    public final TextInputLayout titleLayout;

    public final TextInputLayout descriptionLayout;

    public final TextInputLayout tagLayout;

    public final TextInputEditText nameInput;

    public final TextInputEditText emailInput;

    public final RelativeLayout dateRow;

    /**
     * The AppCompat SeekBar; its position is read and set through getProgress and setProgress.
     */
    public final AppCompatSeekBar progressSeekBar;

    public final TextInputEditText passwordInput;

    public final FixHintTextInputEditText hintInput;

    public final ImageButton deleteButton;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final TextInputEditText notesInput;

    public final TextView countText;

    public final CheckBox thirdCheckBox;

    public final ImageButton moreButton;

    public final Spinner categorySpinner;

    public ExpandableFormBinding(DataBindingComponent bindingComponent, View root,
            android.widget.ImageButton sortButton,
            net.cachapa.expandablelayout.ExpandableLayout expandableLayout,
            android.widget.LinearLayout contentLayout,
            com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText titleInput,
            android.widget.ImageButton clearButton,
            com.google.android.material.textfield.TextInputEditText descriptionInput,
            com.elsator.ui.downloadmanager.ui.customview.ExpansionHeader expansionHeader,
            androidx.core.widget.ContentLoadingProgressBar loadingBar,
            android.widget.ImageButton refreshButton, android.widget.TextView emptyText,
            com.google.android.material.textfield.TextInputLayout titleLayout,
            com.google.android.material.textfield.TextInputLayout descriptionLayout,
            com.google.android.material.textfield.TextInputLayout tagLayout,
            com.google.android.material.textfield.TextInputEditText nameInput,
            com.google.android.material.textfield.TextInputEditText emailInput,
            android.widget.RelativeLayout dateRow,
            androidx.appcompat.widget.AppCompatSeekBar progressSeekBar,
            com.google.android.material.textfield.TextInputEditText passwordInput,
            com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText hintInput,
            android.widget.ImageButton deleteButton,
            android.widget.CheckBox firstCheckBox,
            android.widget.CheckBox secondCheckBox,
            com.google.android.material.textfield.TextInputEditText notesInput,
            android.widget.TextView countText,
            android.widget.CheckBox thirdCheckBox,
            android.widget.ImageButton moreButton, android.widget.Spinner categorySpinner) {
        // Reserves three local observable field slots, ids 0 to 2, for the subclass's change
        // tracking.
        super(bindingComponent, root, 3);
        // Plain assignments in parameter order; no view is checked, so a null argument leaves its
        // field null.
        this.sortButton = sortButton;
        this.expandableLayout = expandableLayout;
        this.contentLayout = contentLayout;
        this.titleInput = titleInput;
        this.clearButton = clearButton;
        this.descriptionInput = descriptionInput;
        this.expansionHeader = expansionHeader;
        this.loadingBar = loadingBar;
        this.refreshButton = refreshButton;
        this.emptyText = emptyText;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
        this.tagLayout = tagLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.dateRow = dateRow;
        this.progressSeekBar = progressSeekBar;
        this.passwordInput = passwordInput;
        this.hintInput = hintInput;
        this.deleteButton = deleteButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.notesInput = notesInput;
        this.countText = countText;
        this.thirdCheckBox = thirdCheckBox;
        this.moreButton = moreButton;
        this.categorySpinner = categorySpinner;
    }

    /**
     * The declared entry point for a FormViewModel; the subclass decides how its values reach the
     * views.
     */
    public abstract void setViewModel(FormViewModel viewModel);

}
