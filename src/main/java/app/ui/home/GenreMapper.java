package app.ui.home;

import kotlin.jvm.functions.Function1;

/**
 * The selected genre of HomeFragment mapped to its titles' paged list (app.database.FilterFunction
 * kind 2), as the genre buttons hand it to Transformations.switchMap. Raw, like functions.FilterFunction.
 */
@SuppressWarnings("rawtypes")
public final class GenreMapper implements Function1 {
    public final app.database.FilterFunction function;

    public GenreMapper(HomeFragment fragment) {
        this.function = new app.database.FilterFunction(fragment, 2);
    }

    @Override
    public Object invoke(Object input) {
        return function.invoke(input);
    }
}
