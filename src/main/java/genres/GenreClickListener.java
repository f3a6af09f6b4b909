package genres;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.t_2;
import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.GenreListObserver;

import catalog.Genre;

import com.google.android.gms.internal.measurement.i_2;
import com.elsator.R;
import com.elsator.ui.base.BaseActivity;

import windows.WindowUtils;

import dialogs.DialogFactory;

import streams.StreamInfo;

import app.home.CastSessionHandler;
import app.home.SerieDetailsOpener;

/**
 * Click handler shared by two rows, picked by mode: 0 opens a genre list dialog, any other value
 * loads a series for an episode row.
 */
public final class GenreClickListener implements View.OnClickListener {

    public final int mode;

    public final RecyclerView.e0_2 holder;

    public final Parcelable data;

    public GenreClickListener(RecyclerView.e0_2 holder, Parcelable data, int mode) {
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
                // The dialog is configured with the genre layout before its window attributes are
                // copied and changed.
                WindowManager.LayoutParams attributes = i_2.c(0, DialogFactory.configure(dialog, 1, R.layout.dialog_movies_by_genres, false));
                WindowUtils.copyFromWindow(dialog, attributes);
                // Gravity 80 is bottom; width and height -1 mean match parent.
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(genre.getName());

                t_2 titleData = genreAdapter.titleLiveData;
                // Setting the genre id on the shared live data drives the mapped list shown in the
                // dialog.
                titleData.k(String.valueOf(genre.getId()));
                u0_2.a(titleData, new GenreTitleFunction(genreAdapter, 0)).e((BaseActivity) genreAdapter.fragmentManager, new GenreListObserver(1, genreViewHolder, recyclerView));
                // The attributes are reapplied after each show because the window may reset them
                // when shown.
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

                // The series is fetched on one scheduler and observed on another before the
                // details opener receives it.
                episodeHolder.handler.repository.getSerie(String.valueOf(streamInfo.getId())).h(tg.a_2.b).f(ag.a_2.a()).d(new SerieDetailsOpener(episodeHolder));
                return;
            }
        }
    }
}
