/*
 * Declares a ViewModel with no state and no overridden lifecycle methods.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.ViewModel;

public class UserViewModel extends ViewModel {

}
