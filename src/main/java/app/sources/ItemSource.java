package app.sources;

import kotlin.jvm.functions.Function1;

/**
 * The list screens' switchMap function under the name MoviesGridFragment's load callback
 * (SeasonLoadCallback) imports: app.database.ItemSource (account id -> that user's paged titles of
 * one type, user/{id}/{type}), raw, so Transformations.switchMap takes it for the id LiveData.
 */
@SuppressWarnings("rawtypes")
public final class ItemSource implements Function1 {
    private final app.database.ItemSource source;

    public ItemSource(Object target, String type, int kind) {
        this.source = new app.database.ItemSource(target, type, kind);
    }

    @Override
    public Object invoke(Object accountId) {
        return source.invoke(accountId);
    }
}
