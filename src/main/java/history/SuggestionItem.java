package history;

/**
 * One entry of the search history as the search callbacks post it to a LiveData
 * (com.elsator.ui.search.CallbackDispatcher): the query text.
 */
public class SuggestionItem {
    public final String query;

    public SuggestionItem(String query) {
        this.query = query;
    }
}
