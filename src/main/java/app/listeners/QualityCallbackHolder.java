package app.listeners;

/**
 * A row's quality callback as the player-chooser buttons hold it: the row step it plays for
 * (QualityPickerCallback is one).
 */
public abstract class QualityCallbackHolder {
    public MovieListAdapter.RewardHandler.ItemHolder holder;
}
