package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding with no variables; the single flag marks a pending rebind.
 */
public final class MovieCertificationBindingImpl extends HeaderItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elsator.R.PlayerViewIds.viewMovieCertification, 1);
    }
    public long mDirtyFlags;

    public MovieCertificationBindingImpl(f1.f_2 bindingComponent, View root, LinearLayout certificationLayout,
            TextView certificationText) {
        super(bindingComponent, root, certificationLayout, certificationText);
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Set before p() so the scheduled pass sees pending work.
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No observed fields exist, so every notification is ignored.
        return false;
    }

    @Override
    public final void f() {
        synchronized(this) {
            // Clearing under the lock keeps i() consistent with k() on other threads.
            mDirtyFlags = 0;
        }
    }
}
