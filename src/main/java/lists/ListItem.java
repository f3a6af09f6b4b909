package lists;

/**
 * One entry of the list that app.catalog.ListProvider.loadEntries answers. Its callers read no
 * member of it, and no endpoint serves such entries (Repository.fetchEntries answers none).
 */
public class ListItem {
}
