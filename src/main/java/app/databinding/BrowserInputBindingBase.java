/*
 * Base for a browser input binding that holds the input text field and its TextInputLayout and
 * declares setPresenter() for the BrowserViewModel kept in mPresenter.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

public abstract class BrowserInputBindingBase extends androidx.databinding.ViewDataBinding {
  public BrowserViewModel mPresenter;

  public final FixHintTextInputEditText input;

  public final TextInputLayout inputLayout;

  public BrowserInputBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      FixHintTextInputEditText input, TextInputLayout inputLayout) {
    // Passes 2 to ViewDataBinding as the count of observable local fields this binding can
    // register.
    super(_bindingComponent, _root, 2);
    this.input = input;
    this.inputLayout = inputLayout;
  }

  public abstract void setPresenter(BrowserViewModel presenter);
}
