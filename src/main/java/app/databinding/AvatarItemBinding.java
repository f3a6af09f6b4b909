/*
 * Holds the views of one avatar row and the ProfileState bound to it. The binding logic is left to
 * subclasses through setViewModel. The constructor stores each view it receives. It points
 * avatarItemContainer and avatarItemInfoContainer at the same objects as itemContainer and
 * infoContainer, so either name reaches the one view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import app.profiles.ProfileState;

public abstract class AvatarItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0x0;

    public final LinearLayout actionContainer;

    public final CircularImageView avatarView;

    public final LinearLayout infoContainer;
    /** infoContainer under the name its callers read it as. */
    public final LinearLayout avatarItemInfoContainer;

    public final LinearLayout itemContainer;
    /** itemContainer under the name its callers read it as. */
    public final LinearLayout avatarItemContainer;

    public final TextView titleText;

    public ProfileState mViewModel;

    public AvatarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout itemContainer, LinearLayout infoContainer, CircularImageView avatarView, TextView titleText, LinearLayout actionContainer) {
        // The 1 is the number of observable-field slots that ViewDataBinding reserves for this
        // binding.
        super(bindingComponent, root, 1);
        this.itemContainer = itemContainer;
        this.avatarItemContainer = this.itemContainer;
        this.infoContainer = infoContainer;
        this.avatarItemInfoContainer = this.infoContainer;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.actionContainer = actionContainer;
    }

    public abstract void setViewModel(ProfileState state);

}
