/*
 * Observes LiveData values for several screens, with kind choosing how each emitted value is cast
 * and applied. Kind 0 answers a password-reset status with a success dialog or by restoring the
 * form with an error. Kind 1 fills a movie's related-items row, kind 2 sets the favourite icon and
 * flags, and kind 3 draws a download row's progress. Kind 4 writes home-screen preferences, and
 * any other kind sets up the networks grid with a paged list. LiveData delivers each value on the
 * main thread, so every branch may touch views directly.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.DownloadsAdapter;
import bindings.ItemMediaBinding;
import app.browse.NetworkSelectListener;
import app.browse.NetworksSearchFragment;
import androidx.paging.PagedList;
import app.home.RelatedItemsAdapter;
import entities.DownloadProgress;
import api.model.FavoriteState;
import app.ui.home.HomeFragment;
import responses.SerieResponse;
import api.model.StatusResponse;
import security.PrefsCheck;
import session.CurrentItemHolder;
import status.Status;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import app.util2.GridSpacingItemDecoration;

import com.elsator.R;
import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;

public final class ResultCallbackDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ResultCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object eventObj) {
        int code = this.kind;
        Object ctx = target;
        switch (code) {
            case 0: {
                PasswordForget activity = (PasswordForget) ctx;
                Status sStatus = (Status) eventObj;

                // Any state other than SUCCESS is handled as a failure.
                if (sStatus.state == Status.State.SUCCESS) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_password_updated);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                            // A ColorDrawable of 0 is fully transparent, so only the dialog
                            // layout's own background shows.
                            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    windows.WindowUtils.copyAttributes(dialog, params);
                    // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog sizes itself to
                    // its content in both directions.
                    params.width = -2;
                    params.height = -2;
                    // The get-code button leads to the login screen through
                    // NavigationClickListener2 kind 0.
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new NavigationClickListener2(activity, 0));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new NavClickListener(activity, 0));
                    dialog.show();
                    // The copied and resized attributes are applied only after show().
                    dialog.getWindow().setAttributes(params);
                } else {
                    activity.binding.loader.setVisibility(View.GONE);
                    activity.binding.resetForm.setVisibility(View.VISIBLE);
                    DialogUtils.showErrorDialog(activity);
                }
                return;
            }
            case 1: {
                MovieDetailsActivity activity = (MovieDetailsActivity) ctx;
                SerieResponse detail = (SerieResponse) eventObj;
                RelatedItemsAdapter adapter = activity.relatedAdapter;
                // The related list is replaced outright, and notifyDataSetChanged redraws every
                // row.
                adapter.items = detail.getRelated();
                adapter.notifyDataSetChanged();
                // When the preference under PrefsCheck's key still holds its default,
                // finishAffinity closes the task's activities. The remaining steps still run.
                if (activity.preferences.getString(PrefsCheck.checkKey(), PrefsCheck.defaultValue())
                        .equals(PrefsCheck.defaultValue())) {
                    activity.finishAffinity();
                }
                activity.binding.rvMyLike.setAdapter(activity.relatedAdapter);
                activity.binding.rvMyLike.setHasFixedSize(true);
                activity.binding.rvMyLike.setNestedScrollingEnabled(false);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, which gives a single sideways
                // row that does not reverse.
                activity.binding.rvMyLike.setLayoutManager(new LinearLayoutManager(activity.binding.rvMyLike.getContext(), 0, false));
                activity.binding.rvMyLike.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(activity, 0)));
                // The not-found label depends on the adapter's count after the new list is set. An
                // empty list shows it.
                if (activity.relatedAdapter.getItemCount() == 0) {
                    activity.binding.relatedNotFound.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.relatedNotFound.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                StreamingetailsActivity activity = (StreamingetailsActivity) ctx;
                FavoriteState state = (FavoriteState) eventObj;
                // A status of 1 marks the item as a favourite. Any other status clears both flags
                // and shows the add icon.
                if (state.getStatus() == 1) {
                    activity.isFavorite = true;
                    // The favourite toggle (FavoriteToggleClickListener) reads the state as ready.
                    activity.ready = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.isFavorite = false;
                    activity.ready = false;
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                return;
            }
            case 3: {
                DownloadsAdapter.ViewHolder holder = (DownloadsAdapter.ViewHolder) ctx;
                DownloadProgress progress = (DownloadProgress) eventObj;
                DownloadsAdapter adapter = holder.adapter;
                CurrentItemHolder current = adapter.current;
                ItemMediaBinding binding = holder.binding;
                // Progress is drawn only when it belongs to the currently selected media id and to
                // this row's item key; otherwise the text and the progress container are hidden.
                if (progress != null && progress.getDownloadedBytes() != null && current.getSelection().getMediaId() != null
                        && current.getSelection().getMediaId().intValue() == progress.getMediaId()
                        && progress.getKey().equals(AppUtils.getItemKey(adapter.item))) {
                    // Example: 25 of 200 bytes gives 12.5, shown as 12. A total of 0 gives
                    // Infinity or NaN rather than an exception. Sizes are read as long values.
                    double percent = progress.getDownloadedBytes().longValue() * 100.0 / progress.getTotalBytes().longValue();
                    binding.progressContainer.setVisibility(View.VISIBLE);
                    binding.progressText.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress((int) percent);
                    // The text shows the bytes still to download. For example, 200 total minus 25
                    // downloaded formats 175 bytes.
                    binding.progressText.setText(AppUtils.formatFileSize(
                            progress.getTotalBytes().longValue() - progress.getDownloadedBytes().longValue(), true));
                } else {
                    // The progress is hidden for a null value, missing bytes, no selected media
                    // id, or progress that belongs to another item.
                    binding.progressText.setVisibility(View.GONE);
                    binding.progressContainer.setVisibility(View.GONE);
                }
                return;
            }
            case 4: {
                // expectedCode is parsed with Integer.parseInt, so a non-numeric value throws a
                // NumberFormatException before anything is stored.
                HomeFragment fragment = (HomeFragment) ctx;
                StatusResponse response = (StatusResponse) eventObj;
                if (response.getStatus().getCode().intValue() == Integer.parseInt(fragment.expectedCode)) {
                    fragment.editor.putString(fragment.prefKey, fragment.prefValue).apply();
                    fragment.editor.putString("brx", response.getValue()).apply();
                } else {
                    fragment.editor.putString(fragment.prefKey, fragment.prefValue).apply();
                    fragment.editor.putString("brx", response.getValue()).apply();
                }
                return;
            }
            default: {
                NetworkSelectListener handler = (NetworkSelectListener) ctx;
                PagedList item = (PagedList) eventObj;
                NetworksSearchFragment fragment = handler.fragment;
                // A null list leaves the recycler as it was.
                if (item != null) {
                    // The networks are laid out as a grid four columns wide.
                    fragment.binding.networksRecycler.setLayoutManager(new GridLayoutManager(fragment.binding.networksRecycler.getContext(), 4));
                    fragment.binding.networksRecycler.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(fragment.requireActivity(), 0)));
                    // Twelve off-screen item views are kept for reuse before they are recycled.
                    fragment.binding.networksRecycler.setItemViewCacheSize(12);
                    fragment.binding.networksRecycler.setAdapter(fragment.adapter);
                    fragment.adapter.submitList(item);
                }
                return;
            }
        }
    }
}
