package app.ui.callbacks;

/** The list fragments of this package (movies, grid, favourites, streaming): their reload() runs the list load again. */
public interface StreamLinkCallback extends PlansSource {
}
