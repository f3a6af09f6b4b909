/*
 * Holds a suggestion's answer exactly as report.ReportResponse does, adding no members.
 */
package suggestion;

public class SuggestionResponse extends report.ReportResponse {
}
