package app.network.api;

import g.b.b;

import h.a.a;

import m.u;

import okhttp3.OkHttpClient;

public final class RetrofitProvider implements a {
    /**
     * Uses provideRetrofit, not provideAppRetrofit; SecondRetrofitProvider covers the other.
     */
    public static u provideRetrofit(ApiServiceProvider instance, OkHttpClient okHttpClient) {
        u retrofit = instance.provideRetrofit(okHttpClient);
        b.c(retrofit);
        return retrofit;
    }
}
