package app.transforms;

import androidx.paging.LivePagedListBuilder;

import app.ui.home.HomeFragment;
import kotlin.jvm.functions.Function1;

/**
 * The name of a network row picked on Home mapped to that network's titles' paged list, as the
 * row's see-all hands it to Transformations.switchMap for the genre dialog
 * (app.profiles.AvatarPickClickListener's default kind): the network request of Home's catalog
 * (ItemManager.createRequest, neither flag set). kind is the caller's case number.
 */
@SuppressWarnings("rawtypes")
public final class GenreTransform implements Function1 {
    public final HomeFragment fragment;
    public final int kind;

    public GenreTransform(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        return new LivePagedListBuilder<>(fragment.apiService.createRequest((String) name, false, false), HomeFragment.adRequestConfig).build();
    }
}
