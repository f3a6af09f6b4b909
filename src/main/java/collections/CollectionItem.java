/*
 * An empty class: it declares no fields, methods or supertype beyond Object.
 */
package collections;

public class CollectionItem {
}
