/*
 * caseIndex decides what contextProvider must supply and what get returns. With 0 it must be an
 * Application, and get returns a signing-certificate string for a fixed package name. Otherwise it
 * must be the app database, and get returns its mediaDao. A provider of the wrong type fails with
 * ClassCastException.
 */
package di;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import bf.d_2;
import bf.g_2;
import bf.h_2;
import com.elsator.data.local.EasyPlexDatabase;
import dao.MediaDao;

public final class SignatureDatabaseProvider implements d_2 {
    public final int caseIndex;
    public final h_2 contextProvider;

    public SignatureDatabaseProvider(AppModule module, h_2 contextProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                Application application = (Application) contextProvider.get();
                String sig = null;
                try {
                    PackageManager pm = application.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo("com.elsator", PackageManager.GET_SIGNATURES);
                    // Each signature is logged and sig is overwritten on every pass, so with
                    // several signatures only the last one's character form is returned; an empty
                    // array leaves sig null.
                    for (android.content.pm.Signature item : packageInfo.signatures) {
                        String pubKeyAscii = item.toCharsString();
                        sig = item.toCharsString();
                        bk.a_2.a("Signature").a("Signature: %s", pubKeyAscii);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // When the package is not installed, the stack trace is printed and sig stays
                    // null when it reaches g_2.d.
                    e.printStackTrace();
                }
                g_2.d(sig);
                return sig;
            default:
                EasyPlexDatabase database = (EasyPlexDatabase) contextProvider.get();
                MediaDao dao = database.mediaDao();
                g_2.d(dao);
                return dao;
        }
    }
}
