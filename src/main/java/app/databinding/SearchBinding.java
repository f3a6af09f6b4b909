/*
 * Binds a search screen where only the search card's visibility depends on data: the card is
 * VISIBLE while the list state's isEditing field holds true and INVISIBLE otherwise.
 * setListState() stores the state and marks bit 0x2, invalidateAll() marks 0x4, and a change to
 * the observed isEditing field marks 0x1 through onFieldChange(). executeBindings() copies and
 * clears the flags under the lock and recomputes the card whenever any of the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfileState;

public final class SearchBinding extends SearchActivityBinding {
    /** The list state setListState stores and executeBindings reads. */
    public ProfileState mListState;

    /**
     * Maps seven layout ids to binding slots 2 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, so hasPendingBindings() is false until a setter, a field change or
     * invalidateAll() sets a bit.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elsator.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.elsator.R.id.toolbar, 3);
        sViewsWithIds.put(com.elsator.R.id.et_search, 4);
        sViewsWithIds.put(com.elsator.R.id.bt_clear, 5);
        sViewsWithIds.put(com.elsator.R.id.retryPlaylist, 6);
        sViewsWithIds.put(com.elsator.R.id.recyclerView, 7);
        sViewsWithIds.put(com.elsator.R.id.progress_bar, 8);
    }

    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton btClear,
                  ConstraintLayout container, EditText etSearch, CardView searchCard,
                  ProgressBar progressBar, RecyclerView recyclerView, LinearLayout retryLayout,
                  Toolbar toolbar) {
        super(bindingComponent, root, btClear, container, etSearch, searchCard, progressBar,
                recyclerView, retryLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileState listState = mListState;
        long listStateDirtyFlags = dirtyFlags & 0x7L;
        int AndroidViewVisibilityValueInt = 0;

        if (listStateDirtyFlags != 0) {
            androidx.databinding.ObservableField listStateIsEditing;
            // A null list state leaves the field null, which reads as false, so the card becomes
            // INVISIBLE.
            if (listState != null) {
                listStateIsEditing = listState.isEditing;
            } else {
                listStateIsEditing = null;
            }
            // Registers local field 0 again on every pass, so a later change to isEditing reaches
            // onFieldChange() with id 0.
            updateRegistration(0, listStateIsEditing);
            // The field's value is cast to Boolean; safeUnbox turns a null value into false.
            boolean listStateEditingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listStateIsEditing != null ? (Boolean) listStateIsEditing.get() : null);
            if (listStateDirtyFlags != 0) {
                dirtyFlags |= listStateEditingBoolean ? 0x10L : 0x8L;
            }
            // The visibility starts at 0 (VISIBLE) and changes only when not editing.
            if (!listStateEditingBoolean) {
                AndroidViewVisibilityValueInt = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.searchCard.setVisibility(AndroidViewVisibilityValueInt);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4 alone; the 0x7 mask still counts it as dirty, so the
            // card is recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onchangeListStateIsEditing((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onchangeListStateIsEditing(androidx.databinding.ObservableField ListStateIsEditing, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setListState(ProfileState listState) {
        this.mListState = listState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 3, then requests the rebind that applies the new state.
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * No variable id is accepted; every call returns false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
