/*
 * Binding for a user profile layout that reuses MovieGridBinding's view fields and controls one
 * thing: the visibility of layoutSubtitle. VIEW_IDS lists sixteen profile ids at slots 2 to 17.
 * Dirty bits 1, 2 and 4 (mask 7) all lead executeBindings to hide layoutSubtitle. Bit 1 comes from
 * onFieldChange on local field 0, and bit 4 from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.elsator.R;
import com.elsator.util.GridItemImageView;

public final class UserProfileBinding extends MovieGridBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.elsator.R.id.userAvatar, 2);
        VIEW_IDS.put(R.id.user_profile_name, 3);
        VIEW_IDS.put(R.id.user_profile_email, 4);
        VIEW_IDS.put(R.id.NavigationTabLayout, 5);
        VIEW_IDS.put(R.id.verified, 6);
        VIEW_IDS.put(R.id.verifiedImg, 7);
        VIEW_IDS.put(R.id.user_profile_edit, 8);
        VIEW_IDS.put(R.id.deleteAccount, 9);
        VIEW_IDS.put(R.id.logout, 10);
        VIEW_IDS.put(R.id.user_subscribed_btn, 11);
        VIEW_IDS.put(R.id.btn_support, 12);
        VIEW_IDS.put(R.id.btn_login, 13);
        VIEW_IDS.put(R.id.footer_facebook, 14);
        VIEW_IDS.put(R.id.footer_twitter, 15);
        VIEW_IDS.put(R.id.footer_instagram, 16);
        VIEW_IDS.put(R.id.footer_telegram, 17);
    }

    /**
     * Defaults to 0, so hasPendingBindings stays false until invalidateAll or a field change sets
     * a bit.
     */
    public long mDirtyFlags;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root, LinearLayout layoutPoster, LinearLayout layoutTitle, LinearLayout layoutSubtitle, LinearLayout layoutActions, LinearLayout layoutBadges, ImageButton playButton, ImageButton downloadButton, ImageButton shareButton, ImageButton moreButton, LinearLayout layoutInfo, GridItemImageView posterImage, LinearLayout layoutRating, TextView ratingText, TextView titleText, LinearLayout layoutProgress, LinearLayout thumbnailImage, GridItemImageView logoImage) {
        super(bindingComponent, root, layoutPoster, layoutTitle, layoutSubtitle, layoutActions, layoutBadges, playButton, downloadButton, shareButton, moreButton, layoutInfo, posterImage, layoutRating, ratingText, titleText, layoutProgress, thumbnailImage, logoImage);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int visibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No observable is bound here, so the subtitle row is always hidden
        if ((dirtyFlags & 7L) != 0) {
            // Registering null on local field 0 removes any listener kept from an earlier pass.
            updateRegistration(0, (ObservableField<Boolean>) null);
            dirtyFlags |= 8L;
            visibility = 8;
        }
        if ((dirtyFlags & 7L) != 0) {
            // With mask 7, each of bits 1, 2 and 4 reaches this line: invalidateAll sets 4, 4 & 7
            // = 4, so the row is set to 8 (View.GONE).
            this.layoutSubtitle.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls inside mask 7, so every full invalidation hides the subtitle row again.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets bit 1 and returns true; every other pair returns
        // false and leaves the flags as they are.
        if (localFieldId == 0) {
            ObservableField<Boolean> varObj = (ObservableField<Boolean>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
