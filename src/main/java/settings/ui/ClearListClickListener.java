/*
 * Serves two unrelated click targets, told apart by the action code, and casts the target object
 * to the type that code expects. Action 0 needs a SettingsActivity and shows a title-less dialog
 * inflated from the clear_mylist layout; its resume button goes to MultiActionClickListener and
 * its image button to DialogDismissClickListener. Any other code needs an ExpandableHeaderBinding
 * and toggles its expandable content together with its header. A target of the wrong type for the
 * code throws ClassCastException at the cast.
 */
package settings.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.databinding.CodeDialogBinding;
import app.databinding.ExpandableHeaderBinding;
import app.ui.listeners.DialogDismissClickListener;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.streaming.MultiActionClickListener;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ClearListClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClearListClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = (SettingsActivity) this.target;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                CodeDialogBinding codeDialogBinding = (CodeDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.clear_mylist, null, false, null);
                dialog.setContentView(codeDialogBinding.getRoot());
                dialog.setCancelable(true);
                // A transparent window background leaves only the inflated layout visible, and the
                // sizes of -2 are WRAP_CONTENT.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                codeDialogBinding.resume.setOnClickListener(new MultiActionClickListener(1, activity, dialog));
                codeDialogBinding.IMG.setOnClickListener(new DialogDismissClickListener(dialog, 2));
                dialog.show();
                // The sizes are applied after show, over a copy of the attributes taken before it,
                // so the dialog ends up wrapping its content.
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                ExpandableHeaderBinding expandableHeaderBinding = (ExpandableHeaderBinding) this.target;
                ExpandableLayout expandableLayout = expandableHeaderBinding.expandableContent;
                int state = expandableLayout.getState();
                // 2 and 3 are the expanding and expanded states.
                if (state != 2 && state != 3) {
                    // Collapsed or collapsing content opens; expanded or expanding content closes.
                    expandableLayout.setExpanded(true);
                } else {
                    expandableLayout.setExpanded(false);
                }
                ExpansionHeader expansionHeader = expandableHeaderBinding.expansionHeader;
                // The header flips its own expanded flag rather than reading the layout's state,
                // so it matches the content only if both began in the same state.
                expansionHeader.setExpanded(!expansionHeader.expanded, true);
                return;
        }
    }
}
