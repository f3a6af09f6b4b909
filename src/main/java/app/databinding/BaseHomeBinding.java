/*
 * Declares the abstract binding for a home-style screen. It holds the toolbar include, the list,
 * the header and footer layouts and the root containers, and leaves setting the ProfileState view
 * model to subclasses. Four views are stored twice under different field names: the app bar, the
 * header layout, the title text and the toolbar binding, each alias pointing at the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import app.profiles.ProfileState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseHomeBinding extends ViewDataBinding {
    /**
     * Not assigned here; subclasses write it in their setViewModel.
     */
    public ProfileState viewModel;
    public final AppBarLayout appBar;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final EmptyRecyclerView recyclerView;
    public final ActivityContentBinding mainToolbar;
    public final FrameLayout rootFrame;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    // The views under the names DownloadsBinding binds (by the slot each is passed in).
    public final AppBarLayout appBarLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final ActivityContentBinding toolbar;

    public abstract void setViewModel(ProfileState homeViewModel);

    /**
     * Passes 3 as the local observable field count, so subclasses can register up to three
     * observables. Each argument is then kept in one field or in two aliased fields.
     */
    public BaseHomeBinding(DataBindingComponent dataBindingComponent, View view2, AppBarLayout appBarLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout2, EmptyRecyclerView emptyRecyclerView, ActivityContentBinding activityContentBinding, FrameLayout frameLayout) {
        super(dataBindingComponent, view2, 3);
        this.appBar = appBarLayout;
        this.headerLayout = linearLayout;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.footerLayout = linearLayout2;
        this.recyclerView = emptyRecyclerView;
        this.mainToolbar = activityContentBinding;
        this.rootFrame = frameLayout;
        this.appBarLayout = appBarLayout;
        this.contentLayout = linearLayout;
        this.titleText = textView;
        this.toolbar = activityContentBinding;
    }
}
