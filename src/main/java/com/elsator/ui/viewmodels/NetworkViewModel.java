package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Connectivity state of the main screen: NetworkChangeReceiver sets it to true when a connection is
 * back and to false when the device goes offline.
 */
public class NetworkViewModel extends ViewModel {

    public final MutableLiveData<Boolean> networkStatus = new MutableLiveData<>();
}
