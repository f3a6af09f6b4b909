/*
 * Combines several callback roles in one object type, each reading target as a different host.
 * Login requests from the auth client start a social login, and accept dispatches on kind. The
 * ads-loader provider returns the player's ads handler, a swipe refresh reloads the file manager's
 * current directory, and a drag-handle click moves a bottom sheet between states. Only accept
 * reads kind. The other methods depend only on target's type, so an instance works only in the
 * roles whose casts its target satisfies.
 */
package app.ui.handlers;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.media3.exoplayer.source.ads.AdsLoader;
import auth.AuthClient;
import io.reactivex.rxjava3.functions.Consumer;
import app.catalog.ConfigHolder;
import core.ViewCommand;
import app.ui.AlertDialogFragment;
import downloads.DownloadsFragment;
import events.RefreshListener;
import files.FileManagerViewModel;
import timber.log.Timber;
import people.PersonList;
import androidx.media3.common.MediaItem;
import app.util2.DeviceUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.login.LoginResponseObserver;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

/**
 * Callback implementations shared by several screens; {@code kind} selects the behaviour of {@link #accept(Object)}.
 */
public final class MultiActionListener implements
        AuthClient.Callback,
        ViewCommand,
        StaticLayoutBuilderConfigurer,
        AdsLoader.Provider,
        RefreshListener,
        SwipeRefreshLayout.OnRefreshListener,
        Consumer
{
    /**
     * Read only by accept. The other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onLoginRequested(AuthClient.Result data) {
        // The target is the login screen's observer. It both receives the social-login response
        // and leads back to the activity through outer.
        io.reactivex.rxjava3.core.Observer callback = (LoginActivity.AuthObserver) target;
        String otp = data.getOtp();
        String mail = data.email;
        LoginActivity login = ((LoginActivity.AuthObserver) callback).outer;

        ConfigHolder authManager = login.repository;
        // The device UUID is sent along with the email and the one-time code from the auth result.
        String uid = DeviceUtils.getDeviceUuid(login);
        // The request's subscription and observation schedulers are set before the observer is
        // attached, so the screen's observer receives the response on the scheduler passed to f.
        authManager.remoteRepository.socialLogin(uid, mail, otp)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Expects the pair (target, data) that matches kind: kind 4 needs a MutableLiveData and a
     * PersonList, kind 6 needs a DownloadsFragment and a AlertDialogFragment.Event, and any other kind
     * needs a String URL and a Throwable.
     */
    @Override public void accept(Object data) {
        int action = kind;
        Object handler = target;
        switch (action) {
            // postValue may be called from a background thread. LiveData hands the list to its
            // observers later, on the main thread.
            case 4:
                ((MutableLiveData) handler).postValue((PersonList) data); // pass result of the task back to the observer
                return;

            case 6:
                DownloadsFragment dialog = (DownloadsFragment) handler;
                AlertDialogFragment.Event call1 = (AlertDialogFragment.Event) data;

                // An event with a null tag is ignored.
                if (call1.tag != null) {
                    if (call1.tag.equals("about_dialog")) { // about dialog
                        if (call1.action == AlertDialogFragment.DialogAction.NEGATIVE_BUTTON_CLICKED) { // changelog clicked
                            // The changelog link opens in whatever app handles ACTION_VIEW for
                            // that URI.
                            Intent downloadLinkIntent = new Intent(Intent.ACTION_VIEW);
                            downloadLinkIntent.setData(Uri.parse(dialog.getString(R.string.about_changelog_link)));
                            dialog.startActivity(downloadLinkIntent);
                        } else if (call1.action == AlertDialogFragment.DialogAction.DIALOG_SHOWN) { // about dialog shown
                            // The about dialog may already be gone when its shown event arrives.
                            // Each null check makes such a late event do nothing.
                            DialogFragment aboutDialog = dialog.aboutDialog;
                            if (aboutDialog != null) {
                                Dialog alertD = aboutDialog.getDialog();
                                if (alertD != null) {
                                    TextView appName = (TextView) alertD.findViewById(R.id.aboutus);
                                    TextView appDesc = (TextView) alertD.findViewById(R.id.aboutus);
                                    // set app version
                                    Context context = dialog.requireActivity();
                                    String versionName = null;
                                    // If the package info lookup fails, versionName stays null and
                                    // the version text is left as it is.
                                    try {
                                        versionName = context.getPackageManager()
                                                .getPackageInfo(context.getPackageName(), 0).versionName;
                                    } catch (PackageManager.NameNotFoundException e) {
                                    }
                                    if (versionName != null) appName.setText(versionName);
                                    // set description
                                    appDesc.setText(Html.fromHtml(dialog.getString(R.string.about_description)));
                                    // LinkMovementMethod makes the links that Html.fromHtml turned
                                    // into spans respond to taps.
                                    appDesc.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                            }
                        }
                        // permission denied dialog
                    } else if (call1.tag.equals("perm_denied_dialog")) {
                        // Any action other than the dialog being shown closes it. A
                        // negative-button click also asks again for WRITE_EXTERNAL_STORAGE through
                        // the fragment's permission launcher.
                        if (call1.action != AlertDialogFragment.DialogAction.DIALOG_SHOWN)
                            dialog.permDeniedDialog.dismiss(); // dismiss the dialog
                        if (call1.action == AlertDialogFragment.DialogAction.NEGATIVE_BUTTON_CLICKED)
                            dialog.storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
                return;

            default:
                // For every other kind, the target is the URL of the failed request and data is
                // the error, which is logged together with that URL.
                String url = (String) handler;
                Throwable t = (Throwable) data;
                Timber.e(t, "Error processing notification for TMDB: %s", new Object[]{url});
                return;
        }
    }

    /**
     * The media item's ad configuration is not looked at, so every item gets the player's same ads
     * handler.
     */
    @Override public AdsLoader getAdsLoader(MediaItem.AdsConfiguration videoSource) {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
        return player.getAdsHandler();
    }

    @Override public void onRefresh() {
        FileManagerDialog dialog = (FileManagerDialog) target;
        // The spinner is shown first. The subject then emits the current directory, so its
        // subscribers reload that directory.
        dialog.binding.swipeContainer.setRefreshing(true);
        FileManagerViewModel manager = dialog.viewModel;
        manager.refreshSubject.onNext(manager.getCurrentDirectory());
    }

    /** The text layouts this listener is handed are kept as they were built. */
    @Override
    public void configure(android.text.StaticLayout.Builder builder) {
    }

    /**
     * Returns true when a bottom sheet was found and moved, and false when the click was left
     * unhandled.
     */
    @Override
    public boolean onDragHandleClick(View view) {
        BottomSheetDragHandleView handle = (BottomSheetDragHandleView) target;
        BottomSheetBehavior<?> bottomSheetBehavior = attachedBehavior(handle);
        if (bottomSheetBehavior != null) {
            // The sheet's fit-to-contents flag decides whether a tap may jump straight between
            // collapsed and expanded.
            boolean isCollapseOnDragHandleTapEnabled =
                    bottomSheetBehavior.isFitToContents();
            int state = bottomSheetBehavior.getState();
            // Trace: collapsed with fit-to-contents becomes expanded, and without it becomes
            // half-expanded. Expanded becomes collapsed or half-expanded in the same way. Any
            // other state, such as half-expanded, follows the handle's own expand flag.
            int newState = BottomSheetBehavior.STATE_HALF_EXPANDED;
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (isCollapseOnDragHandleTapEnabled) {
                    newState = BottomSheetBehavior.STATE_EXPANDED;
                }
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                if (isCollapseOnDragHandleTapEnabled) {
                    newState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                newState = clickToExpand(handle) ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED;
            }
            bottomSheetBehavior.setState(newState);
            return true;
        }
        // A detached handle, or one with no bottom-sheet ancestor, leaves the click unconsumed.
        return false;
    }

    /**
     * The bottom sheet behaviour a drag handle acts on, found as the handle finds it while attached: the
     * behaviour of the nearest parent laid out by a CoordinatorLayout, if it is a BottomSheetBehavior.
     */
    private static BottomSheetBehavior<?> attachedBehavior(BottomSheetDragHandleView handle) {
        // A handle that is not attached to a window acts on no sheet.
        if (!handle.isAttachedToWindow()) {
            return null;
        }
        // The walk climbs while parents are Views and ends at the view root. Ancestors whose
        // behaviour is not a BottomSheetBehavior are passed over.
        for (android.view.ViewParent parent = handle.getParent(); parent instanceof View; parent = parent.getParent()) {
            android.view.ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
            if (params instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) {
                Object behavior = ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) params).getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    return (BottomSheetBehavior<?>) behavior;
                }
            }
        }
        return null;
    }

    /**
     * The handle's own flag: true after the sheet last rested collapsed, false after it last rested
     * expanded. The handle publishes it as the label of its click action ("expand" / "collapse").
     */
    private static boolean clickToExpand(BottomSheetDragHandleView handle) {
        // A fresh node is filled by the handle itself, so the click action's label can be read as
        // the handle currently sets it.
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat info =
                androidx.core.view.accessibility.AccessibilityNodeInfoCompat.wrap(android.view.accessibility.AccessibilityNodeInfo.obtain());
        androidx.core.view.ViewCompat.onInitializeAccessibilityNodeInfo(handle, info);
        String expandLabel = handle.getResources().getString(com.google.android.material.R.string.bottomsheet_action_expand);
        for (androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action : info.getActionList()) {
            // The first click action decides the result. A missing label, or no click action at
            // all, gives false, which leads to collapsing.
            if (action.getId() == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
                return action.getLabel() != null && expandLabel.contentEquals(action.getLabel());
            }
        }
        return false;
    }
}
