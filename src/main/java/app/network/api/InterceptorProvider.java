package app.network.api;

import g.b.b;

import h.a.a;

import okhttp3.Interceptor;

public final class InterceptorProvider implements a {
    /**
     * Supplies the unauthorized interceptor from the factory; result passes b.c.
     */
    public static Interceptor provideInterceptor(HttpClientFactory instance) {
        Interceptor interceptor = instance.createUnauthorizedInterceptor();
        b.c(interceptor);
        return interceptor;
    }
}
