package media;

/**
 * A row of the "seach_history" table: a title the user opened from search.
 */
public class SearchHistoryEntity extends MediaTitle {
}
