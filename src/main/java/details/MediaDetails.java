package details;

/**
 * The details record AnimeViewModel.detailsLiveData carries; no caller reads or fills one yet, so
 * it holds no fields.
 */
public class MediaDetails {
}
