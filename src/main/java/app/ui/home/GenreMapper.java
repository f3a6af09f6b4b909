package app.ui.home;

import kotlin.jvm.functions.Function1;

/**
 * The selected genre of HomeFragment mapped to its titles' paged list (app.ui.actions.ContentLoader's
 * Home kind: the catalog's genre request), as the genre rows' see-all hands it to
 * Transformations.switchMap. Raw, like functions.FilterFunction.
 */
@SuppressWarnings("rawtypes")
public final class GenreMapper implements Function1 {
    public final app.ui.actions.ContentLoader function;

    public GenreMapper(HomeFragment fragment) {
        this.function = new app.ui.actions.ContentLoader(fragment, 1);
    }

    @Override
    public Object invoke(Object input) {
        return function.invoke(input);
    }
}
