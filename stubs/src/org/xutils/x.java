/* Stand-in for xUtils3's org.xutils.x: entry point to the HTTP and image helpers. Needs no init: results
 * are handed over on the main looper and image drawables take their Resources from the system or the view. */
package org.xutils;

import org.xutils.http.HttpManager;
import org.xutils.image.ImageManager;

/**
 * xUtils3's x also offers app(), task(), view() and db().
 */
public final class x {

    private static final HttpManager HTTP = new HttpManager();
    private static final ImageManager IMAGE = new ImageManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static ImageManager image() {
        return IMAGE;
    }
}
