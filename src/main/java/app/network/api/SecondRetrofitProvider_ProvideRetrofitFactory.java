/*
 * Same shape as the other Retrofit provision but calls provideAppRetrofit, so the two can differ
 * only through what those two ApiServiceProvider methods build.
 */
package app.network.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class SecondRetrofitProvider_ProvideRetrofitFactory {
    public static Retrofit provideRetrofit(ApiServiceProvider instance, OkHttpClient okHttpClient) {
        Retrofit retrofit = instance.provideAppRetrofit(okHttpClient);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
}
