/*
 * Abstract holder for a layout with a circular avatar image, a name text and a linear root, stored
 * from the constructor for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CircularAvatarBinding extends ViewDataBinding {

    public static final int sNoId = 0;

    public final com.mikhaellopez.circularimageview.CircularImageView avatarImage;

    public final TextView nameText;

    public final LinearLayout rootLayout;

    public CircularAvatarBinding(View root, LinearLayout rootLayout, TextView nameText, CircularImageView avatarImage, DataBindingComponent bindingComponent) {
        // Zero local observable fields, so no change callbacks are tracked at this level.
        super(bindingComponent,  root,0);
        this.avatarImage=avatarImage;
        this.nameText=nameText;
        this.rootLayout=rootLayout;

    }


}
