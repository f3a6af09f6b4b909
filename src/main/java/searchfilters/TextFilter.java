package searchfilters;

import io.reactivex.rxjava3.functions.Predicate;

/** Lets through only queries with some text besides blanks. */
public final class TextFilter implements Predicate<String> {
    @Override
    public boolean test(String query) {
        return !query.trim().isEmpty();
    }
}
