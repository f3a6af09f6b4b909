package app.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.handlers2.ProfileUpdateCallback;

import io.reactivex.rxjava3.core.FlowableSubscriber;

/**
 * The answer to a profile update that also sets a new password (handlers MultiActionClickListener kind 2):
 * posted to the screen's LiveData as a ProfileUpdateResult, SUCCESS or ERROR, as for a name-only update
 * (ProfileUpdateCallback does the posting); ActionObserver kind 0 shows it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PasswordUpdateCallback extends ProfileUpdateCallback implements FlowableSubscriber {

    public PasswordUpdateCallback(MutableLiveData result) {
        super(result);
    }
}
