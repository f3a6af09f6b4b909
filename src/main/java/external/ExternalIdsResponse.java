/*
 * Declares no fields or methods, so an instance carries no data.
 */
package external;

public class ExternalIdsResponse {
}
