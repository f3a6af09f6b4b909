package handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.users.UserProfiles;

import app.profiles.AddProfileObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Profile screen (kind 1): submits the add-profile form. The name comes from the form's input; an
 * empty name only shows a toast. AddProfileObserver closes the form and reloads the list.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    private final UserProfiles activity;
    private final int kind;

    public MultiActionClickListener(UserProfiles activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) return;
        EditText input = activity.binding.nameProfile.getEditText();
        String name = input != null ? input.getText().toString().trim() : "";
        if (name.isEmpty()) {
            Toast.makeText(activity, R.string.you_must_choose_a_profile_name_before_choosing_an_avatar, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.repository.remoteRepository.createProfile(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddProfileObserver(activity));
    }
}
