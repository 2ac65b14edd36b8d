/*
 * Builds the OkHttpClient by passing an interceptor and a cookie jar, the types the interceptor
 * and cookie-jar provisions return, to HttpClientFactory.createOkHttpClient; a null client fails
 * the provides null check.
 */
package app.network.api;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider_ProvideOkHttpClientFactory {
    public static OkHttpClient provideOkHttpClient(
            HttpClientFactory module,
            Interceptor interceptor,
            ClearableCookieJar cookieJar
    ) {
        OkHttpClient client = module.createOkHttpClient(interceptor, cookieJar);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
