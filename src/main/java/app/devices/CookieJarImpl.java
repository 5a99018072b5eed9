package app.devices;

import app.http.Cookie;
import app.http.CookieJar;
import app.http.HttpUrl;
import app.http.RequestBody;
import app.ui.ValueHolder;
import kotlin.Pair;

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
    public static final ValueHolder logger;

    public CookieJarImpl() {
    }

    static {
        CookieJarImpl obj = new CookieJarImpl();
        INSTANCE = obj;
        logger = new ValueHolder(CookieJarImpl.class.getSimpleName(), 0);
        CookieHandler.setDefault(new CookieManager());
    }

    @Override // app.http.CookieJar
    public void saveFromResponse(HttpUrl url, List list) throws IOException {
        bc.k_2.e(url, "url");
        list.toString();
        logger.getClass();
        CookieHandler cookieManager = CookieHandler.getDefault();
        URI uri = url.uri();
        List byteArray = new ArrayList(nb.p_2.X(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            byteArray.add(String.valueOf((Cookie) iterator.next()));
        }
        cookieManager.put(uri, nb.b0_2.M(new Pair("set-cookie", nb.n_2.L0(byteArray))));
    }

    @Override // app.http.CookieJar
    public List loadForRequest(HttpUrl url) throws IOException {
        bc.k_2.e(url, "url");
        Map<String, List<String>> cookieHeaders = CookieHandler.getDefault().get(url.uri(), nb.x_2.s);
        List byteArray = new ArrayList();
        List<String> list = cookieHeaders.get("Cookie");
        if (list != null) {
            String str = (String) nb.n_2.n0(list);
            if (str != null) {
                Iterator iterator = ((List) se.k_2.u0(str, new String[]{";"})).iterator();
                while (iterator.hasNext()) {
                    Pattern pattern = Cookie.PATTERN;
                    Cookie parse = RequestBody.parse(url, (String) iterator.next());
                    if (parse != null) {
                        byteArray.add(parse);
                    }
                }
            }
        }
        byteArray.toString();
        logger.getClass();
        return byteArray;
    }
}
