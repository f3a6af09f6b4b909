package app.transform;

import io.reactivex.rxjava3.functions.Function;

/** An rx mapping step (value in, value out) under the name the shared callback adapters implement. */
public interface ValueMapper extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
