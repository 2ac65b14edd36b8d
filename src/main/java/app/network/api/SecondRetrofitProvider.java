package app.network.api;

import g.b.b;

import h.a.a;

import m.u;

import okhttp3.OkHttpClient;

public final class SecondRetrofitProvider implements a {
    /**
     * Uses provideAppRetrofit, not provideRetrofit; RetrofitProvider covers the other.
     */
    public static u provideRetrofit(ApiServiceProvider instance, OkHttpClient okHttpClient) {
        u retrofit = instance.provideAppRetrofit(okHttpClient);
        b.c(retrofit);
        return retrofit;
    }
}
