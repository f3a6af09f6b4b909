package bookmarks;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The download manager browser's bookmarks screen, as far as its callers use it: a screen whose
 * root view carries its messages (a failed bookmark delete: handlers2 RewardConsumer) and that
 * closes with the picked bookmark as its result (streaming DialogChoiceClickListener).
 */
public class BookmarksActivity extends base.ActivityRef {

    /** The screen's views: the root the snackbars are shown on. */
    public static final class Binding {
        public final View rootView;

        Binding(View rootView) {
            this.rootView = rootView;
        }
    }

    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        binding = new Binding(root);
    }
}
