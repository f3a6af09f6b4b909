package app.util2;

import f1.a_2;
import f1.k_2;

public final class HomeViewModel2 extends a_2 {
    public final k_2<Boolean> isActive;
    public final k_2<Boolean> isLoaded;

    /**
     * Every flag starts false; the unassigned holders are still constructed.
     */
    public HomeViewModel2() {
        Boolean initial = Boolean.FALSE;
        new k_2<>(initial);
        isActive = new k_2<>(initial);
        new k_2<>(initial);
        isLoaded = new k_2<>(initial);
    }
}
