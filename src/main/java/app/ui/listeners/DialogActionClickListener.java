/*
 * Click handler for dialog buttons on the movie, episode and anime screens, with kind choosing the
 * branch and target, realm and token cast to that branch's types. Kind 0 sends the text of an
 * EditText as a suggestion through the movie view model and watches feedbackResult so the dialog
 * reacts to the answer. Kind 1 starts the player for an episode and closes the dialog. Any other
 * kind shows an AdMob rewarded ad from AnimeDetailsActivity when that network is configured, and
 * closes the dialog either way.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.base.LiveDataConsumer;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

import anime.AnimeFullScreenAdCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.catalog.ItemManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import suggestion.SuggestionResponse;
import handlers.ErrorConsumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;

import app.ui.handlers2.PlaybackController;
import rewards.RewardEarnedListener;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util2.AppUtils;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * 0 for the suggestion form, 1 for episode playback, any other value for the rewarded ad.
     */
    public final int kind;
    public final Object realm;
    public final Object target;
    public final Object token;

    /**
     * Kind is fixed at 1 here; the string becomes token and the episode realm, the layout the
     * playback branch reads.
     */
    public DialogActionClickListener(PlaybackController playbackController, String str, Episode episode, Dialog dialog2) {
        this.kind = 1;
        this.target = playbackController;
        this.token = str;
        this.realm = episode;
        this.dialog = dialog2;
    }

    /**
     * The same for the screens that are no AppCompatActivity (kind 0: MovieDetailsActivity, else
     * AnimeDetailsActivity).
     */
    public DialogActionClickListener(Object obj, Object obj2, Object obj3, Dialog dialog2, int i) {
        this.kind = i;
        this.target = obj;
        this.realm = obj2;
        this.token = obj3;
        this.dialog = dialog2;
    }

    /**
     * A first argument of static type AppCompatActivity picks this overload over the Object one;
     * both store the same fields, so the choice changes nothing at run time.
     */
    public DialogActionClickListener(AppCompatActivity obj, Object obj2, Object obj3, Dialog dialog2, int i) {
        this.kind = i;
        this.target = obj;
        this.realm = obj2;
        this.token = obj3;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
                EditText text = (EditText) this.realm;
                String subject = (String) this.token;
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                text.getText();
                // Only a null Editable stops the send; empty text still goes to the server.
                if (text.getText() != null) {
                    MovieDetailViewModel model = activity.movieDetailViewModel;
                    String message = text.getText().toString();
                    CompositeDisposable disposables = model.compositeDisposable;
                    ItemManager itemManager = model.itemManager;
                    String accessToken = model.tokenManager.getToken().accessToken;
                    // Signed out there is no token: the path's {code} takes the panel's purchase code, as the app's other suggestions send it.
                    if (accessToken == null) accessToken = activity.settingsManager.getSettings().getApiKey();
                    // The request runs on the io scheduler and its answer is delivered on the main
                    // thread.
                    Observable request = itemManager.repository.sendSuggestion(accessToken, subject, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<SuggestionResponse> result = model.feedbackResult;
                    LiveDataConsumer consumer = new LiveDataConsumer(result, 1);
                    ErrorConsumer errorConsumer = new ErrorConsumer(model, 0);
                    // Success values go to a LiveDataConsumer built on feedbackResult and errors
                    // to an ErrorConsumer on the view model.
                    io.reactivex.rxjava3.disposables.Disposable observer = request.subscribe(consumer, errorConsumer);

                    // Keeping the subscription in the view model's CompositeDisposable means
                    // clearing that container also stops this request.
                    disposables.add(observer);
                    // An earlier report's answer is dropped, so that this form closes only on its own.
                    result.setValue(null);
                    // A new observer is attached on every tap, so repeated taps add more observers
                    // on the same result.
                    // No more: the line below drops the earlier forms' observers first, so only this send's answer is told.
                    activity.movieDetailViewModel.feedbackResult.removeObservers(activity);
                    // Because the answer comes through observeOn(mainThread) and this click
                    // already runs on the main thread, the reset above and this observer are both
                    // in place before any answer can land; the observer is bound to the activity's
                    // lifecycle.
                    activity.movieDetailViewModel.feedbackResult.observe(activity, new FeedbackResultObserver(0, activity, this.dialog));
                }
                return;
            case 1:
                PlaybackController movieDetailsPlaybackHandler = (PlaybackController) this.target;
                String str = (String) this.token;
                Episode episode = (Episode) this.realm;
                Dialog dialog2 = this.dialog;
                // The controller supplies context, series and season name; the final true is
                // passed through to AppUtils.startPlayer.
                AppUtils.startPlayer(movieDetailsPlaybackHandler.context, str, movieDetailsPlaybackHandler.serie, movieDetailsPlaybackHandler.seasonName, episode, true);
                dialog2.dismiss();
                return;
            default:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                SerieItem item = (SerieItem) this.realm;
                MediaTitle mediaTitle = (MediaTitle) this.token;
                Dialog dialog3 = this.dialog;
                // Exact, case-sensitive match; with any other network no ad is shown and the
                // dialog simply closes.
                if ("Admob".equals(animeDetailsActivity.settings.getSettings().getAdNetwork())) {
                    RewardedAd rewardedAd = animeDetailsActivity.rewardedAd;
                    if (rewardedAd == null) {
                        Toast.makeText(animeDetailsActivity, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        // The content callback is set before show() so dismissal and show failures
                        // of this ad reach AnimeFullScreenAdCallback; the reward goes to
                        // RewardEarnedListener with the item and title.
                        rewardedAd.setFullScreenContentCallback(new AnimeFullScreenAdCallback(animeDetailsActivity));
                        animeDetailsActivity.rewardedAd.show(animeDetailsActivity, new RewardEarnedListener(animeDetailsActivity, item, mediaTitle));
                    }
                }
                // Reached on every path of this branch, whether an ad was shown or not.
                dialog3.dismiss();
                return;
        }
    }
}
