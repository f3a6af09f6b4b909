/*
 * Declares the abstract binding for an expandable section header. The constructor stores the title
 * text, the two dividers, the ExpandableLayout content and the ExpansionHeader in final fields,
 * and subclasses implement setLabel to bind a label string. It passes 0 observable slots to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.elsator.ui.downloadmanager.ui.customview.ExpansionHeader;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableHeaderBinding extends ViewDataBinding {
    public final ExpandableLayout expandableContent;

    public final ExpansionHeader expansionHeader;

    public final View bottomDivider;

    public final View topDivider;

    public final TextView titleText;

    /**
     * The label string for the header. This class never reads or writes it itself.
     */
    public String label;

    public ExpandableHeaderBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView titleText,
            View topDivider,
            View bottomDivider,
            ExpandableLayout expandableContent,
            ExpansionHeader expansionHeader
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.expandableContent = expandableContent;
        this.expansionHeader = expansionHeader;
    }

    public abstract void setLabel(String label);
}
