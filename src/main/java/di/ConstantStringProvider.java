/*
 * Each get call returns a fixed string made by Base64-decoding an embedded constant; the module
 * and ServerConfig.httpClient are read first but do not shape the value.
 */
package di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import dagger.internal.Factory;
import config.ServerConfig;
import okhttp3.OkHttpClient;

public final class ConstantStringProvider implements Factory {
    public final AppModule module;

    public ConstantStringProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        OkHttpClient client = ServerConfig.httpClient;
        String encoded = "MQ==";
        // Decodes the UTF-8 bytes with Base64.DEFAULT; new String then uses the platform default
        // charset, which on Android is UTF-8.
        byte[] decodedBytes = Base64.decode(encoded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(decodedBytes);
    }
}
