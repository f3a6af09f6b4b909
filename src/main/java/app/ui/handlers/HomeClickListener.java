package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.bookmark.BookmarkRemovedConsumer;
import app.bookmark.BookmarkViewModel;
import app.browse.GenresAnimatedFragment;
import app.entity.Bookmark;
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
				calendarDialog.j1.setEnabled(calendarDialog.D0().z0());
				calendarDialog.h1.toggle();
				// Toggles the input mode between 0 and 1.
				calendarDialog.W0 = calendarDialog.W0 == 1 ? 0 : 1;
				calendarDialog.H0(calendarDialog.h1);
				calendarDialog.G0();
				break;
			case 2:
				BookmarkViewModel historyViewModel = (BookmarkViewModel) target;
				Bookmark bm = historyViewModel.y.getParcelable("bookmark");
				// Without a stored bookmark argument, the click does nothing.
				if (bm != null) {
					List list = Collections.singletonList(bm);
					// The delete runs on a background scheduler and its result is observed on the
					// scheduler from gf.a_2. The subscription is added to the view model's
					// disposables so it ends together with them.
					tf.f_2 deletion = historyViewModel.viewModel.repository.database.bookmarkDao()
							.delete(list)
							.d(vg.a_2.a);
					gf.b_2 scheduler = gf.a_2.a();
					ff.m_2 observedDeletion = new tf.e_2<>(deletion, scheduler);
					BookmarkRemovedConsumer removedConsumer = new BookmarkRemovedConsumer(historyViewModel, bm);
					SubtitleDownloadCallback downloadCallback = new SubtitleDownloadCallback(historyViewModel, bm);
					of.e_2 observer = new of.e_2<>(removedConsumer, downloadCallback);
					observedDeletion.b(observer);
					historyViewModel.disposables.c(observer);
				}
				break;
			case 3:
				HomeFragment homeInstanceYou = (HomeFragment) target;
				AppUtils.startListActivity(homeInstanceYou.m0(), "choosed",
						homeInstanceYou.m0().getString(R.string.choosed_for_you),
						homeInstanceYou.settingsManager, homeInstanceYou.authManager);
				break;
			default:
				GenresAnimatedFragment fragment = (GenresAnimatedFragment) target;
				fragment.binding.randomButton.performClick();
				break;
		}
	}
}
