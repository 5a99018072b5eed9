package app.devices;

import android.os.Build;
import androidx.lifecycle.b1_2;
import app.device.ServiceProvider;
import app.http.EventCallback;
import app.http.Interceptor;
import app.ui.ValueHolder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import net.rendadex.mobile.cloud.CloudAccount;
import org.koin.core.Koin;
import app.koin.KoinComponent;
import unnamed.StringFormat;

import java.util.Iterator;
import java.util.Map;

public final class SessionHeaderInterceptor implements Interceptor, KoinComponent {
    public static final ValueHolder logger;
    public static final String userAgent;
    public final Object account;

    static {
        String manufacturer = Build.MANUFACTURER;
        String device = Build.DEVICE;
        String release = Build.VERSION.RELEASE;
        String releaseFinal = StringFormat.wrap(StringFormat.join("camviewer/3.1.3/release (", manufacturer, " ", device, "; Android "), release, ")");
        userAgent = releaseFinal;
        logger = new ValueHolder(SessionHeaderInterceptor.class.getSimpleName(), 0);
    }

    public SessionHeaderInterceptor() {
        this.account = l9.b_2.v(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 9));
    }

    @Override
    public final EventCallback intercept(lh.f_2 chain) {
        b1_2 builderW = chain.e.newBuilder();
        logger.getClass();
        Iterator iterator = ((CloudAccount) ((Lazy) this.account).getValue()).getSessionHeaders().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builderW.w((String) entry.getKey(), (String) entry.getValue());
        }
        builderW.w("X-MFA-E", "true");
        builderW.w("User-Agent", userAgent);
        EventCallback responseProceed = chain.b(builderW.o());
        String header = EventCallback.header(responseProceed, "X-Session-Id");
        if (header != null) {
            ((CloudAccount) ((Lazy) this.account).getValue()).updateSessionId(header);
        }
        return responseProceed;
    }

    @Override
    public final Koin getKoin() {
        return l9.b_2.r();
    }
}
