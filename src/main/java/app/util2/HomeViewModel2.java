package app.util2;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class HomeViewModel2 extends BaseObservable {
    public final ObservableField<Boolean> isActive;
    public final ObservableField<Boolean> isLoaded;
    /** isActive (the card layout flag the row adapters set from the settings) under the names they read it with. */
    public final ObservableField<Boolean> cardStyle;
    public final ObservableField<Boolean> layoutStyle;
    public final ObservableField<Boolean> adEnabled;

    /**
     * Every flag starts false; the unassigned holders are still constructed.
     */
    public HomeViewModel2() {
        Boolean initial = Boolean.FALSE;
        new ObservableField<>(initial);
        isActive = new ObservableField<>(initial);
        new ObservableField<>(initial);
        isLoaded = new ObservableField<>(initial);
        cardStyle = isActive;
        layoutStyle = isActive;
        adEnabled = isActive;
    }

    /** Hides the posters of the movie cards while true (their bindings observe it); false until a screen sets it. */
    public final ObservableField<Boolean> imagesHidden = new ObservableField<>(Boolean.FALSE);

    /** imagesHidden under the name the grid item binding reads. */
    public final ObservableField<Boolean> imageHidden = imagesHidden;

    /** imagesHidden under the names the other card bindings read (true hides the images). */
    public final ObservableField<Boolean> tvVisibilityImage = imagesHidden;
    public final ObservableField<Boolean> visibilityFlag = imagesHidden;

    /** imagesHidden under the name the movie grid item binding reads. */
    public final ObservableField<Boolean> hideImages = imagesHidden;

    /** Shows the rating row's loading state while true (ItemLastestEpisodesBindingImpl observes it); false until a screen sets it. */
    public final ObservableField<Boolean> isLoading = new ObservableField<>(Boolean.FALSE);

    /** Whether the episode row's button shows (EpisodeItemBinding6: true = VISIBLE); shown until something hides it. */
    public final ObservableField<Boolean> buttonVisible = new ObservableField<>(Boolean.TRUE);
}
