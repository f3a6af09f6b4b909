package transforms;

import com.elsator.ui.viewmodels.StreamingGenresViewModel;

import genres.GenreSwitchMapper;

/** GenreSwitchMapper under the name the anime episodes dialog (OptionClickListener case 0) imports. */
public final class GenresFunction extends GenreSwitchMapper {
    public GenresFunction(StreamingGenresViewModel viewModel, int kind) {
        super(viewModel, kind);
    }
}
