/*
 * Holds the four views of a profile header for a subclass to bind, and passes 0 to
 * ViewDataBinding, so it reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    /** Layout id placeholder the adapters read before inflating. */
    public static final int DEFAULT_VALUE = 0;
    public final LinearLayout profileRow;
    public final TextView profileSubtitle;

    public final TextView profileTitle;

    public final CircularImageView profileImage;
    /**
     * Assigned once in the static block below, to the same value as DEFAULT_VALUE.
     */
    public static final int layoutResource;

    static {
        layoutResource = 0;
    }

    /**
     * Takes the root view first and the binding component last, reordering them for the superclass
     * call.
     */
    public ProfileHeaderBinding(View root, LinearLayout profileRow, TextView profileTitle, TextView profileSubtitle, CircularImageView profileImage, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.profileImage = profileImage;
        this.profileTitle = profileTitle;
        this.profileSubtitle = profileSubtitle;
        this.profileRow = profileRow;
    }

}
