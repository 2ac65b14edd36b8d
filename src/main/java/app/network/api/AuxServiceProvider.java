package app.network.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuxServiceProvider implements Provider {
    /**
     * Builds MainApi through provideMainApiService; result passes Preconditions.checkNotNullFromProvides before returning.
     */
    public static MainApi provideService(ApiServiceProvider instance, Retrofit retrofit) {
        MainApi service = instance.provideMainApiService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
