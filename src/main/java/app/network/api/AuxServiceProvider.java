package app.network.api;

import g.b.b;

import h.a.a;

import m.u;

public final class AuxServiceProvider implements a {
    /**
     * Builds MainApi through provideMainApiService; result passes b.c before returning.
     */
    public static MainApi provideService(ApiServiceProvider instance, u retrofit) {
        MainApi service = instance.provideMainApiService(retrofit);
        b.c(service);
        return service;
    }
}
