/*
 * Declares no fields, so the answer body's content is not kept.
 */
package account;

public class SubscriptionStatus {
}
