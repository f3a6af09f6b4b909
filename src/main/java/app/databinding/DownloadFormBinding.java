/*
 * Binds a download form to a DownloadFormViewModel: text inputs, three check boxes, a seek bar and
 * two size labels show the download info, two buttons follow the connection state, and the seek
 * bar's max follows the execution info. n() turns each change report into a bit in mDirtyFlags,
 * and k() and bindViewModel set bits too. f() takes and clears the bits under the object lock,
 * then re-reads and re-shows only what they hit. Eight listeners copy user edits back into the
 * download info, passing the field ids that onChangeInfo turns into dirty bits.
 */
package app.databinding;

import android.view.View;

import downloads.DownloadFormViewModel;
import downloads.DownloadInfo;
import util.FormatUtils;

public final class DownloadFormBinding extends ExpandableFormBinding  {


    /**
     * Maps view ids to slots 16 to 35 of the 36-entry bindings array that the constructor casts;
     * the views in slots 0 to 15 have no entry in this table.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(com.elsator.R.id.layout_link, 16);
        viewIdIndex.put(com.elsator.R.id.fetch_progress, 17);
        viewIdIndex.put(com.elsator.R.id.url_clipboard_button, 18);
        viewIdIndex.put(com.elsator.R.id.layout_name, 19);
        viewIdIndex.put(com.elsator.R.id.layout_save_path, 20);
        viewIdIndex.put(com.elsator.R.id.folder_chooser_button, 21);
        viewIdIndex.put(com.elsator.R.id.after_fetch_layout, 22);
        viewIdIndex.put(com.elsator.R.id.partial_support_warning, 23);
        viewIdIndex.put(com.elsator.R.id.partial_support_warning_img, 24);
        viewIdIndex.put(com.elsator.R.id.referer_title, 25);
        viewIdIndex.put(com.elsator.R.id.layout_referer, 26);
        viewIdIndex.put(com.elsator.R.id.expansion_header, 27);
        viewIdIndex.put(com.elsator.R.id.advanced_layout, 28);
        viewIdIndex.put(com.elsator.R.id.layout_description, 29);
        viewIdIndex.put(com.elsator.R.id.pieces_number, 30);
        viewIdIndex.put(com.elsator.R.id.user_agent_title, 31);
        viewIdIndex.put(com.elsator.R.id.user_agent, 32);
        viewIdIndex.put(com.elsator.R.id.add_user_agent, 33);
        viewIdIndex.put(com.elsator.R.id.checksum_title, 34);
        viewIdIndex.put(com.elsator.R.id.layout_checksum, 35);
    }
    // Two-way binding: writes the save path typed by the user back into the download info
    public final f1.h_2 savePathListener = new f1.h_2() {
        @Override
        public final void a() {
            // Takes the string g1.g_2.a returns for titleInput and stores it as savePath; when the
            // view model or its download info is null the edit is not stored anywhere.
            java.lang.String callbackArg_0 = g1.g_2.a(titleInput);
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.savePath = callbackArg_0;
                    // Passes 2 to e, the same id that onChangeInfo turns into bit 0x8000, the bit
                    // that makes f() re-read savePath into titleInput.
                    viewModelDownloadInfo.e(2);
                }
            }
        }
    };
    // Two-way binding: writes the description back into the download info
    public final f1.h_2 nameListener = new f1.h_2() {
        @Override
        public final void a() {
            // Reads descriptionInput into description and passes 4, the id onChangeInfo maps to
            // bit 0x2000, which f() tests with mask 0x12009 before refilling descriptionInput.
            java.lang.String callbackArg_0 = g1.g_2.a(descriptionInput);
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.description = callbackArg_0;
                    viewModelDownloadInfo.e(4);
                }
            }
        }
    };
    // Two-way binding: writes the name back into the download info
    public final f1.h_2 descriptionListener = new f1.h_2() {
        @Override
        public final void a() {
            // Reads nameInput into name and passes 29, the id onChangeInfo maps to bit 0x10, which
            // f() tests with mask 0x10019 before refilling nameInput.
            java.lang.String callbackArg_0 = g1.g_2.a(nameInput);
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.name = callbackArg_0;
                    viewModelDownloadInfo.e(29);
                }
            }
        }
    };
    // Two-way binding: writes the referer back into the download info
    public final f1.h_2 refererListener = new f1.h_2() {
        @Override
        public final void a() {
            // Reads emailInput into referer and passes 11, mapped to bit 0x20, which f() tests
            // with mask 0x10029 before refilling emailInput.
            java.lang.String callbackArg_0 = g1.g_2.a(emailInput);
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.referer = callbackArg_0;
                    viewModelDownloadInfo.e(11);
                }
            }
        }
    };
    // Two-way binding: writes the referer text back into the download info
    public final f1.h_2 refererTextListener = new f1.h_2() {
        @Override
        public final void a() {
            // Reads hintInput into refererText and passes 19, mapped to bit 0x1000 and tested with
            // mask 0x11009 in f().
            java.lang.String callbackArg_0 = g1.g_2.a(hintInput);
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.refererText = callbackArg_0;
                    viewModelDownloadInfo.e(19);
                }
            }
        }
    };
    // Two-way binding: writes the download-only flag back into the download info
    public final f1.h_2 downloadOnlyListener = new f1.h_2() {
        @Override
        public final void a() {
            // The first check box's state goes to downloadOnly; id 20 maps to bit 0x400, tested
            // with mask 0x10409.
            boolean callbackArg_0 = firstCheckBox.isChecked();
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.downloadOnly = callbackArg_0;
                    viewModelDownloadInfo.e(20);
                }
            }
        }
    };
    // Two-way binding: writes the sequential flag back into the download info
    public final f1.h_2 sequentialListener = new f1.h_2() {
        @Override
        public final void a() {
            // The second check box's state goes to sequential; id 21 maps to bit 0x200, tested
            // with mask 0x10209.
            boolean callbackArg_0 = secondCheckBox.isChecked();
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.sequential = callbackArg_0;
                    viewModelDownloadInfo.e(21);
                }
            }
        }
    };
    // Two-way binding: writes the resume flag back into the download info
    public final f1.h_2 resumeListener = new f1.h_2() {
        @Override
        public final void a() {
            // The third check box's state goes to resume; id 28 maps to bit 0x800, tested with
            // mask 0x10809.
            boolean callbackArg_0 = thirdCheckBox.isChecked();
            // viewModel
            DownloadFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                DownloadInfo viewModelDownloadInfo = viewModel.downloadInfo;
                if (viewModelDownloadInfo != null) {
                    viewModelDownloadInfo.resume = callbackArg_0;
                    viewModelDownloadInfo.e(28);
                }
            }
        }
    };

    public DownloadFormBinding(f1.f_2 bindingComponent, View root) {
        // f1.p_2.m gets the root, a slot count of 36 and viewIdIndex, and the array it returns
        // goes to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, f1.p_2.m(bindingComponent, root, 36, null, viewIdIndex));
    }
    private DownloadFormBinding(f1.f_2 bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order; a slot holding
        // another view type fails its cast with a ClassCastException.
        super(bindingComponent, root,
            (android.widget.ImageButton) bindings[33],
            (net.cachapa.expandablelayout.ExpandableLayout) bindings[28],
            (android.widget.LinearLayout) bindings[22],
            (com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.elsator.ui.downloadmanager.ui.customview.ExpansionHeader) bindings[27]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[17]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.elsator.ui.downloadmanager.ui.customview.FixHintTextInputEditText) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.Spinner) bindings[32]
            );
        this.clearButton.setTag(null);
        this.deleteButton.setTag(null);
        this.descriptionInput.setTag(null);
        this.emailInput.setTag(null);
        this.emptyText.setTag(null);
        this.firstCheckBox.setTag(null);
        this.hintInput.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.nameInput.setTag(null);
        this.notesInput.setTag(null);
        this.passwordInput.setTag(null);
        this.progressSeekBar.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.titleInput.setTag(null);
        this.countText.setTag(null);
        s(root);
        // Runs after every view field is assigned, so the full-rebind bit 0x10000 is set only once
        // the views exist.
        k();
    }

    /**
     * Requests a full rebind: every mask in f() contains 0x10000, so the next f() re-reads every
     * property, refreshes every view and attaches the listeners.
     */
    @Override
    public final void k() {
        // Every access to mDirtyFlags in this class, apart from its initializer, holds this
        // object's lock, so a bit set by n() cannot interleave with the snapshot taken in f().
        synchronized(this) {
                // Assigns rather than ORs; any pending bits are dropped, and nothing is lost
                // because every mask f() tests also contains 0x10000.
                mDirtyFlags = 0x10000L;
        }
        p();
    }

    /**
     * Reports pending work while any dirty bit is set; f() clears the flags, which makes this
     * false until the next change.
     */
    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new view model before setting bit 0x8. Every mask in f() except the listener
     * block contains 0x8, so the next f() re-reads download info, connection state and execution
     * info from it. With null, f() passes null strings, unchecked boxes and GONE buttons, and
     * gives -1 to the seek bar's progress and max.
     */
    @Override
    public final void bindViewModel(DownloadFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        e(30);
        p();
    }

    /**
     * Dispatches by observed slot, matching the numbers f() passes to t(): 0 for the download
     * info, 1 for the connection state, 2 for the execution info. Returns true only when a dirty
     * bit was set; an unknown slot or field id returns false and leaves the flags alone.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo(fieldId);
            case 1 :
                return onChangeSettings(fieldId);
            case 2 :
                // The execution info marks itself dirty only for field id 0, setting 0x4, which
                // mask 0x1000c tests to recompute the seek bar's max.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    // Marks the bindings that read the changed download info property as dirty
    public final boolean onChangeInfo(int fieldId) {
        // Field id 0 sets 0x1, which every download-info mask contains, so all download-info views
        // refresh. Each other id sets one bit that a single view-updating mask tests: for example,
        // id 29 sets 0x10, and only 0x10019 contains it, so just nameInput is refilled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // An unknown field id sets nothing and reports false.
        return false;
    }
    /**
     * Handles slot 1, which f() fills with the connection state; field id 0 sets 0x2, and 0x1000a
     * is the only mask containing it, so only the two buttons' visibility is recomputed.
     */
    public final boolean onChangeSettings(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property is read and its view written under the same mask, and every download-info mask
     * lies inside the outer 0x1fff9 block, so a view is written only with a value read on the same
     * pass.
     */
    @Override
    public final void f() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change reported while the rest
        // of f() runs sets fresh bits for a later pass instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.downloadInfo.progress
        int viewModelDownloadInfoProgress = 0;
        // viewModel.downloadInfo.progress as text
        java.lang.String currentPosviewModelDownloadInfoProgressJavaLangString = null;
        // viewModel.connectionState.connected
        boolean viewModelConnectionStateConnected = false;
        // viewModel.connectionState
        f1.j viewModelConnectionState = null;
        // viewModel.executionInfo
        f1.m_2 viewModelExecutionInfo = null;
        // viewModel.connectionState.connected ? View.VISIBLE : View.GONE
        int viewModelConnectionStateConnectedViewVISIBLEViewGONE = 0;
        // viewModel.downloadInfo.downloadOnly
        boolean viewModelDownloadInfoDownloadOnly = false;
        // viewModel.downloadInfo
        DownloadInfo viewModelDownloadInfo = null;
        // viewModel.connectionState.connected ? View.VISIBLE : View.GONE
        int viewModelConnectionStateConnectedViewVISIBLEViewGONE1 = 0;
        // viewModel.downloadInfo.savePath
        java.lang.String viewModelDownloadInfoSavePath = null;
        // viewModel.downloadInfo.notes
        java.lang.String viewModelDownloadInfoNotes = null;
        // viewModel.downloadInfo.progress - 1
        int currentPosviewModelDownloadInfoProgressJavaLangString1 = 0;
        // viewModel.executionInfo.max
        int viewModelExecutionInfoMax = 0;
        // viewModel.downloadInfo.sequential
        boolean viewModelDownloadInfoSequential = false;
        // viewModel.executionInfo.max - 1
        int total1 = 0;
        // viewModel.downloadInfo.resume
        boolean viewModelDownloadInfoResume = false;
        // viewModel.downloadInfo.freeSpace
        long viewModelDownloadInfoFreeSpace = 0;
        // viewModel
        DownloadFormViewModel viewModel = mViewModel;
        // viewModel.downloadInfo.name
        java.lang.String viewModelDownloadInfoName = null;
        // viewModel.downloadInfo.referer
        java.lang.String viewModelDownloadInfoReferer = null;
        // viewModel.downloadInfo.size
        long viewModelDownloadInfoSize = 0;
        // viewModel.downloadInfo.description
        java.lang.String viewModelDownloadInfoDescription = null;
        // viewModel.downloadInfo.refererText
        java.lang.String viewModelDownloadInfoRefererText = null;

        // 0x1fff9 is every download-info bit plus 0x8 and 0x10000, leaving out only 0x2 and 0x4,
        // so a change in the connection state or execution info alone skips re-reading the
        // download info.
        if ((dirtyFlags & 0x1fff9L) != 0) {


                if (viewModel != null) {
                    // read viewModel.downloadInfo
                    viewModelDownloadInfo = viewModel.downloadInfo;
                }
                t(0, viewModelDownloadInfo);

                // Each inner mask is 0x10000 | 0x8 | 0x1 plus one property bit; here 0x10 for
                // name, so name is re-read on a full rebind, a new view model, a whole-info change
                // or a name change.
                if ((dirtyFlags & 0x10019L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.name
                            viewModelDownloadInfoName = viewModelDownloadInfo.name;
                        }
                }
                // 0x18009 adds 0x8000, the savePath bit set by field id 2.
                if ((dirtyFlags & 0x18009L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.savePath
                            viewModelDownloadInfoSavePath = viewModelDownloadInfo.savePath;
                        }
                }
                // 0x40 is the notes bit, set by field id 6.
                if ((dirtyFlags & 0x10049L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.notes
                            viewModelDownloadInfoNotes = viewModelDownloadInfo.notes;
                        }
                }
                if ((dirtyFlags & 0x10409L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.downloadOnly
                            viewModelDownloadInfoDownloadOnly = viewModelDownloadInfo.downloadOnly;
                        }
                }
                if ((dirtyFlags & 0x10209L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.sequential
                            viewModelDownloadInfoSequential = viewModelDownloadInfo.sequential;
                        }
                }
                if ((dirtyFlags & 0x10809L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.resume
                            viewModelDownloadInfoResume = viewModelDownloadInfo.resume;
                        }
                }
                if ((dirtyFlags & 0x10029L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.referer
                            viewModelDownloadInfoReferer = viewModelDownloadInfo.referer;
                        }
                }
                if ((dirtyFlags & 0x10109L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.size
                            viewModelDownloadInfoSize = viewModelDownloadInfo.size;
                        }
                }
                if ((dirtyFlags & 0x10089L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.freeSpace
                            viewModelDownloadInfoFreeSpace = viewModelDownloadInfo.freeSpace;
                        }
                }
                if ((dirtyFlags & 0x12009L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.description
                            viewModelDownloadInfoDescription = viewModelDownloadInfo.description;
                        }
                }
                if ((dirtyFlags & 0x11009L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.refererText
                            viewModelDownloadInfoRefererText = viewModelDownloadInfo.refererText;
                        }
                }
                // 0x4000 comes from field id 18; with null info, progress stays 0.
                if ((dirtyFlags & 0x14009L) != 0) {

                        if (viewModelDownloadInfo != null) {
                            // read viewModel.downloadInfo.progress
                            viewModelDownloadInfoProgress = viewModelDownloadInfo.progress;
                        }

                        // Progress 5 gives the text "5" for passwordInput and 4 for the seek bar,
                        // so the bar sits one below the shown number; null info gives "0" and -1.
                        currentPosviewModelDownloadInfoProgressJavaLangString = java.lang.String.valueOf(viewModelDownloadInfoProgress);



                        currentPosviewModelDownloadInfoProgressJavaLangString1 = (viewModelDownloadInfoProgress) - (1);
                }
            }
        // 0x1000a fires on a full rebind, a new view model or connection-state bit 0x2.
        if ((dirtyFlags & 0x1000aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.connectionState
                    viewModelConnectionState = viewModel.connectionState;
                }
                t(1, viewModelConnectionState);


                // A null view model or connection state leaves connected false, so both buttons
                // become GONE.
                if (viewModelConnectionState != null) {
                    // read viewModel.connectionState.connected
                    viewModelConnectionStateConnected = viewModelConnectionState.b;
                }
                if((dirtyFlags & 0x1000aL) != 0) {
                    if(viewModelConnectionStateConnected) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.connectionState.connected ? View.VISIBLE : View.GONE
                viewModelConnectionStateConnectedViewVISIBLEViewGONE1 = ((viewModelConnectionStateConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.connectionState.connected ? View.VISIBLE : View.GONE
                viewModelConnectionStateConnectedViewVISIBLEViewGONE = ((viewModelConnectionStateConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0x1000c fires on a full rebind, a new view model or execution-info bit 0x4.
        if ((dirtyFlags & 0x1000cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.executionInfo
                    viewModelExecutionInfo = viewModel.executionInfo;
                }
                t(2, viewModelExecutionInfo);


                if (viewModelExecutionInfo != null) {
                    // read viewModel.executionInfo.max
                    viewModelExecutionInfoMax = viewModelExecutionInfo.b;
                }
                // The seek bar max is one below the execution info's field b: 8 gives 7, and a
                // null execution info gives -1.
                total1 = viewModelExecutionInfoMax - 1;
            }
        if ((dirtyFlags & 0x18009L) != 0) {

            // The save path is shown in titleInput, the same view that savePathListener reads
            // back.
            g1.g_2.b(this.titleInput, viewModelDownloadInfoSavePath);
        }
        // Runs only when 0x10000 is set, that is, after k(); a plain data change never re-attaches
        // the listeners or rebuilds the hint.
        if ((dirtyFlags & 0x10000L) != 0) {

            g1.g_2.c(this.titleInput, savePathListener);
            g1.g_2.c(this.descriptionInput, nameListener);
            g1.g_2.c(this.nameInput, descriptionListener);
            g1.g_2.c(this.emailInput, refererListener);
            java.lang.String hintInputResourcesGetStringCheckedExceptionHintInputResourcesGetStringCheckedExceptionHintInputResourcesGetString = null;




                // The hint is the referer_description string formatted with the referer string as
                // its argument.
                hintInputResourcesGetStringCheckedExceptionHintInputResourcesGetString = hintInput.getResources().getString(com.elsator.R.string.referer_description, hintInput.getResources().getString(com.elsator.R.string.referer));
            this.hintInput.setHint(hintInputResourcesGetStringCheckedExceptionHintInputResourcesGetStringCheckedExceptionHintInputResourcesGetString);
            g1.g_2.c(this.hintInput, refererTextListener);
            // Each box is paired with one write-back listener (first with downloadOnly, second
            // with sequential, third with resume), and null fills the OnCheckedChangeListener
            // position.
            g1.b_2.a(this.firstCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, downloadOnlyListener);
            g1.b_2.a(this.secondCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, sequentialListener);
            g1.b_2.a(this.thirdCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, resumeListener);
        }
        if ((dirtyFlags & 0x1000aL) != 0) {

            // Both buttons get the same value: VISIBLE when the connection state's flag is true,
            // GONE otherwise.
            this.clearButton.setVisibility(viewModelConnectionStateConnectedViewVISIBLEViewGONE1);
            this.deleteButton.setVisibility(viewModelConnectionStateConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12009L) != 0) {

            g1.g_2.b(this.descriptionInput, viewModelDownloadInfoDescription);
        }
        if ((dirtyFlags & 0x10089L) != 0) {

            // Free space goes to emptyText through FormatUtils.setSizeText with the
            // storage_free_space string; null info passes 0.
            FormatUtils.setSizeText(this.emptyText, viewModelDownloadInfoFreeSpace, this.emptyText.getResources().getString(com.elsator.R.string.storage_free_space));
        }
        if ((dirtyFlags & 0x10019L) != 0) {

            g1.g_2.b(this.nameInput, viewModelDownloadInfoName);
        }
        if ((dirtyFlags & 0x10029L) != 0) {

            g1.g_2.b(this.emailInput, viewModelDownloadInfoReferer);
        }
        if ((dirtyFlags & 0x14009L) != 0) {

            // Compares first, so the seek bar is left untouched when it already shows progress -
            // 1.
            if (currentPosviewModelDownloadInfoProgressJavaLangString1 != this.progressSeekBar.getProgress()) {
                this.progressSeekBar.setProgress(currentPosviewModelDownloadInfoProgressJavaLangString1);
            }
            g1.g_2.b(this.passwordInput, currentPosviewModelDownloadInfoProgressJavaLangString);
        }
        if ((dirtyFlags & 0x1000cL) != 0) {

            this.progressSeekBar.setMax(total1);
        }
        if ((dirtyFlags & 0x11009L) != 0) {

            g1.g_2.b(this.hintInput, viewModelDownloadInfoRefererText);
        }
        if ((dirtyFlags & 0x10409L) != 0) {

            // Calls setChecked only when the box disagrees with the model, so an unchanged value
            // leaves the box as it is.
            if (this.firstCheckBox.isChecked() != viewModelDownloadInfoDownloadOnly) {
                this.firstCheckBox.setChecked(viewModelDownloadInfoDownloadOnly);
            }
        }
        if ((dirtyFlags & 0x10209L) != 0) {

            if (this.secondCheckBox.isChecked() != viewModelDownloadInfoSequential) {
                this.secondCheckBox.setChecked(viewModelDownloadInfoSequential);
            }
        }
        if ((dirtyFlags & 0x10049L) != 0) {

            g1.g_2.b(this.notesInput, viewModelDownloadInfoNotes);
        }
        if ((dirtyFlags & 0x10109L) != 0) {

            // The download size goes to countText with the download_size string; null info passes
            // 0.
            FormatUtils.setSizeText(this.countText, viewModelDownloadInfoSize, this.countText.getResources().getString(com.elsator.R.string.download_size));
        }
        if ((dirtyFlags & 0x10809L) != 0) {

            if (this.thirdCheckBox.isChecked() != viewModelDownloadInfoResume) {
                this.thirdCheckBox.setChecked(viewModelDownloadInfoResume);
            }
        }
    }
    /**
     * Bits: 0x1 whole download info, 0x2 connection state, 0x4 execution info, 0x8 view model
     * replaced, 0x10 to 0x8000 single download-info properties, 0x10000 full rebind. The field
     * starts with every bit set, and the constructor's call to k() then replaces it with 0x10000.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
