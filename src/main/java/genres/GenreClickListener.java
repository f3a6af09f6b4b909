/*
 * Handles two kinds of click chosen by mode. Mode 0 comes from a genre tile: it opens a bottom
 * dialog titled with the genre name and fills its list by observing a LiveData switched on the
 * adapter's titleLiveData, then removes the observer when the dialog is dismissed. Any other mode
 * comes from a cast episode holder: it fetches the series by the item's id on the io scheduler,
 * delivers it on the main thread and passes it to SerieDetailsOpener. holder and data must match
 * the casts of their mode.
 */
package genres;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.GenreListObserver;

import genres.Genre;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;

import windows.WindowUtils;

import dialogs.DialogFactory;

import app.model3.StreamInfo;

import app.home.CastSessionHandler;
import app.home.SerieDetailsOpener;

public final class GenreClickListener implements View.OnClickListener {

    public final int mode;

    public final RecyclerView.ViewHolder holder;

    public final Parcelable data;

    public GenreClickListener(RecyclerView.ViewHolder holder, Parcelable data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GenreAdapter.GenreViewHolder genreViewHolder = (GenreAdapter.GenreViewHolder) holder;
                Genre genre = (Genre) data;

                GenreAdapter genreAdapter = genreViewHolder.adapter;
                Dialog dialog = new Dialog(genreAdapter.fragmentManager);
                WindowManager.LayoutParams attributes = new android.view.WindowManager.LayoutParams(); DialogFactory.configure(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyFromWindow(dialog, attributes);
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(genre.getName());

                androidx.lifecycle.MutableLiveData titleData = genreAdapter.titleLiveData;
                // The id is set before the switchMap result is observed, so the function sees this
                // genre's id as soon as observing starts.
                titleData.setValue(String.valueOf(genre.getId()));
                LiveData titles = Transformations.switchMap(titleData, new GenreTitleFunction(genreAdapter, 0));
                GenreListObserver titlesObserver = new GenreListObserver(1, genreViewHolder, recyclerView);
                // The activity is the lifecycle owner and outlives the dialog; without the removal
                // on dismiss, each open would leave another observer attached.
                titles.observe((BaseActivity) genreAdapter.fragmentManager, titlesObserver);
                dialog.setOnDismissListener(d -> titles.removeObserver(titlesObserver));
                dialog.show();
                dialog.getWindow().setAttributes(attributes);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(attributes);

                return;
            }
            default: {
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) holder;
                StreamInfo streamInfo = (StreamInfo) data;

                // The fetch runs on the io scheduler and the result returns on the main thread,
                // where SerieDetailsOpener receives it.
                episodeHolder.handler.repository.getSerie(String.valueOf(streamInfo.getId())).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SerieDetailsOpener(episodeHolder));
                return;
            }
        }
    }
}
