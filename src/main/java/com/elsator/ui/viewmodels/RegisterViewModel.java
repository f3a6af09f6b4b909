package com.elsator.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import cleanup.DisposableBag;

/**
 * Has no data of its own. It only owns a bag, which is disposed when the view model is cleared.
 */
public class RegisterViewModel extends ViewModel {
    public final DisposableBag disposables = new DisposableBag();

    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}
