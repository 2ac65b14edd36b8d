/*
 * Exposes HttpClientFactory.createUnauthorizedInterceptor as a static provision; the factory
 * method runs on every call, so callers share one interceptor only if the factory itself reuses
 * one.
 */
package app.network.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorProvider_ProvideInterceptorFactory {
    /**
     * Supplies the unauthorized interceptor from the factory; result passes Preconditions.checkNotNullFromProvides.
     */
    public static Interceptor provideInterceptor(HttpClientFactory instance) {
        Interceptor interceptor = instance.createUnauthorizedInterceptor();
        Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }
}
