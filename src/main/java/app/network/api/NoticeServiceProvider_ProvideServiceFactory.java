package app.network.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NoticeServiceProvider_ProvideServiceFactory {
    /**
     * Builds ApiService through provideApiService using the given retrofit; result passes Preconditions.checkNotNullFromProvides.
     */
    public static ApiService provideService(ApiServiceProvider instance, Retrofit retrofit) {
        ApiService service = instance.provideApiService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
