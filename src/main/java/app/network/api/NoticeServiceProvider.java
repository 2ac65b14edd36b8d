package app.network.api;

import g.b.b;

import h.a.a;

import m.u;

public final class NoticeServiceProvider implements a {
    /**
     * Builds ApiService through provideApiService using the given retrofit; result passes b.c.
     */
    public static ApiService provideService(ApiServiceProvider instance, u retrofit) {
        ApiService service = instance.provideApiService(retrofit);
        b.c(service);
        return service;
    }
}
