/*
 * Closes the dialog given at construction when the clicked view fires, as with the close button of
 * the genre dialog.
 */
package com.elsator.ui.search;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    int flag = DiscoverStyleAdapter.MainViewHolder.flag;
    this.dialog.dismiss();
  }
}
