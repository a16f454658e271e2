/*
 * Adapts an okhttp-utils CookieStore to OkHttp's CookieJar interface. OkHttp saves each response's
 * cookies into the store and reads them back for each request to the matching URL. The methods are
 * synchronized on the jar, so a load and a save through it never overlap.
 */
package app.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {

    private com.zhy.http.okhttp.cookie.store.CookieStore store;

    public PersistentCookieJar(com.zhy.http.okhttp.cookie.store.CookieStore cookieStore) {
        if (cookieStore == null) {
            com.zhy.http.okhttp.utils.Exceptions.illegalArgument("cookieStore can not be null.");
        }
        store = cookieStore;
    }

    /**
     * Exposes the wrapped store so callers can inspect or clear cookies outside OkHttp's request
     * flow.
     */
    public com.zhy.http.okhttp.cookie.store.CookieStore getStore() {
        return store;
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return store.get(url);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.add(url, cookies);
    }
}
