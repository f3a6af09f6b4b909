/*
 * Declares no fields, so nothing from the answer body is kept.
 */
package account;

public class RatingResponse {
}
