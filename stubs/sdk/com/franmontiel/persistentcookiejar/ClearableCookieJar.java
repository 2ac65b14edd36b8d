// Stand-in for PersistentCookieJar's ClearableCookieJar (com.github.franmontiel:PersistentCookieJar, JitPack only,
// not served by the registry): an OkHttp CookieJar whose cookies can be dropped.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    /** Drops the cookies that live only for this session; persisted ones stay. */
    void clearSession();

    /** Drops every cookie, in memory and persisted. */
    void clear();
}
