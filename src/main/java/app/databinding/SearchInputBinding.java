/*
 * Two-way binds a browser input field to a BrowserViewModel. The model's inputText is copied into
 * the edit text, edits flow back through an InverseBindingListener, and a clear icon is shown only
 * while the model's hasInput is true. setPresenter, invalidateAll and onFieldChange set dirty
 * bits. executeBindings reads those bits once, re-registers the observables they touch and updates
 * only the views they affect. The views may be spread over several roots, and bindViews merges
 * them into three slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchInputBinding extends BrowserInputBindingBase {
   // Dirty bits: 1 hasInput, 2 inputText, 4 presenter, 8 full rebind.
   public long dirtyFlags;
   public final ImageView mboundView1;
   /**
    * Once installed as the edit text's watcher, this copies the field's text into
    * presenter.inputText on each change; with no presenter, or a null inputText, the edit is
    * dropped.
    */
   public final InverseBindingListener searchpresenterInputTextEt;
   /** The bound model (setPresenter). */
   public BrowserViewModel presenter;

   public SearchInputBinding(DataBindingComponent bindingComponent, View[] roots) {
      // At least one root is required, because roots[0] becomes the binding's root.
      this(bindingComponent, roots, bindViews(bindingComponent, roots));
   }

   private SearchInputBinding(DataBindingComponent bindingComponent, View[] roots, Object[] views) {
      super(bindingComponent, roots[0], (FixHintTextInputEditText)views[2], (TextInputLayout)views[1]);
      this.searchpresenterInputTextEt = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(SearchInputBinding.this.input);
            BrowserViewModel presenter = SearchInputBinding.this.presenter;
            if (presenter != null) {
               ObservableField<String> inputText = presenter.inputText;
               if (inputText != null) {
                  inputText.set(text);
               }
            }

         }
      };
      // All bits are set until invalidateAll at the end of this constructor narrows them to 8.
      this.dirtyFlags = -1L;
      ((FixHintTextInputEditText)this.input).setTag((Object)null);
      ((TextInputLayout)this.inputLayout).setTag((Object)null);
      ImageView clearIcon = (ImageView)views[0];
      this.mboundView1 = clearIcon;
      clearIcon.setTag((Object)null);
      // Every root is tagged with this binding, because the bound views can live under any of
      // them.
      for (View root : roots) {
         root.setTag(R.id.dataBinding, this);
      }

      this.invalidateAll();
   }

   private static Object[] bindViews(DataBindingComponent bindingComponent, View[] roots) {
      Object[] views = new Object[3];

      // Later roots win: if two roots fill the same slot, the last one's view is kept. A slot that
      // no root fills stays null and then fails at the setTag calls in the constructor.
      for(int index = 0; index < roots.length; ++index) {
         fillSlots(views, mapBindings(bindingComponent, roots[index], 3, null, null));
      }

      return views;
   }

   /** Keeps the views one root holds in the shared slots. */
   private static void fillSlots(Object[] views, Object[] found) {
      for (int slot = 0; slot < views.length; slot++) {
         if (found[slot] != null) {
            views[slot] = found[slot];
         }
      }
   }

   public final boolean onChangeEnabledField(int fieldId) {
      // Field id 0 stands for a whole-object change, which is what ObservableBoolean.set reports;
      // any other id is ignored.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BrowserViewModel presenter = this.presenter;
      String inputText = null;
      int clearVisibility = 0;
      // Mask 15 matches any bit, 13 matches hasInput, presenter or full rebind, and 14 matches
      // inputText, presenter or full rebind. For example, setPresenter sets 4, which matches both
      // masks, so both observables are re-registered and both views update; a hasInput change sets
      // only 1, so only the icon's visibility is updated.
      if ((15L & dirty) != 0L) {
         if ((13L & dirty) != 0L) {
            ObservableBoolean hasInput;
            if (presenter != null) {
               hasInput = presenter.hasInput;
            } else {
               hasInput = null;
            }

            // Registers hasInput as local field 0, so its changes reach onFieldChange with that
            // id; passing null drops any earlier registration, as happens when the presenter is
            // null.
            this.updateRegistration(0, hasInput);
            boolean hasInputValue;
            if (hasInput != null) {
               hasInputValue = hasInput.get();
            } else {
               hasInputValue = false;
            }

            // Bits 32 and 16 mark only the local copy; the stored flags stay at 0.
            if ((13L & dirty) != 0L) {
               if (hasInputValue) {
                  dirty |= 32L;
               } else {
                  dirty |= 16L;
               }
            }

            if (!hasInputValue) {
               // 8 is View.GONE and the default 0 is View.VISIBLE, so a null presenter or a false
               // hasInput hides the icon.
               clearVisibility = 8;
            }
         }

         if ((14L & dirty) != 0L) {
            ObservableField<String> inputTextField;
            if (presenter != null) {
               inputTextField = presenter.inputText;
            } else {
               inputTextField = null;
            }

            this.updateRegistration(1, inputTextField);
            if (inputTextField != null) {
               inputText = inputTextField.get();
            }
         }
      }

      if ((14L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.input, inputText);
      }

      if ((dirty & 8L) != 0L) {
         // The watcher is installed only on a full rebind (bit 8), not on each text or presenter
         // change.
         TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.searchpresenterInputTextEt);
      }

      if ((dirty & 13L) != 0L) {
         this.mboundView1.setVisibility(clearVisibility);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0: {
         ObservableBoolean hasInput = (ObservableBoolean)object;
         return this.onChangeEnabledField(fieldId);
      }
      case 1: {
         ObservableField inputText = (ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }

            return true;
         }

         return false;
      }
      default:
         return false;
      }
   }

   @Override
   public final void setPresenter(BrowserViewModel presenter) {
      this.presenter = presenter;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      // 30 is the id that setVariable matches, so listeners of this binding learn of the new
      // presenter; the rebind that follows registers the new presenter's observables.
      this.notifyPropertyChanged(30);
      this.requestRebind();
   }

   /** The layout's one variable is the presenter, whose property id is 30 (as setPresenter notifies). */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (variableId == 30) {
         setPresenter((BrowserViewModel) variable);
         return true;
      }
      return false;
   }
}
