package report;

/**
 * Base of the backend's answers to a report or feedback the user sends (suggestion.SuggestionResponse
 * for the movie screen's report dialog); the screens only test that an answer arrived.
 */
public class ReportResponse {
}
