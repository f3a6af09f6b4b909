/*
 * Holds final references to the 53 views of the player and detail screen, from playback and
 * spinners to lists, web views and containers, which the constructor stores once. The base class
 * is told to track three observable fields, so a subclass can register up to three observables
 * under local ids 0, 1 and 2 and map their changes to dirty bits. No view logic runs here; callers
 * read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.elsator.ui.player.views.EasyPlexPlayerView;
import com.elsator.util.GridItemImageView;

public abstract class PlayerScreenBinding extends ViewDataBinding {
    /**
     * Each field holds the argument exactly as passed; nothing here checks for null, so a null
     * argument leaves its field null.
     */
    public final FrameLayout adContainer;
    public final LinearLayout controlsRow;
    public final ImageView closeButton;
    public final ImageView shareButton;
    public final ImageView favoriteButton;
    public final ImageView downloadButton;
    public final ImageView castButton;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    /**
     * posterImage and backdropImage use the app's GridItemImageView type, the same class that the
     * grid card binding uses.
     */
    public final GridItemImageView posterImage;
    public final LinearLayout castRow;
    /**
     * There are four RelativeLayout fields: playerRoot, commentsRoot, salServerExpriedText and
     * subtitleRoot.
     */
    public final RelativeLayout playerRoot;
    public final FrameLayout seasonsContainer;
    public final FrameLayout episodeContainer;
    public final FrameLayout trailerContainer;
    public final FrameLayout reviewContainer;
    public final FrameLayout similarContainer;
    public final FrameLayout castContainer;
    public final FrameLayout genreContainer;
    public final FrameLayout tagContainer;
    public final RelativeLayout commentsRoot;
    public final TextView commentCount;
    public final LinearLayout ratingRow;
    public final RelativeLayout salServerExpriedText;
    /**
     * Four fields share the SmartMaterialSpinner type: languageSpinner, serverSpinner,
     * subtitleSpinner and speedSpinner.
     */
    public final SmartMaterialSpinner languageSpinner;
    public final FrameLayout qualityContainer;
    public final SmartMaterialSpinner serverSpinner;
    public final CardView infoCard;
    /**
     * There are six RecyclerView fields; no adapter or layout manager is set on them in this
     * class.
     */
    public final RecyclerView episodeList;
    public final RecyclerView castList;
    public final RecyclerView similarList;
    public final RecyclerView reviewList;
    public final RecyclerView genreList;
    public final RecyclerView tagList;
    public final RelativeLayout subtitleRoot;
    public final SmartMaterialSpinner subtitleSpinner;
    public final LinearLayout speedRow;
    public final SmartMaterialSpinner speedSpinner;
    public final TextView speedLabel;
    /**
     * The only player view in the binding, typed with the app's own player view class.
     */
    public final EasyPlexPlayerView playerView;
    public final FrameLayout overlayContainer;
    public final FrameLayout loadingContainer;
    public final TextView errorText;
    public final TextView retryText;
    public final FrameLayout errorContainer;
    public final TextView footerText;
    public final TextView copyrightText;
    /**
     * The two WebView fields are held like any other view; nothing here loads content into them.
     */
    public final WebView descriptionWebView;
    public final WebView reviewWebView;
    public final GridItemImageView backdropImage;
    public final CardView headerCard;

    /**
     * All 53 views arrive by position, in the same order as the field declarations. Adding a view
     * therefore means editing the parameter list, the assignments and every subclass call
     * together.
     */
    public PlayerScreenBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout adContainer, LinearLayout controlsRow, ImageView closeButton, ImageView shareButton, ImageView favoriteButton, ImageView downloadButton, ImageView castButton, ImageView backButton, TextView titleText, TextView subtitleText, TextView descriptionText, GridItemImageView posterImage, LinearLayout castRow, RelativeLayout playerRoot, FrameLayout seasonsContainer, FrameLayout episodeContainer, FrameLayout trailerContainer, FrameLayout reviewContainer, FrameLayout similarContainer, FrameLayout castContainer, FrameLayout genreContainer, FrameLayout tagContainer, RelativeLayout commentsRoot, TextView commentCount, LinearLayout ratingRow, RelativeLayout salServerExpriedText, SmartMaterialSpinner languageSpinner, FrameLayout qualityContainer, SmartMaterialSpinner serverSpinner, CardView infoCard, RecyclerView episodeList, RecyclerView castList, RecyclerView similarList, RecyclerView reviewList, RecyclerView genreList, RecyclerView tagList, RelativeLayout subtitleRoot, SmartMaterialSpinner subtitleSpinner, LinearLayout speedRow, SmartMaterialSpinner speedSpinner, TextView speedLabel, EasyPlexPlayerView playerView, FrameLayout overlayContainer, FrameLayout loadingContainer, TextView errorText, TextView retryText, FrameLayout errorContainer, TextView footerText, TextView copyrightText, WebView descriptionWebView, WebView reviewWebView, GridItemImageView backdropImage, CardView headerCard) {
        // 3 is the observable field count, so subclass local ids must stay below it.
        super(dataBindingComponent, view, 3);
        this.adContainer = adContainer;
        this.controlsRow = controlsRow;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.downloadButton = downloadButton;
        this.castButton = castButton;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.posterImage = posterImage;
        this.castRow = castRow;
        this.playerRoot = playerRoot;
        this.seasonsContainer = seasonsContainer;
        this.episodeContainer = episodeContainer;
        this.trailerContainer = trailerContainer;
        this.reviewContainer = reviewContainer;
        this.similarContainer = similarContainer;
        this.castContainer = castContainer;
        this.genreContainer = genreContainer;
        this.tagContainer = tagContainer;
        this.commentsRoot = commentsRoot;
        this.commentCount = commentCount;
        this.ratingRow = ratingRow;
        this.salServerExpriedText = salServerExpriedText;
        this.languageSpinner = languageSpinner;
        this.qualityContainer = qualityContainer;
        this.serverSpinner = serverSpinner;
        this.infoCard = infoCard;
        this.episodeList = episodeList;
        this.castList = castList;
        this.similarList = similarList;
        this.reviewList = reviewList;
        this.genreList = genreList;
        this.tagList = tagList;
        this.subtitleRoot = subtitleRoot;
        this.subtitleSpinner = subtitleSpinner;
        this.speedRow = speedRow;
        this.speedSpinner = speedSpinner;
        this.speedLabel = speedLabel;
        this.playerView = playerView;
        this.overlayContainer = overlayContainer;
        this.loadingContainer = loadingContainer;
        this.errorText = errorText;
        this.retryText = retryText;
        this.errorContainer = errorContainer;
        this.footerText = footerText;
        this.copyrightText = copyrightText;
        this.descriptionWebView = descriptionWebView;
        this.reviewWebView = reviewWebView;
        this.backdropImage = backdropImage;
        this.headerCard = headerCard;
    }
}
