package functions;

import kotlin.jvm.functions.Function1;

/**
 * app.database.FilterFunction as the function the Java genre buttons hand to
 * Transformations.switchMap (kind 2: the name of a Home language row -> its titles' paged
 * list). Raw, so that switchMap takes it for any LiveData element type.
 */
@SuppressWarnings("rawtypes")
public final class FilterFunction implements Function1 {
    public final app.database.FilterFunction function;

    public FilterFunction(Object target, int kind) {
        this.function = new app.database.FilterFunction(target, kind);
    }

    @Override
    public Object invoke(Object input) {
        return function.invoke(input);
    }
}
