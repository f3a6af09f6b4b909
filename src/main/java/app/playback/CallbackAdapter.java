/*
 * Bundles several unrelated callbacks into one class: the constructor stores an owner and a kind,
 * and each interface method casts owner to the type its own branch needs, so an instance only
 * works for the method matching its owner. run() picks its branch by kind, while accept, apply and
 * onUriPicked ignore kind. accept pushes an AdMedia into a MutableLiveData, apply returns the
 * owner as a Bookmark, and onUriPicked saves a picked folder URI for the storage settings screen.
 */
package app.playback;

import android.net.Uri;

import androidx.preference.Preference;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.settings.sections.StorageSettingsFragment;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.media.AdMedia;
import entity.Bookmark;
import app.common.PreferenceStore;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.home.EpisodeAdapter;
import app.result.BrowserCallback;
import app.transform.ValueMapper;

public final class CallbackAdapter implements Action, Consumer, ValueMapper, BrowserCallback {
    /**
     * Target of every callback; if its runtime type does not match the method called, the cast
     * throws ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public CallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) owner;
                player.eventHub.register(player.playbackListener);
                return;
            // Every kind other than 0 lands here, so this branch expects an EpisodeViewHolder
            // owner.
            default:
                EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) owner;
                EpisodeAdapter adapter = holder.outer;
                adapter.repository.dao.saveResume(adapter.playbackRecord);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((androidx.lifecycle.MutableLiveData) owner).setValue((AdMedia)obj);
    }

    @Override
    public final Object apply(Object value) {
        // The argument is ignored; the result is always the captured owner cast to Bookmark.
        return (Bookmark) owner;
    }

    @Override
    public final void onUriPicked(Object value) {
        StorageSettingsFragment settings = (StorageSettingsFragment) owner;
        Uri uri = (Uri) value;
        // A null URI leaves both preferences and the summary unchanged.
        if (uri != null) {
            String key = settings.pendingPrefKey;
            if (key != null) {
                Preference preference = settings.findPreference(key);
                if (preference == null) return;
                settings.folderPicker.fileSystem.moduleFor(uri).takePermission(uri);
                // The pending key decides which stored path is overwritten; any other key only
                // takes the permission and updates the summary.
                if (settings.pendingPrefKey.equals(settings.getString(R.string.pref_key_save_downloads_in))) {
                    PreferenceStore store = settings.prefs;
                    String uriText = uri.toString();
                    store.prefs.edit().putString(store.context.getString(R.string.pref_key_save_downloads_in), uriText).apply();
                } else if (settings.pendingPrefKey.equals(settings.getString(R.string.pref_key_move_after_download_in))) {
                    PreferenceStore store = settings.prefs;
                    String uriText = uri.toString();
                    store.prefs.edit().putString(store.context.getString(R.string.pref_key_move_after_download_in), uriText).apply();
                }
                preference.setSummary(settings.folderPicker.fileSystem.moduleFor(uri).getDisplayPath(uri));
                return;
            }
            return;
        }
        int requestCode = StorageSettingsFragment.requestCode;
    }
}
