/*
 * Acts as a LiveData Observer for three owners, with kind deciding both the owner's type and what
 * the emitted value must be. Kind 0 fills the player's selection spinner from a PersonList. Kind 1
 * reacts to an ended subscription by notifying the user and restarting at the splash screen. Other
 * kinds submit a PagedList to a ModelObserver's fragment adapter.
 */
package app.playback;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.splash.SplashActivity;

import java.util.List;

import app.browse.ModelObserver;
import app.ui.home.HomeFragment;
import androidx.paging.PagedList;
import dialogs.MessageDialog;
import app.model.credits.CastMember;
import people.PersonList;

public final class ObserverDispatcher implements Observer {


    public final int kind;

    public final Object target;

    public ObserverDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) owner;
                PersonList people = (PersonList) obj;
                List<CastMember> castMemberList = people.getItems();
                // An empty cast list leaves the spinner untouched, so setSelection(0) is only
                // called when index 0 exists.
                if (!castMemberList.isEmpty()) {
                    mainPlayer.binding.selectionSpinner.setItem(castMemberList);
                    mainPlayer.binding.selectionSpinner.setSelection(0);
                    mainPlayer.binding.selectionSpinner.setOnItemSelectedListener(new com.elsator.ui.player.activities.PlayerSpinnerListener(mainPlayer));
                    return;
                }
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) owner;
                int sdk = Build.VERSION.SDK_INT;
                // Only API level 25 shows a MessageDialog; every other level shows a short Toast
                // with the same text.
                if (sdk == 25) {
                    MessageDialog dialog = MessageDialog.create(homeFragment.requireActivity(), "You Subscription has ended !");
                    dialog.setCallback(toast -> timber.log.Timber.e("subscription notice not shown"));
                    dialog.show();
                } else {
                    Toast.makeText(homeFragment.requireActivity(), "You Subscription has ended !", 0).show();
                }
                // The emitted value is not read, so any change triggers the restart; finish()
                // closes the current activity so back does not return to it.
                homeFragment.startActivity(new Intent(homeFragment.requireActivity(), SplashActivity.class));
                homeFragment.requireActivity().finish();
                return;
            default:
                ModelObserver modelObserver = (ModelObserver) owner;
                // The value must be a PagedList, or the cast throws before the adapter is touched.
                modelObserver.fragment.adapter.submitList((PagedList) obj);
                return;
        }
    }
}
