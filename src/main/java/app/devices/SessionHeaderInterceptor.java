/*
 * OkHttp interceptor that copies each outgoing request and adds the cloud account's session
 * headers, an X-MFA-E header set to true and a User-Agent built once from the device build info,
 * then forwards it. When the response carries X-Session-Id, the account's session id is updated
 * from it, so later requests can pick up the new id through getSessionHeaders. The account is
 * fetched lazily from Koin's global context on first use, and the synchronized lazy resolves it
 * once even under concurrent first calls.
 */
package app.devices;

import android.os.Build;
import common.Logger;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import net.rendadex.mobile.cloud.CloudAccount;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import java.io.IOException;

import java.util.Iterator;
import java.util.Map;

public final class SessionHeaderInterceptor implements Interceptor, KoinComponent {
    public static final Logger logger;
    public static final String userAgent;
    public final Object account;

    static {
        String manufacturer = Build.MANUFACTURER;
        String device = Build.DEVICE;
        String release = Build.VERSION.RELEASE;
        // Built once per process; for example, manufacturer "Maker", device "dev1" and release
        // "13" end the string with "(Maker dev1; Android 13)".
        String releaseFinal = "camviewer/3.1.3/release (" + manufacturer + " " + device + "; Android " + release + ")";
        userAgent = releaseFinal;
        logger = new Logger(SessionHeaderInterceptor.class.getSimpleName(), 0);
    }

    public SessionHeaderInterceptor() {
        // The field is typed Object, so every use casts it back to Lazy before reading the
        // account.
        this.account = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(Reflection.getOrCreateKotlinClass(CloudAccount.class), null, null));
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builderW = chain.request().newBuilder();
        Iterator iterator = ((CloudAccount) ((Lazy) this.account).getValue()).getSessionHeaders().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builderW.header((String) entry.getKey(), (String) entry.getValue());
        }
        // header() replaces any value with the same name, so these two set after the session
        // headers override any session header that shares their name.
        builderW.header("X-MFA-E", "true");
        builderW.header("User-Agent", userAgent);
        Response responseProceed = chain.proceed(builderW.build());
        // Only a present header triggers an update; a response without it leaves the stored
        // session id as it was.
        String header = responseProceed.header("X-Session-Id");
        if (header != null) {
            ((CloudAccount) ((Lazy) this.account).getValue()).updateSessionId(header);
        }
        return responseProceed;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
