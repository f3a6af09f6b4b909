package app.transforms;

import app.ui.home.GenreMapper;
import app.ui.home.HomeFragment;
import kotlin.jvm.functions.Function1;

/**
 * The genre picked on Home mapped to its titles' paged list, as the genre buttons hand it to
 * Transformations.switchMap for the genre dialog (app.profiles.AvatarPickClickListener's default
 * kind): Home's own genre mapping (app.ui.home.GenreMapper). kind is the caller's case number.
 */
@SuppressWarnings("rawtypes")
public final class GenreTransform implements Function1 {
    public final GenreMapper mapper;
    public final int kind;

    public GenreTransform(HomeFragment fragment, int kind) {
        this.mapper = new GenreMapper(fragment);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object genre) {
        return mapper.invoke(genre);
    }
}
