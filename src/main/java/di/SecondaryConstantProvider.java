/*
 * Produces a fixed string on each get call by Base64-decoding an embedded constant; the module and
 * ServerConfig.httpClient are read but do not affect the value.
 */
package di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import dagger.internal.Factory;
import config.ServerConfig;
import okhttp3.OkHttpClient;

public final class SecondaryConstantProvider implements Factory {
    public final AppModule module;

    public SecondaryConstantProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        OkHttpClient client = ServerConfig.httpClient;
        String encoded = "Mjg0NjI3OTk=";
        // Base64.DEFAULT tolerates line breaks and padding; malformed input raises
        // IllegalArgumentException.
        byte[] decodedBytes = Base64.decode(encoded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(decodedBytes);
    }
}
