/* Stand-in for xUtils3's org.xutils.http.cookie.DbCookieStore: keeps the cookies that responses set
 * (Set-Cookie), in memory for the life of the process. Requests do not replay them on their own; the app
 * sends its session back through an explicit "cookie" header. */
package org.xutils.http.cookie;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public final class DbCookieStore {

    public static final DbCookieStore INSTANCE = new DbCookieStore();

    /**
     * xUtils3 keeps cookies in its database across restarts; here they vanish when the process
     * ends.
     */
    private final CookieStore store = new CookieManager().getCookieStore();

    private DbCookieStore() {
    }

    /** Called by HttpManager for every response, before its callback runs. */
    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
    }

    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    public boolean removeAll() {
        return store.removeAll();
    }
}
