/*
 * One process-wide LruCache holding at most 16 entries.
 */
package app.cache;

import android.util.LruCache;

public abstract class SharedCache {

    public static final LruCache cache;

    static {
        cache = new LruCache(16);
    }
}
