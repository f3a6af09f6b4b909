package app.ui.actions;

import com.elsator.ui.viewmodels.AnimeViewModel;

public final class AnimeErrorLogger implements eg.c_2 {
    public final AnimeViewModel viewModel;

    public AnimeErrorLogger(AnimeViewModel animeViewModel) {
        this.viewModel = animeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.getClass();
        Object[] objArr = {th.getMessage()};
        // Logs only the throwable's message; the cause and stack trace are not passed on.
        bk.a_2.a.e("In onError()%s", objArr);
    }
}
