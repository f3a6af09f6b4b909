/*
 * A ViewModel holding only a disposable bag, which onCleared disposes when its owner goes away.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RegisterViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}
