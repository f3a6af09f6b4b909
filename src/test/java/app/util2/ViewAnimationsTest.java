/*
 * Checks ViewAnimations by its visible effects under Robolectric's paused main looper. The tests
 * read view properties right after a call, then advance the looper by set times so the animations
 * can run. They cover the enter animation with its second argument (a position or -1) and its
 * third (a kind that picks the effect), plus collapseAndHide on a view that has been measured and
 * laid out.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationsTest {

    private View itemView() {
        return new View(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listItemSlidesUpAndFadesInAfterItsPositionsDelay() {
        View view = itemView();
        ViewAnimations.animateEnter(view, 1, 1);
        // Kind 1 first places the view 500 px lower and transparent, and nothing moves until the
        // looper runs.
        assertEquals(500.0f, view.getTranslationY(), 0.01f);
        assertEquals(0.0f, view.getAlpha(), 0.01f);
        // Within 450 ms the fade, after the delay for position 1, has reached full opacity.
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertEquals(1.0f, view.getAlpha(), 0.01f);
        // The slide takes longer than the fade: only after a further 300 ms, 750 ms in all, is the
        // view back at translation 0.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0.0f, view.getTranslationY(), 0.01f);
    }

    @Test
    public void otherKindsEnterFromTheirSideAndUnknownKindsStayPut() {
        View left = itemView();
        // With kind 3 the view starts 400 px to the left, and position -1 still gives a defined
        // start.
        ViewAnimations.animateEnter(left, -1, 3);
        assertEquals(-400.0f, left.getTranslationX(), 0.01f);
        View faded = itemView();
        ViewAnimations.animateEnter(faded, 0, 2);
        // Two seconds are enough for both animations started above to finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0.0f, left.getTranslationX(), 0.01f);
        assertEquals(1.0f, faded.getAlpha(), 0.01f);
        View other = itemView();
        // Kind 9 has no effect: the view stays opaque and in place, even before the looper runs.
        ViewAnimations.animateEnter(other, 0, 9);
        assertEquals(1.0f, other.getAlpha(), 0.01f);
        assertEquals(0.0f, other.getTranslationY(), 0.01f);
    }

    @Test
    public void collapseShrinksTheMeasuredViewAndHidesItAtTheEnd() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = itemView();
        // The view gets a fixed 100x200 size, and the parent is measured and laid out before the
        // collapse so that it starts from a real height.
        parent.addView(view, new FrameLayout.LayoutParams(100, 200));
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 200);
        ViewAnimations.collapseAndHide(view);
        // The view stays visible right after the call; hiding happens only at the animation's end.
        assertEquals(View.VISIBLE, view.getVisibility());
        // Forty 16 ms steps, 640 ms in all, each followed by a new measure and layout so the
        // shrinking height is applied frame by frame.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, 100, 200);
        }
        assertEquals(View.GONE, view.getVisibility());
    }
}
