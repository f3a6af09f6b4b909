package app.ui.common;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Gives the view an oval outline sized from the circular image's width on both axes, so the
 * outline is a circle anchored at the top-left corner.
 */
public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final CircularImageView circularImage;

    public CircleOutlineProvider(CircularImageView circularImageView) {
        super();
        this.circularImage = circularImageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // A null outline is ignored so nothing is drawn.
        if (outline != null) {
            outline.setOval(0, 0, this.circularImage.getWidth(), this.circularImage.getWidth());
        }
    }
}
