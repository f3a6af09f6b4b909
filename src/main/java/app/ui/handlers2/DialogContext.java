package app.ui.handlers2;

/**
 * The series episode row a player chooser works for: the player buttons of the bottom sheet
 * (ActionClickListener and DialogActionClickListener kind 0) read the row's PlayerHolder from it.
 * StreamQualityCallback is one.
 */
public abstract class DialogContext {

    /** The episode row whose fragment gives the context and settings. */
    public SerieDetailsFragment.PlayerHolder holder;
}
