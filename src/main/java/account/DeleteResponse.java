/*
 * Declares no fields, so no part of the answer body is kept.
 */
package account;

public class DeleteResponse {
}
