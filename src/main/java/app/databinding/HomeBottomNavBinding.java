/*
 * Holds the home screen's content and overlay frames, header, body and bottom navigation bar,
 * together with the ProfileState bound to them. setViewModel is left to subclasses, and the
 * constructor only stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.profiles.ProfileState;

public abstract class HomeBottomNavBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout contentFrame;

    public final ConstraintLayout bodyLayout;

    public final BottomNavigationView bottomNavigation;

    public final FrameLayout overlayFrame;

    public final LinearLayout headerLayout;

    public ProfileState mViewModel;

    public HomeBottomNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout contentFrame, LinearLayout headerLayout, ConstraintLayout bodyLayout, FrameLayout overlayFrame, BottomNavigationView bottomNavigation) {
        // One observable-field slot is reserved; the views are plain final fields with no alias
        // names.
        super(bindingComponent, root, 1);
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.overlayFrame = overlayFrame;
        this.bottomNavigation = bottomNavigation;
    }

    public abstract void setViewModel(ProfileState state);

}
