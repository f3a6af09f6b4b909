/*
 * Declares the view fields of a login form binding that a subclass fills: it takes 22 views in a
 * fixed order, stores each in a public final field, and passes 3 to ViewDataBinding as the number
 * of observable slots the subclass may register. It holds no data and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

/**
 * Abstract, so instances come only from a subclass that supplies the views and the binding logic.
 */
public abstract class LoginFormBinding2 extends ViewDataBinding {

    /**
     * The only LinearLayout the form exposes.
     */
    public final LinearLayout formRow;
    public final MaterialButton formButtonOne;

    /**
     * The one field typed FixHintTextInputEditText; the four formInput fields are plain
     * TextInputEditText.
     */
    public final FixHintTextInputEditText formFieldOne;

    public final ImageButton formIconButtonOne;

    public final TextView formLabelSeven;

    public final TextView formLabelSix;

    public final ContentLoadingProgressBar formProgressThree;

    public final TextInputEditText formInputFour;

    public final TextView formLabelFive;

    public final CheckBox formCheckOne;

    public final TextInputEditText formInputThree;

    public final TextView formLabelFour;

    public final ContentLoadingProgressBar formProgressTwo;

    public final TextInputEditText formInputTwo;

    public final TextView formLabelThree;

    public final TextView formLabelTwo;

    public final TextInputEditText formInputOne;

    public final TextView formLabelOne;

    public final ContentLoadingProgressBar formProgressOne;

    public final ImageButton formIconButtonTwo;

    public final CheckBox formCheckTwo;

    public final MaterialButton formButtonTwo;

    /**
     * Parameters are positional and ordered differently from the field declarations; many share a
     * type (seven TextViews, four TextInputEditTexts, three progress bars), so a subclass passing
     * them out of order still compiles and the fields name the wrong views.
     */
    public LoginFormBinding2(DataBindingComponent bindingComponent, View root, MaterialButton formButtonOne, MaterialButton formButtonTwo, FixHintTextInputEditText formFieldOne,
                                ImageButton formIconButtonOne, LinearLayout formRow, TextView formLabelOne, TextInputEditText formInputOne,
                                TextView formLabelTwo, TextView formLabelThree, ContentLoadingProgressBar formProgressOne, TextInputEditText formInputTwo,
                                TextView formLabelFour, ContentLoadingProgressBar formProgressTwo, TextInputEditText formInputThree, TextView formLabelFive,
                                CheckBox formCheckOne, TextInputEditText formInputFour, TextView formLabelSix, ContentLoadingProgressBar formProgressThree, CheckBox formCheckTwo,
                                ImageButton formIconButtonTwo,
                                TextView formLabelSeven) {
        // 3 sizes the table of local observables, so a subclass may register local ids 0 to 2.
        super(bindingComponent, root, 3);
        this.formButtonOne = formButtonOne;
        this.formButtonTwo = formButtonTwo;
        this.formFieldOne = formFieldOne;
        this.formIconButtonOne = formIconButtonOne;
        this.formRow = formRow;
        this.formLabelOne = formLabelOne;
        this.formInputOne = formInputOne;
        this.formLabelTwo = formLabelTwo;
        this.formLabelThree = formLabelThree;
        this.formProgressOne = formProgressOne;
        this.formInputTwo = formInputTwo;
        this.formLabelFour = formLabelFour;
        this.formProgressTwo = formProgressTwo;
        this.formInputThree = formInputThree;
        this.formLabelFive = formLabelFive;
        this.formCheckOne = formCheckOne;
        this.formInputFour = formInputFour;
        this.formLabelSix = formLabelSix;
        this.formProgressThree = formProgressThree;
        this.formCheckTwo = formCheckTwo;
        this.formIconButtonTwo = formIconButtonTwo;
        this.formLabelSeven = formLabelSeven;
    }

}
