package suggestions;

/**
 * One search suggestion as the search callbacks collect them into a list
 * (com.elsator.ui.search.CallbackDispatcher): the suggested text.
 */
public class SearchSuggestion {
    public final String text;

    public SearchSuggestion(String text) {
        this.text = text;
    }
}
