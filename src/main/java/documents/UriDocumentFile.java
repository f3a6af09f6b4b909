package documents;

/**
 * A single document (not a tree), e.g. a file the user picked; context and uri are set by the
 * creator.
 */
public final class UriDocumentFile extends DocumentFileBase {
}
