// Stand-in for PersistentCookieJar's persistence.CookiePersistor (com.github.franmontiel:PersistentCookieJar,
// not served): where a PersistentCookieJar keeps its persistent cookies across runs.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> loadAll();

    /** Saves the cookies, each replacing a saved one with the same identity. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
