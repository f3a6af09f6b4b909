package searchfilters;

import io.reactivex.rxjava3.functions.Predicate;

/** Lets through queries with some text besides blanks, and the emptied box (which SearchQueryFunction answers with nothing). */
public final class TextFilter implements Predicate<String> {
    @Override
    public boolean test(String query) {
        return query.isEmpty() || !query.trim().isEmpty();
    }
}
