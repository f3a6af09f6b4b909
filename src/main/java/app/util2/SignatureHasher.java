/*
 * Returns the app's signing certificate as a lowercase hex SHA-256 string. If the package lookup
 * or the digest algorithm fails, it logs the error and returns null, so callers must handle null.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import timber.log.Timber;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
    public static String getSignatureHash(Context context) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, and only the first signature is hashed.
            byte[] signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(signature);
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                // %02x keeps leading zeros, so each byte adds two characters and the 32-byte
                // digest becomes 64.
                sb.append(String.format("%02x", Byte.valueOf(value)));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Timber.tag("TAG").e(e, "Error retrieving APK signature SHA-256 hash");
            return null;
        }
    }
}
