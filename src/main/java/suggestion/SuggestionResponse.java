package suggestion;

public class SuggestionResponse {
}
