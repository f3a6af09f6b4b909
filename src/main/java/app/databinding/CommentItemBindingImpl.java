/*
 * Provides a concrete comment-row binding that holds no variables, so no view is ever updated from
 * data. Its single dirty flag moves between invalidateAll(), which sets it to 1 and requests a
 * rebind, and executeBindings(), which resets it to 0. hasPendingBindings() reads it between those
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.elsator.R;

public final class CommentItemBindingImpl extends CommentItemBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Eight layout ids map to slots 1 through 8; the table is filled when the class loads.
      VIEW_IDS.put(R.id.card_view_category_status, 1);
      VIEW_IDS.put(R.id.userProfile, 2);
      VIEW_IDS.put(R.id.userImg, 3);
      VIEW_IDS.put(R.id.text_view_name_item_comment, 4);
      VIEW_IDS.put(R.id.time_report, 5);
      VIEW_IDS.put(R.id.text_view_time_item_comment, 6);
      VIEW_IDS.put(R.id.more_comment_options, 7);
      VIEW_IDS.put(R.id.text_view_content_item_comment, 8);
   }

   public CommentItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, ImageView userImage, RelativeLayout commentLayout, TextView contentText, TextView nameText, TextView timeText, CircularImageView userAvatar) {
      super(component, root, userImage, commentLayout, contentText, nameText, timeText, userAvatar);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // No view is touched; clearing the flag is the whole pass, and afterwards
         // hasPendingBindings() returns false.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning instead of OR-ing is enough because bit 1 is the only flag this class sets.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is registered, so any change notification is reported as not handled.
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
