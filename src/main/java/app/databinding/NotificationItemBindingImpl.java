/*
 * Supplies a notification-row binding with no bound data. The one dirty bit set by invalidateAll()
 * is cleared by executeBindings() without updating any view, and hasPendingBindings() reports
 * whether that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elsator.R;

public final class NotificationItemBindingImpl extends NotificationItemBinding {
   public static final SparseIntArray VIEW_IDS;
   public long mDirtyFlags;

   static {
      // The table is built in a local, published to VIEW_IDS before it is filled, and then maps
      // seven view ids to slots 1 through 7.
      SparseIntArray ids = new SparseIntArray();
      VIEW_IDS = ids;
      ids.put(R.id.rootLayout, 1);
      VIEW_IDS.put(R.id.userProfile, 2);
      VIEW_IDS.put(R.id.thumbnailImageView, 3);
      VIEW_IDS.put(R.id.type, 4);
      VIEW_IDS.put(R.id.titleTextView, 5);
      VIEW_IDS.put(R.id.overviewTextView, 6);
      VIEW_IDS.put(R.id.notificationTimeAgo, 7);
   }

   /**
    * The caller chooses the local-field count and it is passed straight through; nothing in this
    * class registers observables.
    */
   public NotificationItemBindingImpl(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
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
         // The only flag in use; executeBindings() clears it without any view update.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observables, every change notification is reported as not handled.
      return false;
   }
   @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
