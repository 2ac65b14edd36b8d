package app.network.api;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import g.b.b;

import h.a.a;

public final class CookieJarProvider implements a {
    /**
     * Returns the factory's own cookie jar rather than building one here.
     */
    public static ClearableCookieJar provideCookieJar(HttpClientFactory instance) {
        ClearableCookieJar cookieJar = instance.getCookieJar();
        b.c(cookieJar);
        return cookieJar;
    }
}
