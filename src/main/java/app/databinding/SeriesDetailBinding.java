/*
 * Binds the series details screen. The first constructor fills a 57-slot view array from the
 * layout, and the second casts the slots into the DetailsBinding fields. executeBindings shows or
 * hides one content row from the view model's isSwitchChecked flag. State lives in mDirtyFlags,
 * which is read and cleared under the instance lock: bit 1 marks a change reported on local field
 * 0, bit 2 a change of isSwitchChecked, bit 4 a new view model and bit 8 a full invalidation.
 * executeBindings acts only on bits 2, 4 and 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfileState;
import app.util2.HomeViewModel2;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.R;
import com.elsator.util.GridItemImageView;
import com.elsator.views.readmore.ReadMoreTextView;

public final class SeriesDetailBinding extends DetailsBinding {
    /**
     * Maps layout ids to slots 2 to 56 of the view array. Slots 0 and 1 are absent, so mapBindings
     * fills the root layout and mboundView1 from the views' tags instead.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.elsator.R.id.appbar, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.MoreOptionsLinear, 4);
        VIEW_IDS.put(R.id.backbutton, 5);
        VIEW_IDS.put(com.elsator.R.id.serie_name, 6);
        VIEW_IDS.put(R.id.serieCoordinator, 7);
        VIEW_IDS.put(R.id.image_movie_poster, 8);
        VIEW_IDS.put(R.id.floating_comment_icon, 9);
        VIEW_IDS.put(R.id.scrollView, 10);
        VIEW_IDS.put(R.id.cardView, 11);
        VIEW_IDS.put(R.id.imagePosterSecondry, 12);
        VIEW_IDS.put(R.id.topResume, 13);
        VIEW_IDS.put(R.id.resumePlay, 14);
        VIEW_IDS.put(R.id.resumePlayTitle, 15);
        VIEW_IDS.put(R.id.timeRemaning, 16);
        VIEW_IDS.put(R.id.linear_resume_progress_bar, 17);
        VIEW_IDS.put(R.id.resume_progress_bar, 18);
        VIEW_IDS.put(R.id.movie_premuim, 19);
        VIEW_IDS.put(R.id.serieTitle, 20);
        VIEW_IDS.put(R.id.userReview, 21);
        VIEW_IDS.put(R.id.rating_bar, 22);
        VIEW_IDS.put(R.id.view_movie_views, 23);
        VIEW_IDS.put(R.id.view_movie_rating, 24);
        VIEW_IDS.put(R.id.mrelease, 25);
        VIEW_IDS.put(R.id.dot_genre, 26);
        VIEW_IDS.put(R.id.mgenres, 27);
        VIEW_IDS.put(R.id.maturity_rating, 28);
        VIEW_IDS.put(R.id.MovieCertification, 29);
        VIEW_IDS.put(R.id.viewMovieCertification, 30);
        VIEW_IDS.put(R.id.commentsizeLinear, 31);
        VIEW_IDS.put(R.id.commentsize, 32);
        VIEW_IDS.put(R.id.mseason, 33);
        VIEW_IDS.put(R.id.serieOverview, 34);
        VIEW_IDS.put(R.id.RecycleViewTrailerLayout, 35);
        VIEW_IDS.put(R.id.ButtonPlayTrailer, 36);
        VIEW_IDS.put(R.id.maxNativeAds, 37);
        VIEW_IDS.put(R.id.fl_adplaceholder, 38);
        VIEW_IDS.put(R.id.NavigationTabLayout, 39);
        VIEW_IDS.put(R.id.favoriteIcon, 40);
        VIEW_IDS.put(R.id.favoriteImage, 41);
        VIEW_IDS.put(R.id.report, 42);
        VIEW_IDS.put(R.id.reportImage, 43);
        VIEW_IDS.put(R.id.review, 44);
        VIEW_IDS.put(R.id.reviewImage, 45);
        VIEW_IDS.put(R.id.shareIcon, 46);
        VIEW_IDS.put(R.id.recycler_view_cast_movie_detail, 47);
        VIEW_IDS.put(R.id.planets_spinner, 48);
        VIEW_IDS.put(R.id.episodesFiltre, 49);
        VIEW_IDS.put(R.id.episodesFiltreIcon, 50);
        VIEW_IDS.put(R.id.recycler_view_episodes, 51);
        VIEW_IDS.put(R.id.rv_mylike, 52);
        VIEW_IDS.put(R.id.related_not_found, 53);
        VIEW_IDS.put(R.id.progress_bar, 54);
        VIEW_IDS.put(R.id.ad_view_container, 55);
        VIEW_IDS.put(R.id.banner_container, 56);
    }

    /**
     * Starts with every bit set, so the binding is pending from creation; the constructor's
     * invalidateAll replaces the value with 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 1 of the view array: the row whose visibility follows isSwitchChecked.
     */
    public final LinearLayout mboundView1;

    public SeriesDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 57 is one more than the highest slot in VIEW_IDS (56), so every mapped id has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, VIEW_IDS));
    }

    private SeriesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Arguments follow the DetailsBinding parameter order, not slot order: the first is slot
        // 36 (id ButtonPlayTrailer) and the second slot 29 (id MovieCertification). Adding a view
        // means inserting its slot at the matching parameter.
        super(bindingComponent, root,
                (LinearLayout) os[36],
                (LinearLayout) os[29],
                (FrameLayout) os[55],
                (AppBarLayout) os[2],
                (ImageView) os[5],
                (LinearLayout) os[56],
                (TextView) os[32],
                (LinearLayout) os[31],
                (ConstraintLayout) os[0],
                (LinearLayout) os[49],
                (ImageView) os[50],
                (LinearLayout) os[40],
                (ImageView) os[41],
                (FrameLayout) os[38],
                (FloatingActionButton) os[9],
                (GridItemImageView) os[8],
                (ImageView) os[12],
                (LinearLayout) os[17],
                (TextView) os[28],
                (FrameLayout) os[37],
                (TextView) os[27],
                (TextView) os[19],
                (TextView) os[25],
                (TextView) os[33],
                (SmartMaterialSpinner) os[48],
                (ProgressBar) os[54],
                (AppCompatRatingBar) os[22],
                (RecyclerView) os[47],
                (RecyclerView) os[51],
                (LinearLayout) os[53],
                (LinearLayout) os[42],
                (LinearLayout) os[14],
                (TextView) os[15],
                (ProgressBar) os[18],
                (LinearLayout) os[44],
                (RecyclerView) os[52],
                (NestedScrollView) os[10],
                (TextView) os[6],
                (ReadMoreTextView) os[34],
                (TextView) os[20],
                (LinearLayout) os[46],
                (TextView) os[16],
                (Toolbar) os[3],
                (LinearLayout) os[13],
                (TextView) os[21],
                (TextView) os[30],
                (TextView) os[24],
                (TextView) os[23]);
        // Clears the tag mapBindings used to find slot 0, as is done for slot 1 below.
        this.rootLayout.setTag(null);
        this.mboundView1 = (LinearLayout) os[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 8 and schedules the first executeBindings, which applies the current
        // switch state, or hides the row when no model is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int viewModelIsSwitchCheckedVISIBLEGone;
        synchronized (this) {
            // Snapshotting and resetting inside the lock means a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileState viewmodel = this.mViewmodel;
        boolean viewModelIsSwitchCheckedVISIBLE = false;
        ObservableField<Boolean> viewModelIsSwitchChecked = null;

        // The content row is shown only while the view model's switch is checked
        if ((dirtyFlags & 14) != 0) {

            if (viewmodel != null) {
                viewModelIsSwitchChecked = viewmodel.isSwitchChecked;
            }

            // Registers local field 1 on the current isSwitchChecked observable, so its later
            // changes reach onFieldChange with id 1; passing null drops the listener left from a
            // previous model.
            updateRegistration(1, viewModelIsSwitchChecked);

            // safeUnbox turns null into false, so a missing model, a missing observable or an
            // observable holding null all hide the row.
            boolean viewModelIsSwitchCheckedBoolean = ViewDataBinding.safeUnbox(viewModelIsSwitchChecked != null ? viewModelIsSwitchChecked.get() : null);
            if ((dirtyFlags & 14) != 0) {
                if (viewModelIsSwitchCheckedBoolean) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            if (viewModelIsSwitchCheckedBoolean) {
                viewModelIsSwitchCheckedVISIBLE = true;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: isSwitchChecked holding true gives 0 and the
            // row shows, while false gives 8 and the row is removed from layout.
            viewModelIsSwitchCheckedVISIBLEGone = viewModelIsSwitchCheckedVISIBLE ? 0 : 8;
        } else {
            // Only reached when none of bits 2, 4 and 8 is set; this value is then not applied
            // below.
            viewModelIsSwitchCheckedVISIBLEGone = 0;
        }

        if ((14 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(viewModelIsSwitchCheckedVISIBLEGone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 lies inside mask 14 (2|4|8), so a full invalidation always re-evaluates the row.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                HomeViewModel2 viewModel = (HomeViewModel2) object;
                // Bit 1 lies outside mask 14, so such a change marks the binding pending without
                // altering the row.
                return onFieldChanged(fieldId);
            case 1:
                return onChangeViewmodelIsSwitchChecked((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts; any other id returns false and leaves the flags untouched.
     */
    public final boolean onFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelIsSwitchChecked(ObservableField<Boolean> viewmodelIsSwitchChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    // The only variable of the layout is the view model (no BR ids in the tree): a ProfileState is bound, anything else refused.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any ProfileState is accepted whatever variableId is; for example, setVariable(99, state)
        // binds it and returns true.
        if (variable instanceof ProfileState) {
            setViewmodel((ProfileState) variable);
            return true;
        }
        return false;
    }

    // The base's name (DetailsBinding.setViewModel): the same view model, bound through setViewmodel.
    @Override
    public final void setViewModel(ProfileState viewModel) {
        // Keeps the model in the base field too, then binds it through setViewmodel, so both
        // fields refer to the same object.
        this.mViewModel = viewModel;
        setViewmodel(viewModel);
    }

    @Override
    public final void setViewmodel(ProfileState Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 4 makes the next executeBindings register the new model's observable and reapply
            // the visibility.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
