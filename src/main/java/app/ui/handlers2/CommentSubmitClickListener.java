package app.ui.handlers2;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.dralavan.listeners.AnimeCommentSubmitter;
import app.util2.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The send button of the anime screen's comments sheet (kind 1): posts the typed comment on the
 * anime; AnimeCommentSubmitter clears the input and reloads the comments. An empty field only
 * gets the hint toast.
 */
public final class CommentSubmitClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final EditText input;
    public final String animeId;
    public final RecyclerView recycler;
    public final int kind;

    public CommentSubmitClickListener(AnimeDetailsActivity activity, EditText input, String animeId, RecyclerView recycler, int kind) {
        this.activity = activity;
        this.input = input;
        this.animeId = animeId;
        this.recycler = recycler;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String message = input.getText().toString();
        if (TextUtils.isEmpty(message)) {
            AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.type_comment));
            return;
        }
        activity.apiService.repository.addAnimeComment(message, animeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnimeCommentSubmitter(activity, input, animeId, recycler));
    }
}
