/*
 * Supplies the cookie jar returned by HttpClientFactory.getCookieJar as a provision, and a null
 * jar fails the provides null check before reaching the caller.
 */
package app.network.api;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CookieJarProvider_ProvideCookieJarFactory {
    public static ClearableCookieJar provideCookieJar(HttpClientFactory instance) {
        ClearableCookieJar cookieJar = instance.getCookieJar();
        Preconditions.checkNotNullFromProvides(cookieJar);
        return cookieJar;
    }
}
