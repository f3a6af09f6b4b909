/*
 * Dispatches a click by action code to one of five actions: open the website URL from settings,
 * toggle a date picker's input mode, delete a bookmark, open the "choosed" list, or press a genres
 * screen's random button. The delete branch runs the DAO call on the io scheduler and delivers its
 * result on the main thread. The subscription is added to the view model's disposables.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bookmark.BookmarkRemovedConsumer;
import app.bookmark.BookmarkViewModel;
import app.browse.GenresAnimatedFragment;
import entity.Bookmark;
import app.playback.SubtitleDownloadCallback;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.elsator.R;
import com.elsator.ui.login.LoginActivity;

import java.util.Collections;
import java.util.List;

/**
 * Um listener reutilizável para ações de clique que utiliza um código de ação.
 */
public final class HomeClickListener implements View.OnClickListener {

	public final int action;
	public final Object target;

	public HomeClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				LoginActivity activityInstance = (LoginActivity) target;
				activityInstance.startActivity(
						new Intent(Intent.ACTION_VIEW,
								Uri.parse(activityInstance.appSettings.getSettings().getWebsiteUrl())
						)
				);
				break;
			case 1:
				MaterialDatePicker calendarDialog = (MaterialDatePicker) target;
				// The picker's own header toggle switches the input mode between calendar and text.
				calendarDialog.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
				break;
			case 2:
				BookmarkViewModel historyViewModel = (BookmarkViewModel) target;
				// The bookmark is read from the arguments under "bookmark". When it is absent, the
				// click does nothing.
				Bookmark bm = historyViewModel.getArguments().getParcelable("bookmark");
				if (bm != null) {
					// Wrapped in a one-element list because the DAO delete takes a list.
					List list = Collections.singletonList(bm);
					io.reactivex.Single deletion = historyViewModel.viewModel.repository.database.bookmarkDao()
							.delete(list)
							.subscribeOn(io.reactivex.schedulers.Schedulers.io());
					io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
					io.reactivex.Single observedDeletion = deletion.observeOn(scheduler);
					BookmarkRemovedConsumer removedConsumer = new BookmarkRemovedConsumer(historyViewModel, bm);
					SubtitleDownloadCallback downloadCallback = new SubtitleDownloadCallback(historyViewModel, bm);
					// Success goes to BookmarkRemovedConsumer and errors to
					// SubtitleDownloadCallback.accept. Both are built with the same view model and
					// bookmark.
					io.reactivex.disposables.Disposable observer = observedDeletion.subscribe(removedConsumer, downloadCallback::accept);

					// Registered so the deletion is disposed together with the view model's other
					// subscriptions.
					historyViewModel.disposables.add(observer);
				}
				break;
			case 3:
				HomeFragment homeInstanceYou = (HomeFragment) target;
				AppUtils.startListActivity(homeInstanceYou.requireActivity(), "choosed",
						homeInstanceYou.requireActivity().getString(R.string.choosed_for_you),
						homeInstanceYou.settingsManager, homeInstanceYou.authManager);
				break;
			default:
				// Every code other than 0 to 3 expects a GenresAnimatedFragment here.
				GenresAnimatedFragment fragment = (GenresAnimatedFragment) target;
				// Simulates a tap so the random button's own listener does the work.
				fragment.binding.randomButton.performClick();
				break;
		}
	}
}
