/*
 * Connects the player layout's views to a binding object and keeps three text views in step with
 * three watched data slots. The public constructor has mapBindings walk the view tree and fill a
 * 91-slot array, using VIEW_ID_KEYS to place views found by id. The private constructor casts each
 * slot, passes it to PlayerScreenBinding, then tags the root and schedules a first bind.
 * onFieldChange sets bits in mDirtyFlags, and executeBindings takes and clears those bits, then
 * updates only the text views whose mask they hit. After its initializer, every read and write of
 * mDirtyFlags in this class happens inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.elsator.R;
import com.elsator.ui.player.views.EasyPlexPlayerView;
import com.elsator.util.GridItemImageView;

/**
 * The class is final, so the dirty-bit layout described below is fixed here and no subclass can
 * add bits.
 */
public final class PlayerScreenBinding2 extends PlayerScreenBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array. Keys run from 4 to 90 with no
     * gaps, 87 ids in all, and slots 0 to 3 have no id entry. Since 90 is the last index of the
     * 91-slot array, adding an id needs a new slot here and a larger count passed to mapBindings.
     */
    public static final SparseIntArray VIEW_ID_KEYS = new SparseIntArray();
    static {
        VIEW_ID_KEYS.put(R.id.coordinator, 4);
        VIEW_ID_KEYS.put(R.id.tubitv_player, 5);
        VIEW_ID_KEYS.put(R.id.mediaGenres, 6);
        VIEW_ID_KEYS.put(R.id.mGenreStart, 7);
        VIEW_ID_KEYS.put(R.id.view_media_is_premuim, 8);
        VIEW_ID_KEYS.put(R.id.back_is_premuim, 9);
        VIEW_ID_KEYS.put(R.id.close_premuim, 10);
        VIEW_ID_KEYS.put(R.id.wifi_warning, 11);
        VIEW_ID_KEYS.put(R.id.wifi_bt_close, 12);
        VIEW_ID_KEYS.put(R.id.player_error, 13);
        VIEW_ID_KEYS.put(R.id.error_bt_close, 14);
        VIEW_ID_KEYS.put(R.id.serversLoad, 15);
        VIEW_ID_KEYS.put(R.id.btn_retry, 16);
        VIEW_ID_KEYS.put(R.id.exitPlayer, 17);
        VIEW_ID_KEYS.put(R.id.view_media_error, 18);
        VIEW_ID_KEYS.put(R.id.media_error_cover, 19);
        VIEW_ID_KEYS.put(R.id.close_error_media, 20);
        VIEW_ID_KEYS.put(R.id.media_error_reload, 21);
        VIEW_ID_KEYS.put(R.id.info_trailer, 22);
        VIEW_ID_KEYS.put(R.id.view_media_error_play_embed, 23);
        VIEW_ID_KEYS.put(R.id.view_start_watching, 24);
        VIEW_ID_KEYS.put(R.id.view_status, 25);
        VIEW_ID_KEYS.put(R.id.movie_image, 26);
        VIEW_ID_KEYS.put(R.id.movietitle, 27);
        VIEW_ID_KEYS.put(R.id.restartApp, 28);
        VIEW_ID_KEYS.put(R.id.close_status, 29);
        VIEW_ID_KEYS.put(R.id.frame_substitles, 30);
        VIEW_ID_KEYS.put(R.id.close_substitle, 31);
        VIEW_ID_KEYS.put(R.id.substitle_scroll, 32);
        VIEW_ID_KEYS.put(R.id.rv_substitles, 33);
        VIEW_ID_KEYS.put(R.id.rv_substitlesopensubs, 34);
        VIEW_ID_KEYS.put(R.id.frame_qualities, 35);
        VIEW_ID_KEYS.put(R.id.close_qualities, 36);
        VIEW_ID_KEYS.put(R.id.qualities_scroll, 37);
        VIEW_ID_KEYS.put(R.id.rv_qualites, 38);
        VIEW_ID_KEYS.put(R.id.frame_layout_movies_list, 39);
        VIEW_ID_KEYS.put(R.id.close_movies_list, 40);
        VIEW_ID_KEYS.put(R.id.movie_list_btn, 41);
        VIEW_ID_KEYS.put(R.id.view_text_movie_list_genre_name, 42);
        VIEW_ID_KEYS.put(R.id.movies_list_spinner, 43);
        VIEW_ID_KEYS.put(R.id.rv_featured, 44);
        VIEW_ID_KEYS.put(R.id.noResults, 45);
        VIEW_ID_KEYS.put(R.id.view_text_genre_name_selected, 46);
        VIEW_ID_KEYS.put(R.id.frame_layout_series_list, 47);
        VIEW_ID_KEYS.put(R.id.close_series_list, 48);
        VIEW_ID_KEYS.put(R.id.serie_list_btn, 49);
        VIEW_ID_KEYS.put(R.id.view_text_serie_list_genre_name, 50);
        VIEW_ID_KEYS.put(R.id.series_list_spinner, 51);
        VIEW_ID_KEYS.put(R.id.rv_series_featured, 52);
        VIEW_ID_KEYS.put(R.id.noResultsSeries, 53);
        VIEW_ID_KEYS.put(R.id.view_text_serie_genre_name_selected, 54);
        VIEW_ID_KEYS.put(R.id.frame_layout_seasons, 55);
        VIEW_ID_KEYS.put(R.id.filter_btn, 56);
        VIEW_ID_KEYS.put(R.id.current_selected_seasons, 57);
        VIEW_ID_KEYS.put(R.id.scrollView, 58);
        VIEW_ID_KEYS.put(R.id.close_episode, 59);
        VIEW_ID_KEYS.put(R.id.planets_spinner, 60);
        VIEW_ID_KEYS.put(R.id.recycler_view_episodes, 61);
        VIEW_ID_KEYS.put(R.id.frameLayoutStreaming, 62);
        VIEW_ID_KEYS.put(R.id.closeStreaming, 63);
        VIEW_ID_KEYS.put(R.id.genreStreamRelative, 64);
        VIEW_ID_KEYS.put(R.id.currentStreamingGenre, 65);
        VIEW_ID_KEYS.put(R.id.spinnerMediaStreaming, 66);
        VIEW_ID_KEYS.put(R.id.recyclerViewStreaming, 67);
        VIEW_ID_KEYS.put(R.id.framlayout_media_ended, 68);
        VIEW_ID_KEYS.put(R.id.next_cover_media, 69);
        VIEW_ID_KEYS.put(R.id.progress_bar, 70);
        VIEW_ID_KEYS.put(R.id.left_info, 71);
        VIEW_ID_KEYS.put(R.id.text_view_video_next_name, 72);
        VIEW_ID_KEYS.put(R.id.rating_bar, 73);
        VIEW_ID_KEYS.put(R.id.view_movie_rating, 74);
        VIEW_ID_KEYS.put(R.id.textViewVideoRelease, 75);
        VIEW_ID_KEYS.put(R.id.text_view_video_next_release_date, 76);
        VIEW_ID_KEYS.put(R.id.text_overview_label, 77);
        VIEW_ID_KEYS.put(R.id.close_media_ended, 78);
        VIEW_ID_KEYS.put(R.id.nextPlayLayout, 79);
        VIEW_ID_KEYS.put(R.id.image_view_movie_next, 80);
        VIEW_ID_KEYS.put(R.id.vpaid_webview, 81);
        VIEW_ID_KEYS.put(R.id.webview_player, 82);
        VIEW_ID_KEYS.put(R.id.cuepoint_indictor, 83);
        VIEW_ID_KEYS.put(R.id.frame_layout_ads_remaining, 84);
        VIEW_ID_KEYS.put(R.id.bottom_sheet, 85);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_left, 86);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_right, 87);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_bottom, 88);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_seek_left, 89);
        VIEW_ID_KEYS.put(R.id.tubi_tv_controller_guideline_seek_right, 90);
    }
    // views
    public final FrameLayout rootLayout;
    // dirty bits: 0-2 for the three observed fields, 4 set by invalidateAll() to rebind everything
    public long mDirtyFlags = -1L;

    /**
     * Builds the slot array before delegating: mapBindings gets 91 as the slot count, no include
     * map, and VIEW_ID_KEYS. A slot left empty stays null, and its cast in the private constructor
     * passes that null on.
     */
    public PlayerScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, null, VIEW_ID_KEYS));
    }
    /**
     * Arguments follow PlayerScreenBinding's parameter order, not slot order, which is why slot 85
     * comes first. Each cast throws ClassCastException if the layout holds a different view class
     * under that id.
     */
    private PlayerScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[85]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[59]
                , (ImageView) bindings[40]
                , (ImageView) bindings[36]
                , (ImageView) bindings[48]
                , (ImageView) bindings[63]
                , (ImageView) bindings[31]
                , (TextView) bindings[83]
                , (TextView) bindings[57]
                , (TextView) bindings[65]
                , (GridItemImageView) bindings[14]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[56]
                , (FrameLayout) bindings[84]
                , (FrameLayout) bindings[39]
                , (FrameLayout) bindings[55]
                , (FrameLayout) bindings[47]
                , (FrameLayout) bindings[62]
                , (FrameLayout) bindings[35]
                , (FrameLayout) bindings[30]
                , (FrameLayout) bindings[68]
                , (RelativeLayout) bindings[64]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[41]
                , (SmartMaterialSpinner) bindings[43]
                , (FrameLayout) bindings[79]
                , (SmartMaterialSpinner) bindings[60]
                , (CardView) bindings[13]
                , (RecyclerView) bindings[61]
                , (RecyclerView) bindings[67]
                , (RecyclerView) bindings[44]
                , (RecyclerView) bindings[38]
                , (RecyclerView) bindings[52]
                , (RecyclerView) bindings[33]
                , (RelativeLayout) bindings[49]
                , (SmartMaterialSpinner) bindings[51]
                , (LinearLayout) bindings[15]
                , (SmartMaterialSpinner) bindings[66]
                , (TextView) bindings[2]
                , (EasyPlexPlayerView) bindings[5]
                , (FrameLayout) bindings[18]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[25]
                , (TextView) bindings[42]
                , (TextView) bindings[50]
                , (WebView) bindings[81]
                , (WebView) bindings[82]
                , (GridItemImageView) bindings[12]
                , (CardView) bindings[11]);

        // Slot 0 is the root view, which has no entry in VIEW_ID_KEYS.
        rootLayout = (FrameLayout) bindings[0];
        // Clears the tags of the root and of the three text views that executeBindings writes.
        // speedLabel, errorText and retryText are inherited fields filled by the super call above,
        // so these lines must follow it.
        rootLayout.setTag(null);
        speedLabel.setTag(null);
        errorText.setTag(null);
        retryText.setTag(null);
        // Must come after the fields are assigned, and invalidateAll() last, so the first pending bind sees
        // fully built views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1, so a query made before the
            // constructor's invalidateAll returns true.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks everything for rebind by setting only bit 4 (0x10), which every mask in executeBindings() includes,
     * so all three fields and views are refreshed.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so field bits already pending are dropped. Bit 4 alone
            // still matches every mask, so no view update is lost.
            mDirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings. The flag is set first so that the
        // scheduled pass sees it.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Local field ids 0, 1 and 2 map to dirty bits 0x1, 0x2 and 0x4. Only index 0 marks a
        // field dirty, and a true return tells the caller a rebind is needed. Any other id or
        // index returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatus(index);
            case 1 :
                return onChangeDataTitle(index);
            case 2 :
                // Same index test as the two helpers below, written inline for field 2.
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }
    /**
     * Sets bit 0, which the 0x19 mask in executeBindings turns into an update of errorText.
     */
    public final boolean onChangeDataStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, picked up by the 0x1a mask that updates retryText.
     */
    public final boolean onChangeDataTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change reported while the views are
        // being updated then sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 0x1f covers bits 0 to 4, so this block runs for any field change or a full rebind. Every
        // mask also contains bit 3 (0x8), which no method in this class sets.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask pairs one field bit with bit 4. For example, 0x19 contains 0x1 and 0x10,
            // so field 0 is handled on its own change or on a full rebind from invalidateAll().
            if ((dirtyFlags & 0x19L) != 0) {
                // Passing null to updateRegistration drops any listener held for local field 0;
                // the two checks below repeat this for fields 1 and 2.
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
        }
        // Example: after only onFieldChange(2, obj, 0), dirtyFlags is 0x4. 0x4 & 0x1c gives 0x4,
        // while 0x4 & 0x19 and 0x4 & 0x1a give 0, so only speedLabel is set. After invalidateAll,
        // 0x10 matches all three masks.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedLabel, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryText, null);
        }
    }
    /**
     * No layout variables are accepted; every variableId returns false, meaning the variable was
     * not handled.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
