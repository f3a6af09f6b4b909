package app.util2;

import android.database.Observable;

import f1.k_2;

public final class ViewModelState extends Observable {
    public final k_2<Boolean> isVisible;
    public final k_2<String> message;
    public final k_2<Boolean> isLoading;

    /**
     * The visible flag starts true, the message empty and loading false.
     */
    public ViewModelState() {
        Boolean initial = Boolean.TRUE;
        new k_2<>(initial);
        new k_2<>(initial);
        this.isVisible = new k_2<>(initial);
        this.message = new k_2<>("");
        this.isLoading = new k_2<>(Boolean.FALSE);
    }
}
