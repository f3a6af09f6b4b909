/*
 * Handles taps for several screens with one class: the int action chooses the branch, and target,
 * value and extra are cast to that branch's types. Action 0 opens a bottom dialog that shows a
 * paged grid of movies for a genre, driven by the adapter's selectedGenre LiveData. Action 1
 * updates a user profile from an EditText and then watches the result. Any other action opens a
 * detail activity for a MediaTitle, chosen by its type string.
 */
package ui.genre;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SerieDetailsFragment;
import app.home.MovieCardAdapter;
import app.ui.home.HomeFragment;
import app.ui.home.SuggestObserver;
import app.ui.listeners.DialogDismissClickListener;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import androidx.paging.PagedList;

import dialogs.DialogFactory;

import genres.Genre;

import loader.GenreMoviesLoader;

import media.MediaTitle;

import windows.WindowUtils;

public final class ClickActionListener implements View.OnClickListener
{
    /**
     * 0 for the genre dialog, 1 for the profile update, any other value for opening a detail page.
     */
    public final int action;
    /**
     * target, value and extra are untyped, and each branch casts them, so a listener built with
     * the wrong objects for its action throws ClassCastException on tap.
     */
    public final Object target;
    public final Object value;
    public final Object extra;

    public ClickActionListener(Object target, Object value, Object extra, int action)
    {
        this.action = action;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v)
    {
        int action = this.action;
        // Screen to open for the default action: 0 anime, 1 movie, 2 serie
        int destination = 1;
        Object extra = this.extra;
        Object value = this.value;
        Object target = this.target;
        switch(action)
        {
            case 0:
            {
                // GenresAdapter builds this listener with the holder, the genre name and the Genre
                // itself.
                GenresAdapter.GenreViewHolder genviewholder = (GenresAdapter.GenreViewHolder) target;
                String string = (String) value;
                Genre genre = (Genre) extra;
                GenresAdapter genresadapter = genviewholder.adapter;
                Dialog dialog = new Dialog(genresadapter.fragment);
                // The object DialogFactory.inflate returns gets a ColorDrawable(0) background,
                // which is fully transparent.
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogFactory.inflate(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.applyParams(dialog, params);
                // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT, so the dialog fills the window
                // from the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                TextView txt = (TextView) dialog.findViewById(R.id.movietitle);
                txt.setText(string);

                // =========================
                // LIVEDATA
                // =========================
                androidx.lifecycle.MutableLiveData selected = genresadapter.selectedGenre;
                // Setting the id on the adapter-wide selectedGenre is the change that switchMap
                // reacts to.
                String id = String.valueOf(genre.getId());
                selected.setValue(id);

                // For each id set on selectedGenre, GenreMoviesLoader returns a new LiveData, and
                // switchMap drops the previous source and follows that one.
                final LiveData moviesData = Transformations.switchMap(selected, new GenreMoviesLoader(genresadapter));
                final GenreGridObserver gridObserver = new GenreGridObserver(genviewholder, recyclerView);
                // The activity is the lifecycle owner. LiveData sends the latest value to a new
                // active observer, so the grid fills from the id just set.
                moviesData.observe((BaseActivity) genresadapter.fragment, gridObserver);
                // The dialog's observer goes with the dialog, so a later genre does not refill it.
                dialog.setOnDismissListener(d -> moviesData.removeObserver(gridObserver));

                // =========================
                // DIALOG
                // =========================
                dialog.show();
                // The bottom gravity and full size apply only once these params are set on the
                // dialog window.
                dialog.getWindow().setAttributes(params);

                // Dismissing through the close button also fires the dismiss listener, which
                // removes this dialog's grid observer.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 4));

                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            case 1:
            {
                HomeFragment homefragment = (HomeFragment) target;
                EditText editText = (EditText) value;
                Dialog dialog = (Dialog) extra;
                PagedList.Config config = HomeFragment.adRequestConfig;
                Editable editable = editText.getText();

                if (editText.getText() != null)
                {
                    String username = homefragment.accountManager.getSession().getUsername();
                    // With a null or empty session username the profile is updated under the name
                    // "User".
                    if (!TextUtils.isEmpty(username))
                    {
                        homefragment.userManager.updateProfile(username, editText.getText().toString());
                    }
                    else
                    {
                        homefragment.userManager.updateProfile("User", editText.getText().toString());
                    }
                    // Clearing this activity's observers first means repeated taps leave a single
                    // SuggestObserver for it.
                    homefragment.userManager.liveData.removeObservers(homefragment.requireActivity());
                    homefragment.userManager.liveData.observe(homefragment.requireActivity(), new SuggestObserver(homefragment, dialog));
                }
                return;
            }
            default:
            {
                // In the default action the listener holds a MovieCardAdapter holder, the media
                // type string and the MediaTitle to open.
                MovieCardAdapter.MovieViewHolder holder = (MovieCardAdapter.MovieViewHolder) target;
                String type = (String) value;
                MediaTitle mediaTitle = (MediaTitle) extra;
                SerieDetailsFragment fragment = holder.fragment;
                // Example: "serie" sets destination 2 and opens SerieDetailsActivity, "anime" sets
                // 0, "movie" keeps the default 1, and any other string sets -1, so no screen
                // opens.
                switch (type) {
                    case "anime":
                        destination = 0;
                        break;
                    case "movie":
                        break;
                    case "serie":
                        destination = 2;
                        break;
                    default:
                        destination = -1;
                        break;
                }

                switch (destination) {
                    case 0:
                    {
                        Intent intent = new Intent(fragment.context, AnimeDetailsActivity.class);
                        // Each of the three detail screens receives the title under the extra key
                        // "movie".
                        intent.putExtra("movie", mediaTitle);
                        fragment.context.startActivity(intent);
                        break;
                    }
                    case 1:
                    {
                        Intent intent = new Intent(fragment.context, MovieDetailsActivity.class);
                        intent.putExtra("movie", mediaTitle);
                        fragment.context.startActivity(intent);
                        break;
                    }
                    case 2:
                    {
                        Intent intent = new Intent(fragment.context, SerieDetailsActivity.class);
                        intent.putExtra("movie", mediaTitle);
                        fragment.context.startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }
}
