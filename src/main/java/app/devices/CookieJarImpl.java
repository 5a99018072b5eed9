/*
 * Connects OkHttp's cookie jar hooks to the JVM-wide default CookieHandler. The static initializer
 * replaces that handler with a new CookieManager when the class loads. Saving turns each response
 * cookie into its string form and stores the batch under a set-cookie header for the response URI.
 * Loading asks the handler for the headers of the request URI and parses the first Cookie header
 * back into cookies. Because INSTANCE and the default handler are process-wide, every user of this
 * jar shares one cookie store.
 */
package app.devices;

import common.Logger;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class CookieJarImpl implements CookieJar {
    public static final CookieJarImpl INSTANCE;
    public static final Logger logger;

    public CookieJarImpl() {
    }

    static {
        CookieJarImpl obj = new CookieJarImpl();
        INSTANCE = obj;
        logger = new Logger(CookieJarImpl.class.getSimpleName(), 0);
        // Both methods call CookieHandler.getDefault on every use, so they follow any handler
        // installed after this one; a handler set earlier by other code is replaced here.
        CookieHandler.setDefault(new CookieManager());
    }

    @Override // app.http.CookieJar
    public void saveFromResponse(HttpUrl url, List list) {
        Intrinsics.checkNotNullParameter(url, "url");
        list.toString();
        CookieHandler cookieManager = CookieHandler.getDefault();
        URI uri = url.uri();
        List byteArray = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            byteArray.add(String.valueOf((Cookie) iterator.next()));
        }
        try {
            // An IOException from the handler is only logged, so the cookies are dropped and the
            // response still goes on.
            cookieManager.put(uri, MapsKt.mapOf(new Pair("set-cookie", CollectionsKt.toList(byteArray))));
        } catch (IOException e) {
            logger.error("Cookies not saved: " + e);
        }
    }

    @Override // app.http.CookieJar
    public List loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Map<String, List<String>> cookieHeaders;
        try {
            // The empty request-header map means only the stored cookies decide what comes back.
            cookieHeaders = CookieHandler.getDefault().get(url.uri(), MapsKt.emptyMap());
        } catch (IOException e) {
            logger.error("Cookies not loaded: " + e);
            return CollectionsKt.emptyList();
        }
        List byteArray = new ArrayList();
        // Only the first value of the Cookie header is read; if the handler returns no such
        // header, the empty list is returned.
        List<String> list = cookieHeaders.get("Cookie");
        if (list != null) {
            String str = (String) CollectionsKt.firstOrNull(list);
            if (str != null) {
                // Splitting on ';' turns "a=1; b=2" into "a=1" and " b=2"; each piece is parsed
                // against the request URL, and pieces that Cookie.parse rejects (null) are
                // skipped.
                Iterator iterator = ((List) StringsKt.split(str, new String[]{";"}, false, 0)).iterator();
                while (iterator.hasNext()) {
                    Cookie parse = Cookie.parse(url, (String) iterator.next());
                    if (parse != null) {
                        byteArray.add(parse);
                    }
                }
            }
        }
        byteArray.toString();
        return byteArray;
    }
}
