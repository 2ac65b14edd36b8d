/*
 * Wraps ApiServiceProvider.provideRetrofit as a provision that turns an OkHttpClient into a
 * Retrofit instance, throwing when that method returns null.
 */
package app.network.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class RetrofitProvider_ProvideRetrofitFactory {
    public static Retrofit provideRetrofit(ApiServiceProvider instance, OkHttpClient okHttpClient) {
        Retrofit retrofit = instance.provideRetrofit(okHttpClient);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }
}
