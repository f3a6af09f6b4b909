/*
 * Shows a confirmation dialog when the clear button of the home screen's continue-watching row is
 * tapped. The dialog is built from the clear_mylist layout with no title bar and a transparent
 * background. Its confirm button runs ActionClickListener3 kind 1 with the fragment and this
 * dialog, and its close button dismisses it.
 */
package app.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import dialogs.DialogFactory;
import windows.WindowUtils;

import com.elsator.R;

import app.ui.callbacks.ActionClickListener3;
import app.ui.home.HomeFragment;

/**
 * The clear button of Home's continue-watching row: asks in the same dialog the settings screen's
 * clear uses; its confirm clears the watch history (ActionClickListener3 kind 1).
 */
public final class ClearHistoryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ClearHistoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        DialogFactory.prepare(dialog, Window.FEATURE_NO_TITLE, R.layout.clear_mylist, true).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        WindowUtils.copyAttributes(dialog, params);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener3(1, fragment, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The wrap-content size is applied after show(), so it is set on the window the dialog now
        // shows.
        dialog.getWindow().setAttributes(params);
    }
}
