/*
 * Binds a download detail form through bit flags. Field changes from three observed local fields
 * OR bits into dirtyFlags, and invalidateAll sets the full-rebind bit 0x40000. executeBindings
 * then snapshots and clears the bits, derives visibilities and texts, and writes only the views
 * whose mask meets those bits. The values written are constants or resource strings: many views
 * are set to 8 (View.GONE), inputs are set to null, checkboxes are unchecked and two labels may
 * get the not_available string. Click callbacks and inverse listeners are attached only in a pass
 * carrying 0x40000, and every access to dirtyFlags is made under synchronized (this).
 */
package app.databinding;

import android.content.Context;
import android.text.format.Formatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickCallback;
import app.state.ObservableObject;
import app.state.ObservableParams;
import app.util.FormatUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

import java.text.DateFormat;
import java.util.Date;

public final class DownloadDetailBinding extends LoginFormBinding2 implements ClickCallback.Listener {

    /**
     * Maps seven layout ids to slots 25 through 31 of the 32-slot array filled by mapBindings; the
     * constructor reads none of those slots.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Inverse listeners, one per editable view: the four text listeners read their view's text
     * through getTextString, and the two checked listeners read isChecked. executeBindings
     * attaches all six only when 0x40000 is set.
     */
    public final InverseBindingListener clearFirstListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextViewBindingAdapter.getTextString(formFieldOne);
        }
    };
    public final InverseBindingListener clearSecondListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextViewBindingAdapter.getTextString(formFieldTwo);
        }
    };
    public final InverseBindingListener clearThirdListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextViewBindingAdapter.getTextString(formInputTwo);
        }
    };
    public final InverseBindingListener clearFourthListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextViewBindingAdapter.getTextString(formInputThree);
        }
    };
    public final InverseBindingListener checkedListenerA = new InverseBindingListener() {
        @Override
        public final void onChange() {
            formCheckOne.isChecked();
        }
    };
    public final InverseBindingListener checkedListenerB = new InverseBindingListener() {
        @Override
        public final void onChange() {
            formCheckTwo.isChecked();
        }
    };
    /**
     * The -1L initializer sets every bit, but the constructor's final invalidateAll overwrites it
     * with 0x40000. Bits 0x1 through 0x20000 come from field changes routed through n, and 0x40000
     * means a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Containers from slots 16 and 20; executeBindings always gives both the same
     * layoutVisibility.
     */
    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    /**
     * Built in the constructor with this binding as listener and ids 2 and 1; a full rebind
     * attaches callbackOne to formButtonOne and callbackTwo to formButtonTwo.
     */
    public final ClickCallback callbackTwo;
    public final ClickCallback callbackOne;

    static {
        viewIdToIndex.put(R.id.layout_link, 25);
        viewIdToIndex.put(R.id.layout_name, 26);
        viewIdToIndex.put(R.id.layout_description, 27);
        viewIdToIndex.put(R.id.layout_save_path, 28);
        viewIdToIndex.put(R.id.folder_chooser_button, 29);
        viewIdToIndex.put(R.id.checksum_title, 30);
        viewIdToIndex.put(R.id.layout_checksum, 31);
    }

    /**
     * mapBindings walks root and fills 32 slots, placing the ids listed in viewIdToIndex at slots
     * 25 to 31; the private constructor then casts the slots it needs.
     */
    public DownloadDetailBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 32, null, viewIdToIndex));
    }

    private DownloadDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout. If a view moves or
        // changes type, construction fails with ClassCastException.
        super(component, root, (MaterialButton) bindings[17], (MaterialButton) bindings[21], (FixHintTextInputEditText) bindings[14], (ImageButton) bindings[15], (LinearLayout) bindings[2], (TextView) bindings[13], (TextInputEditText) bindings[6], (TextView) bindings[11], (TextView) bindings[8], (ContentLoadingProgressBar) bindings[1], (TextInputEditText) bindings[3], (TextView) bindings[19], (ContentLoadingProgressBar) bindings[18], (TextInputEditText) bindings[5], (TextView) bindings[12], (CheckBox) bindings[10], (TextInputEditText) bindings[7], (TextView) bindings[23], (ContentLoadingProgressBar) bindings[22], (CheckBox) bindings[9], (ImageButton) bindings[4], (TextView) bindings[24]);

        // Tags are cleared on every mapped view once the views have been located, so no layout tag
        // stays on them.
        this.formButtonOne.setTag(null);

        this.formButtonTwo.setTag(null);

        this.formFieldOne.setTag(null);

        this.formIconButtonOne.setTag(null);

        this.formRow.setTag(null);

        this.formLabelOne.setTag(null);

        this.formFieldTwo.setTag(null);

        this.formLabelTwo.setTag(null);

        this.formLabelThree.setTag(null);

        this.formProgressOne.setTag(null);

        this.formInputTwo.setTag(null);

        ((NestedScrollView) bindings[0]).setTag(null);

        // Slot 0, the NestedScrollView root, is only untagged. Slots 16 and 20 are the two
        // containers this class keeps in its own fields.
        this.layoutOne = (LinearLayout) bindings[16];

        this.layoutOne.setTag(null);

        this.layoutTwo = (LinearLayout) bindings[20];

        this.layoutTwo.setTag(null);

        this.formLabelFour.setTag(null);

        this.formProgressTwo.setTag(null);

        this.formInputThree.setTag(null);

        this.formLabelFive.setTag(null);

        this.formCheckOne.setTag(null);

        this.formInputFour.setTag(null);

        this.formLabelSix.setTag(null);

        this.formProgressThree.setTag(null);

        this.formCheckTwo.setTag(null);

        this.formIconButtonTwo.setTag(null);

        this.formLabelSeven.setTag(null);

        // Links root to this binding, so the binding can be found from its root view.
        setRootTag(root);

        // Both callbacks must exist before invalidateAll, because the first pass carries 0x40000
        // and attaches them.
        this.callbackTwo = new ClickCallback(this, 2);
        this.callbackOne = new ClickCallback(this, 1);
        // Schedules the first full pass; hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    /**
     * ClickCallback listener method. The body is empty, so neither id 1 nor id 2 changes any state
     * here.
     */
    @Override
    public final void onCallback(int sourceId) {
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets its bit in the cleared field and is handled by the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int rowVisibility = 0;
        int iconButtonVisibility;
        int labelFourUnavailable;
        int labelSixUnavailable;
        String downloadedText;
        int labelFourVisibility;
        int buttonOneVisibility;
        int progressTwoVisibility;
        int buttonTwoVisibility;
        int labelSixVisibility;
        int progressThreeVisibility;
        String labelFiveText;
        // 0x7ffff covers bits 0 through 18, which includes every bit that n or invalidateAll can
        // set. With none of them set, the outer else leaves each value at 0 (VISIBLE) or null.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            // Bit 0x1, 0x8 or 0x40000 makes iconButtonVisibility GONE; otherwise it is VISIBLE.
            if ((dirtyFlags & 0x40009L) != 0L) {
                t(0, null);
                if ((dirtyFlags & 0x40009L) != 0L) {
                    // This bit and the other high bits ORed below sit above every mask this method
                    // tests later, so they never change which views are written.
                    dirtyFlags |= 0x80000L;
                }
                iconButtonVisibility = 8;
            } else {
                iconButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x403faL) != 0L) {
                t(1, null);
            }
            // 0x7fc0c joins 0x40000, 0x4, 0x8 and the ObservableObject bits 0x400 through 0x20000.
            // Each nested test below uses one of those object bits together with 0xc and 0x40000.
            if ((dirtyFlags & 0x7fc0cL) != 0L) {
                t(2, null);
                // Object field 12 (0x8000) or a full rebind marks label four as unavailable, so it
                // gets the not_available text.
                if ((dirtyFlags & 0x4800cL) != 0L) {
                    if ((dirtyFlags & 0x4800cL) != 0L) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    labelFourUnavailable = 1;
                } else {
                    labelFourUnavailable = 0;
                }
                // Object field 13 (0x4000) or a full rebind hides formButtonOne.
                // progressTwoVisibility and labelFourVisibility copy that same value.
                if ((dirtyFlags & 0x4400cL) != 0L) {
                    if ((dirtyFlags & 0x4400cL) != 0L) {
                        dirtyFlags |= 0x8000000L;
                    }
                    if ((dirtyFlags & 0x4400cL) != 0L) {
                        dirtyFlags |= 0x200000000L;
                    }
                    if ((dirtyFlags & 0x4400cL) != 0L) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    buttonOneVisibility = 8;
                } else {
                    buttonOneVisibility = 0;
                }
                progressTwoVisibility = buttonOneVisibility;
                // Object field 23 (0x20000) or a full rebind marks label six as unavailable.
                if ((dirtyFlags & 0x6000cL) != 0L) {
                    if ((dirtyFlags & 0x6000cL) != 0L) {
                        dirtyFlags |= 0x40000000L;
                    }
                    labelSixUnavailable = 1;
                } else {
                    labelSixUnavailable = 0;
                }
                // Object field 24 (0x10000) or a full rebind hides formButtonTwo, label six and
                // progress three, all through labelSixVisibility.
                if ((dirtyFlags & 0x5000cL) != 0L) {
                    if ((dirtyFlags & 0x5000cL) != 0L) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    if ((dirtyFlags & 0x5000cL) != 0L) {
                        dirtyFlags |= 0x80000000L;
                    }
                    if ((dirtyFlags & 0x5000cL) != 0L) {
                        dirtyFlags |= 0x200000L;
                    }
                    labelSixVisibility = 8;
                } else {
                    labelSixVisibility = 0;
                }
                progressThreeVisibility = labelSixVisibility;
                // 0x4240c is 0x4040c plus field 9 (0x2000). Field 9 alone rewrites only
                // formLabelTwo, while field 8 (0x400) also hides the row and sets label five to
                // "0".
                if ((dirtyFlags & 0x4240cL) != 0L) {
                    if ((dirtyFlags & 0x4040cL) != 0L) {
                        if ((dirtyFlags & 0x4040cL) != 0L) {
                            dirtyFlags |= 0x4001000000L;
                        }
                        if ((dirtyFlags & 0x4040cL) != 0L) {
                            dirtyFlags |= 0x20000000000L;
                        }
                        labelFiveText = String.valueOf(0);
                        rowVisibility = 8;
                    } else {
                        rowVisibility = 0;
                        labelFiveText = null;
                    }
                    // detail_downloaded_format is filled with two sizes formatted from 0 bytes and
                    // the Integer 0. If its conversions do not fit two strings followed by an
                    // integer, String.format throws.
                    Context context = e.getContext();
                    downloadedText = String.format(formLabelTwo.getResources()
                                    .getString(R.string.detail_downloaded_format),
                            Formatter.formatFileSize(context, 0L), Formatter.formatFileSize(context, 0L),
                            Integer.valueOf(0));
                    labelFourVisibility = buttonOneVisibility;
                    buttonTwoVisibility = labelSixVisibility;
                } else {
                    downloadedText = null;
                    labelFourVisibility = buttonOneVisibility;
                    buttonTwoVisibility = labelSixVisibility;
                    labelFiveText = null;
                }
            } else {
                // When no bit of 0x7fc0c is set, these values stay VISIBLE or null. Every write
                // block that reads them has a mask inside 0x7fc0c, so those blocks are skipped
                // too.
                labelFourVisibility = 0;
                buttonOneVisibility = 0;
                progressTwoVisibility = 0;
                buttonTwoVisibility = 0;
                labelSixVisibility = 0;
                labelFourUnavailable = 0;
                labelSixUnavailable = 0;
                downloadedText = null;
                progressThreeVisibility = 0;
                labelFiveText = null;
            }
        } else {
            iconButtonVisibility = 0;
            labelFourVisibility = 0;
            buttonOneVisibility = 0;
            progressTwoVisibility = 0;
            buttonTwoVisibility = 0;
            labelSixVisibility = 0;
            labelFourUnavailable = 0;
            labelSixUnavailable = 0;
            downloadedText = null;
            progressThreeVisibility = 0;
            labelFiveText = null;
        }
        String labelSixText;
        // Label six gets not_available only when field 23 or a full rebind has set
        // labelSixUnavailable; otherwise the value is null.
        if ((dirtyFlags & 0x6000cL) != 0L && labelSixUnavailable != 0) {
            labelSixText = formLabelSix.getResources().getString(R.string.not_available);
        } else {
            labelSixText = null;
        }
        String labelFourText = (dirtyFlags & 0x4800cL) != 0L && labelFourUnavailable != 0
                ? formLabelFour.getResources().getString(R.string.not_available) : null;
        int layoutVisibility;
        // Uses the same mask as the row and label five; a full rebind or object field 8 hides both
        // containers.
        if ((dirtyFlags & 0x4040cL) != 0L) {
            if ((dirtyFlags & 0x4040cL) != 0L) {
                dirtyFlags |= 0x2000000L;
            }
            layoutVisibility = 8;
        } else {
            layoutVisibility = 0;
        }
        // listeners are attached only on a full rebind
        if ((dirtyFlags & 0x40000L) != 0L) {
            // n and its helpers never set 0x40000, so these listeners are attached once per
            // invalidateAll and never by a field change.
            this.formButtonOne.setOnClickListener(callbackOne);
            this.formButtonTwo.setOnClickListener(callbackTwo);
            TextViewBindingAdapter.c(this.formFieldOne, clearFirstListener);
            TextViewBindingAdapter.c(this.formFieldTwo, clearSecondListener);
            TextViewBindingAdapter.c(this.formInputTwo, clearThirdListener);
            TextViewBindingAdapter.c(this.formInputThree, clearFourthListener);
            // Null is passed as the checked-change listener, so only the inverse listener is
            // registered.
            CompoundButtonBindingAdapter.setListeners(this.formCheckOne, null, checkedListenerA);
            CompoundButtonBindingAdapter.setListeners(this.formCheckTwo, null, checkedListenerB);
        }
        // Each write block tests the mask its values were derived under, so a view is only written
        // in a pass that recomputed its value.
        if ((dirtyFlags & 0x4400cL) != 0L) {
            this.formButtonOne.setVisibility(buttonOneVisibility);
            this.formLabelFour.setVisibility(labelFourVisibility);
            this.formProgressTwo.setVisibility(progressTwoVisibility);
        }
        if ((dirtyFlags & 0x5000cL) != 0L) {
            this.formButtonTwo.setVisibility(buttonTwoVisibility);
            this.formLabelSix.setVisibility(labelSixVisibility);
            this.formProgressThree.setVisibility(progressThreeVisibility);
        }
        // Clears formFieldOne when params field 0 (0x2), params field 2 (0x200), 0x8 or a full
        // rebind is pending.
        if ((dirtyFlags & 0x4020aL) != 0L) {
            TextViewBindingAdapter.setText(this.formFieldOne, null);
        }
        // Both icon buttons share one visibility, driven by bit 0x1 from local field 0.
        if ((dirtyFlags & 0x40009L) != 0L) {
            this.formIconButtonOne.setVisibility(iconButtonVisibility);
            this.formIconButtonTwo.setVisibility(iconButtonVisibility);
        }
        // formProgressOne is always made VISIBLE here. formLabelOne shows the date-time of epoch
        // 0, formatted in the default locale and time zone.
        if ((dirtyFlags & 0x4040cL) != 0L) {
            this.formRow.setVisibility(rowVisibility);
            this.formLabelOne.setText(DateFormat.getDateTimeInstance().format(new Date(0L)));
            this.formProgressOne.setVisibility(0);
            this.layoutOne.setVisibility(layoutVisibility);
            this.layoutTwo.setVisibility(layoutVisibility);
            TextViewBindingAdapter.setText(this.formLabelFive, labelFiveText);
            TextViewBindingAdapter.setText(this.formLabelSeven, null);
        }
        // Clears formFieldTwo on params field 4 (0x40), 0x2, 0x8 or a full rebind.
        if ((dirtyFlags & 0x4004aL) != 0L) {
            TextViewBindingAdapter.setText(this.formFieldTwo, null);
        }
        if ((dirtyFlags & 0x4240cL) != 0L) {
            TextViewBindingAdapter.setText(this.formLabelTwo, downloadedText);
        }
        // Free-space text for 0 bytes, built by FormatUtils from the storage_free_space string;
        // object field 25 (0x1000) triggers it.
        if ((dirtyFlags & 0x4100cL) != 0L) {
            TextView freeSpaceView = this.formLabelThree;
            FormatUtils.setFormattedText(freeSpaceView, 0L, freeSpaceView.getResources().getString(R.string.storage_free_space));
        }
        // Clears formInputTwo on params field 29 (0x10); formInputThree below is cleared on params
        // field 11 (0x20).
        if ((dirtyFlags & 0x4001aL) != 0L) {
            TextViewBindingAdapter.setText(this.formInputTwo, null);
        }
        if ((dirtyFlags & 0x4800cL) != 0L) {
            TextViewBindingAdapter.setText(this.formLabelFour, labelFourText);
        }
        if ((dirtyFlags & 0x4002aL) != 0L) {
            TextViewBindingAdapter.setText(this.formInputThree, null);
        }
        // Params field 21 (0x100) or a full rebind unchecks formCheckOne; the isChecked test skips
        // the call when the box is already off.
        if ((dirtyFlags & 0x4010aL) != 0L) {
            if (this.formCheckOne.isChecked()) {
                this.formCheckOne.setChecked(false);
            }
        }
        // Clears formInputFour on object field 6 (0x800), 0x4, 0x8 or a full rebind.
        if ((dirtyFlags & 0x4080cL) != 0L) {
            TextViewBindingAdapter.setText(this.formInputFour, null);
        }
        if ((dirtyFlags & 0x6000cL) != 0L) {
            TextViewBindingAdapter.setText(this.formLabelSix, labelSixText);
        }
        // Params field 28 (0x80) unchecks formCheckTwo in the same way.
        if ((dirtyFlags & 0x4008aL) != 0L) {
            if (this.formCheckTwo.isChecked()) {
                this.formCheckTwo.setChecked(false);
            }
        }
    }

    /**
     * True from invalidateAll or any tracked field change until executeBindings clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns rather than ORs, so pending field bits are dropped. The full pass still writes
     * every block, because every write mask contains 0x40000.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Routes a change by local field index: 0 goes to onVisibilityFieldChanged, 1 goes to
     * onStateFieldChanged and 2 is handled inline. Unlisted indices or field ids return false and
     * leave dirtyFlags unchanged. For example, object field 8 sets 0x400, and the next pass
     * rewrites the row, label one, progress one, both containers, labels five and seven, and label
     * two.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            f1.j flagField = (f1.j) object;
            return onVisibilityFieldChanged(fieldId);
        }
        if (localFieldId == 1) {
            ObservableParams params = (ObservableParams) object;
            return onStateFieldChanged(fieldId);
        }
        if (localFieldId == 2) {
            ObservableObject info = (ObservableObject) object;
            switch (fieldId) {
                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                case 8: {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                case 6: {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                case 25: {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                case 9: {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                case 13: {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                case 12: {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                case 24: {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                case 23: {
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps ObservableParams field ids to bits: 0 to 0x2, 29 to 0x10, 11 to 0x20, 4 to 0x40, 28 to
     * 0x80, 21 to 0x100 and 2 to 0x200. These bits mostly decide which inputs and checkboxes are
     * cleared.
     */
    public final boolean onStateFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 29: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 2: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only field id 0 is tracked here, as 0x1, and it drives the icon-button visibility.
     */
    public final boolean onVisibilityFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
