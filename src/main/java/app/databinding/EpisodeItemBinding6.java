/*
 * Binds an episode row and shows or hides its cover button from the episode's buttonVisible
 * observable. Registration slot 0 watches the HomeViewModel2 episode and slot 1 its buttonVisible
 * field. A change to either ORs a bit into dirtyFlags, and executeBindings() later applies the new
 * visibility. setEpisode() swaps the observed episode, marks it dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.R;

import app.util2.HomeViewModel2;

public final class EpisodeItemBinding6 extends EpisodeItemBinding5 {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.cardView, 2);
    VIEW_ID_MAP.put(R.id.epcover, 3);
    VIEW_ID_MAP.put(R.id.episodewatched, 4);
    VIEW_ID_MAP.put(R.id.resume_progress_bar, 5);
    VIEW_ID_MAP.put(R.id.miniPlay, 6);
    VIEW_ID_MAP.put(R.id.eptitle, 7);
    VIEW_ID_MAP.put(R.id.timeRemaning, 8);
    VIEW_ID_MAP.put(R.id.epoverview, 9);
  }

  // dirty flag: 0x1 episode, 0x2 buttonVisible, 0x4 full rebind
  public long dirtyFlags;

  public EpisodeItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout cardView,
      ImageButton coverButton, ConstraintLayout contentLayout, ImageView coverImage,
      ImageView watchedImage, TextView overviewText, TextView titleText, ImageButton playButton,
      ProgressBar progressBar, TextView timeRemainingText) {
    super(bindingComponent, root, cardView, coverButton, contentLayout, coverImage, watchedImage,
        overviewText, titleText, playButton, progressBar, timeRemainingText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: 0 for the episode, 1 for buttonVisible. Only fieldId
    // 0 sets a bit and returns true; any other id or slot returns false.
    switch (localFieldId) {
        case 0 :
            HomeViewModel2 changedEpisode = (HomeViewModel2) object;
            return onChangeEpisode(fieldId);
        case 1 :
            androidx.databinding.ObservableField changedData = (androidx.databinding.ObservableField) object;
            if (fieldId == 0) {
              synchronized(this) {
                  dirtyFlags |= 0x2L;
              }
              return true;
            }
            return false;
    }
    return false;
  }

  public final boolean onChangeEpisode(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setEpisode(app.util2.HomeViewModel2 Episode) {
    // Moves the slot-0 listener to the new episode, so changes to the previous one no longer mark
    // this row dirty.
    updateRegistration(0, Episode);
    this.episode = Episode;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and reset under the lock, so a change that arrives during binding sets
    // a fresh bit and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    HomeViewModel2 Episode = this.episode;
    androidx.databinding.ObservableField dataValue = null;
    Boolean dataValueDataValue = null;
    int dataValueDataViewVISIBLEViewGONE = 0;
    boolean dataDataValue = false;

    // 0x7 covers the episode, buttonVisible and full-rebind bits, so any of them recomputes the
    // visibility.
    if ((dirtyFlags & 0x7L) != 0) {

            if (Episode != null) {
                // read Episode.buttonVisible
                dataValue = Episode.buttonVisible;
            }
        // Re-registering on every pass keeps slot 1 on the current episode's buttonVisible object,
        // even after the episode is replaced.
        updateRegistration(1, dataValue);

        if (dataValue != null) {
            // read Episode.buttonVisible.value
            dataValueDataValue = (Boolean) dataValue.get();
        }

        // safeUnbox turns a null Boolean into false, so a missing value hides the button; for
        // example, a null episode gives a null dataValue and a null value, which yields GONE.
        dataDataValue = androidx.databinding.ViewDataBinding.safeUnbox(dataValueDataValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(dataDataValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        dataValueDataViewVISIBLEViewGONE = ((dataDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.coverButton.setVisibility(dataValueDataViewVISIBLEViewGONE);
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
