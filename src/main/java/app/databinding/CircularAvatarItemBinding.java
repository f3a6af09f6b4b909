/*
 * Holds the four views of an avatar row (round image, title, subtitle and row layout) for its
 * subclass, with no observable fields, since the super call passes a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CircularAvatarItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final CircularImageView avatarView;
    public final LinearLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The binding component comes last here, unlike in the super call, so callers must follow this
     * parameter order.
     */
    public CircularAvatarItemBinding(View root, LinearLayout rootLayout,
                                     TextView titleView, TextView subtitleView, CircularImageView avatarView, DataBindingComponent binding) {
        super(binding, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
    }
}
