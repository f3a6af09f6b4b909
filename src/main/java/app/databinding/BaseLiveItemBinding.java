/*
 * Abstract base binding for a live list item made of a linear layout, a subtitle and a title text
 * view, and a circular cover image. The constructor stores each view under two field names, so
 * cover and itemImage, layout and itemLayout, subtitle and vipLabel, and title and itemTitle each
 * refer to the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class BaseLiveItemBinding extends androidx.databinding.ViewDataBinding  {


    public static final int ITEM_LAYOUT_ID = 0;
    public BaseLiveItemBinding(View root
        , LinearLayout layout
        , TextView subtitle
        , TextView title
        , CircularImageView cover
        , androidx.databinding.DataBindingComponent bindingComponent
        ) {
        // Passes 0 as the local field count, so the base ViewDataBinding tracks no observable
        // fields for this item.
        super(bindingComponent, root, 0);
        this.cover = cover;
        this.layout = layout;
        this.subtitle = subtitle;
        this.title = title;
        this.itemImage = cover;
        this.itemLayout = layout;
        this.vipLabel = subtitle;
        this.itemTitle = title;
    }
    /** Layout id placeholder the adapters read before inflating. */
    public static final int DEFAULT_VALUE = 0;
    // The same views under the names the live TV adapters read.
    public final CircularImageView itemImage;
    public final LinearLayout itemLayout;
    public final TextView vipLabel;
    public final TextView itemTitle;
    public final CircularImageView cover;
    public final LinearLayout layout;
    public final TextView subtitle;
    public final TextView title;
}
