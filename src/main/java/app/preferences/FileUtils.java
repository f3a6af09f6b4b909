/*
 * Collects small static helpers that share no state: size and length sums, path string building,
 * and writing a boolean preference by resource key. As an RxJava Consumer, accept logs the
 * received Throwable through Timber as a failed notification deletion. As a media3
 * ListenerSet.Event, invoke receives an AnalyticsListener.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.ui.home.HomeFragment;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.ListenerSet;

import androidx.paging.PagedList;

/**
 * Static helpers for sizes, paths and preferences, plus callbacks for
 * notification-deletion errors and listener events.
 */
public final class FileUtils implements ListenerSet.Event, io.reactivex.rxjava3.functions.Consumer {
    public static int computeTotalSize(int i, int i2, int i3, int i4) {
        // Adds the number of bytes protobuf needs to encode i as an unsigned 32-bit varint to the
        // other three counts. For example, 300 takes 2 bytes, so (300, 1, 2, 3) gives 8.
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static int computeStringLength(int i, int i2, String str) {
        // Returns the string's character count plus both offsets. A null str throws
        // NullPointerException.
        return str.length() + i + i2;
    }

    public static String appendExternalPath(EasyPlexMainPlayer easyPlexMainPlayer, StringBuilder sb2, String str) {
        // Appends the player's external files directory (for a sub-path named by the data
        // directory's absolute path) and then str to sb2. It returns the whole builder's text,
        // including anything sb2 already held.
        sb2.append(easyPlexMainPlayer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
        sb2.append(str);
        return sb2.toString();
    }

    public static StringBuilder buildPathWithId(String str, String str2, long j) {
        // Builds str + j + str2. For example, ("movie_", ".mp4", 42) gives movie_42.mp4.
        return new StringBuilder(str).append(j).append(str2);
    }

    public static void checkAll(int i, int i2, int i3, int i4, int i5) {
        Util.intToStringMaxRadix(i);
        Util.intToStringMaxRadix(i2);
        Util.intToStringMaxRadix(i3);
        Util.intToStringMaxRadix(i4);
        Util.intToStringMaxRadix(i5);
    }

    public static void putBooleanPreference(Context context, int i, SharedPreferences.Editor editor, boolean z) {
        // The key is the string resource i. apply() queues the write asynchronously rather than
        // blocking the caller.
        editor.putBoolean(context.getString(i), z).apply();
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    @Override
    public void accept(Object obj) {
        // Anything other than a Throwable reaching this consumer throws ClassCastException here.
        Throwable error = (Throwable) obj;
        // Reading this field forces MovieDetailsFragment's static initialization.
        PagedList.Config adRequestConfig = HomeFragment.adRequestConfig;
        timber.log.Timber.e(error, "Error deleting notification", new Object[0]);
    }

    @Override
    public void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).getClass();
    }
}
