/*
 * Routes several unrelated callbacks through one class: the constructor stores a target object and
 * a type code, and each interface method casts that target to the class it expects. The callback
 * method a reads an activity result. With type 2 it applies a bookmark action to the browser
 * screen. With any other type it saves a picked ringtone as the notification sound. The run method
 * uses type 0 to schedule the player's pending task, and any other type to fire a refresh. The
 * accept, c, invoke and onSuccess methods ignore type. Each instance therefore only works for the
 * interface that matches the target it was built with.
 */
package app.playback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.preference.Preference;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity;
import com.elsator.ui.downloadmanager.ui.settings.sections.AppearanceSettingsFragment;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.ui.home.HomeFragment;
import bookmarks.Bookmark;
import app.home.RefreshDispatcher;
import prefs.PreferenceStore;

import java.util.List;

/**
 * A wrong pairing of target and interface fails with a ClassCastException at call time, not at
 * construction.
 */
public final class ActivityResultHandler implements eg.a_2, oj.j, f.b_2, l2.m_2.a_2, eg.c_2, OnSuccessListener {
    /**
     * Read only by a and run: a treats 2 as the browser case and every other value as the settings
     * case, while run treats 0 as the player case and every other value as the refresh case.
     */
    public final int type;
    public final Object target;

    public ActivityResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // f.b_2
    public final void a(Object obj) {
        String string;
        // Stays false unless an applied change targets the page currently shown.
        boolean matchesCurrent = false;
        switch (this.type) {
            case 2:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                f.a_2 result = (f.a_2) obj;
                Intent data = result.b;
                // Only a result code of -1 with a non-null Intent is handled; any other result
                // returns without touching the activity.
                if (result.a == -1 && data != null) {
                    String action = data.getAction();
                    if (action != null) {
                        Bookmark bookmark = (Bookmark) data.getParcelableExtra("bookmark");
                        // Left null for a successful apply-changes action and for unknown actions,
                        // so no message is shown in those cases.
                        string = null;
                        switch (action) {
                            case "result_action_delete_bookmark":
                                string = browserActivity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, 1);
                                // Deleting the bookmark of the page being viewed clears the
                                // bookmarked flag; a null bookmark or a different URL leaves the
                                // flag as it was.
                                if (bookmark != null && bookmark.url.equals(browserActivity.viewModel.currentUrl.b)) {
                                    browserActivity.bookmarked = false;
                                    break;
                                }
                                break;
                            case "result_action_delete_bookmark_failed":
                                string = browserActivity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, 1);
                                break;
                            case "result_action_apply_changes":
                                // After an edit, the flag becomes true only if the edited
                                // bookmark's URL equals the current one, so editing it to another
                                // URL clears the flag.
                                if (bookmark != null && bookmark.url.equals(browserActivity.viewModel.currentUrl.b)) {
                                    matchesCurrent = true;
                                }
                                browserActivity.bookmarked = matchesCurrent;
                                break;
                            case "result_action_apply_changes_failed":
                                string = browserActivity.getString(R.string.browser_bookmark_change_failed);
                                break;
                        }
                        if (string != null) {
                            Snackbar.h(browserActivity.rootLayout, string, -1).j();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                AppearanceSettingsFragment appearanceSettingsFragment = (AppearanceSettingsFragment) this.target;
                f.a_2 result2 = (f.a_2) obj;
                Intent data2 = result2.b;
                if (result2.a == -1 && data2 != null) {
                    // The Intent extra under which Android's ringtone picker returns the chosen
                    // sound; a null URI means nothing was picked, and no change is made.
                    Uri uri = (Uri) data2.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    if (uri != null) {
                        // The row is looked up with the same key resource that is written below,
                        // so the shown title and the stored value refer to the same setting; a
                        // missing row only skips the title update.
                        Preference preference = appearanceSettingsFragment.g(appearanceSettingsFragment.C(R.string.pref_key_notify_sound));
                        if (preference != null) {
                            Context applicationContext = appearanceSettingsFragment.r().getApplicationContext();
                            preference.B(RingtoneManager.getRingtone(applicationContext, uri).getTitle(applicationContext));
                        }
                        PreferenceStore preferenceStore = appearanceSettingsFragment.preferenceStore;
                        String uriText = uri.toString();
                        SharedPreferences sharedPreferences = preferenceStore.preferences;
                        // Saved as the URI's string form; SharedPreferences.apply writes
                        // asynchronously, so a read straight after sees the in-memory value.
                        sharedPreferences.edit().putString(preferenceStore.context.getString(R.string.pref_key_notify_sound), uriText).apply();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // eg.c_2
    public final void accept(Object obj) {
        ((HomeFragment) this.target).navHeaderState.items = (List) obj;
    }

    @Override // oj.j
    public final void b(int i, mj.o_2 node) {
    }

    /**
     * Needs a StringBuilder target; only nodes of the three mj types checked here add text, taken
     * from their E(), and any other node adds nothing.
     */
    @Override // oj.j
    public final void c(int i, mj.o_2 node) {
        StringBuilder sb = (StringBuilder) this.target;
        if (node instanceof mj.e_2) {
            sb.append(((mj.e_2) node).E());
        } else if (node instanceof mj.d_2) {
            sb.append(((mj.d_2) node).E());
        } else if (node instanceof mj.c_2) {
            sb.append(((mj.c_2) node).E());
        }
    }

    @Override // l2.m_2.a_2
    public final void invoke(Object obj) {
        ((i2.z_2.c_2) obj).g0(((p2.b1_2) this.target).f);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((z0.c_2) this.target).invoke(obj);
    }

    @Override // eg.a_2
    public final void run() {
        switch (this.type) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                // Type 0 passes the player's pending task to its UI scheduler rather than running
                // it here.
                easyPlexMainPlayer.uiScheduler.schedule(easyPlexMainPlayer.pendingTask);
                return;
            default:
                // The cast-menu host's outer reference leads to the dispatcher, whose listener is
                // given the dispatcher's current state.
                RefreshDispatcher dispatcher = ((RefreshDispatcher.CastMenuHost) this.target).outer;
                dispatcher.listener.onRefresh(dispatcher.state);
                return;
        }
    }
}
