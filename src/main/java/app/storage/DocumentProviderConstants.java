/*
 * Declares an empty final class with no fields or methods.
 */
package app.storage;

public final class DocumentProviderConstants {
}
