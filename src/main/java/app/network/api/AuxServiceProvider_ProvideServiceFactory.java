package app.network.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuxServiceProvider_ProvideServiceFactory {
    /**
     * Builds MainApiService through provideMainApiService; result passes Preconditions.checkNotNullFromProvides before returning.
     */
    public static MainApiService provideService(ApiServiceProvider instance, Retrofit retrofit) {
        MainApiService service = instance.provideMainApiService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
