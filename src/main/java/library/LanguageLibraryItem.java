/*
 * Declares an empty type that holds no state and has no behavior.
 */
package library;

public class LanguageLibraryItem {
}
