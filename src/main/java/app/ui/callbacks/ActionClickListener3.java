/*
 * Handles a click in one of three ways chosen by kind, casting target and payload to the types
 * that branch expects. Kind 0 builds and shows a bottom-anchored confirmation dialog for a
 * favorite and wires its buttons to GetCodeClickListener, DismissClickListener3 and
 * CloseClickListener. Kind 1 clears the home watch history and dismisses its dialog. Any other
 * value deletes a device on the server.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.viewmodels.MoviesListViewModel;


import app.ui.devices.DeviceDeletedCallback;
import app.ui.devices.DeviceListAdapter;
import app.ui.home.HomeFragment;
import timber.log.Timber;
import media.MediaTitle;
import responses.DeviceInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util2.AppUtils;
import windows.WindowHelper;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;  // 0=remove favorite dialog, 1=clear history, otherwise delete device
    /**
     * Must match kind: a FavoritesViewHolder for 0, a HomeFragment for 1, a DeviceViewHolder
     * otherwise. Payload pairs with it as a MediaTitle, a Dialog or a DeviceInfo.
     */
    public final Object target;
    public final Object payload;

    public ActionClickListener3(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FavoritesAdapter.FavoritesViewHolder holder = (FavoritesAdapter.FavoritesViewHolder) target;
                MediaTitle movie = (MediaTitle) payload;
                FavoritesAdapter adapter = holder.adapter;

                Dialog dialog = new Dialog(adapter.context);

                // Configure dialog
                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                        // The layout is installed through DialogFactory.setUp. Its return value
                        // gets a transparent ColorDrawable(0) background before the attributes are
                        // copied into layoutParams.
                        dialogs.DialogFactory.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowHelper.copyAttributes(dialog, layoutParams);

                // 80 and -1 are the values of Gravity.BOTTOM and MATCH_PARENT, the named constants
                // DialogClickListener uses for the same layout.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;

                // Setup views
                TextView titleView = dialog.findViewById(R.id.movietitle);
                TextView overviewView = dialog.findViewById(R.id.text_overview_label);

                titleView.setText(movie.getTitle());
                // The message is the confirmation string, a space, the title, then the suffix
                // string with no separator before it.
                overviewView.setText(adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) +
                        " " + movie.getTitle() + adapter.context.getString(R.string.from_your_lists));

                // Set listeners
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(
                        new GetCodeClickListener(holder, movie, dialog, 0)
                );
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(
                        new DismissClickListener3(dialog, 0)
                );
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new CloseClickListener(dialog, 0)
                );

                // Show dialog
                dialog.show();
                // The edited params are applied only after show(), on the window that is now
                // displayed.
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }

            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                Dialog dialog = (Dialog) payload;

                fragment.moviesListViewModel.clearHistory();

                MoviesListViewModel viewModel = fragment.moviesListViewModel;

                Object[] args = new Object[0];  // Empty array
                Timber.e("Resume has been cleared...", args);

                // The subscription joins the view model's bag, so it is disposed with the rest of
                // that bag. subscribe() has no error consumer, so a failing deleteAll goes to
                // RxJavaPlugins.onError.
                viewModel.disposables.add(
                        io.reactivex.rxjava3.core.Completable.fromAction(
                                viewModel.repository.store::deleteAll
                        )
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                );

                // The toast and the dismissal happen at once, without waiting for deleteAll to
                // finish.
                AppUtils.showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.history_cleared));
                dialog.dismiss();
                break;
            }

            default: {
                DeviceListAdapter.DeviceViewHolder holder = (DeviceListAdapter.DeviceViewHolder) target;
                DeviceInfo device = (DeviceInfo) payload;
                DeviceListAdapter adapter = holder.adapter;

                // The device id is sent as a string. The request runs on the computation scheduler
                // and DeviceDeletedCallback gets the result on the main thread.
                adapter.navigator.remoteRepository
                        .deleteDevice(String.valueOf(device.getId()))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceDeletedCallback(holder));
                break;
            }
        }
    }
}
