/*
 * Base for the download list binding: stores the recycler view, the empty-state layout and four
 * text views exactly as the subclass passes them, and registers zero observed fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

public abstract class DownloadListBindingBase extends androidx.databinding.ViewDataBinding {
  public final EmptyRecyclerView recyclerView;

  public final LinearLayout emptyView;

  public final TextView completedTitle;

  public final TextView queueTitle;

  public final TextView completedMessage;

  public final TextView queueMessage;

  public DownloadListBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      EmptyRecyclerView recyclerView, LinearLayout emptyView, TextView completedTitle,
      TextView queueTitle, TextView completedMessage, TextView queueMessage) {
    super(_bindingComponent, _root, 0);
    // Each view is stored as given with no null check, so a null slot fails only when that view is
    // first used.
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.completedTitle = completedTitle;
    this.queueTitle = queueTitle;
    this.completedMessage = completedMessage;
    this.queueMessage = queueMessage;
  }
}
