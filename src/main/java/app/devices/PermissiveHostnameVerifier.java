package app.devices;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import net.rendadex.mobile.net.HttpClientFactory;

public final class PermissiveHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        HttpClientFactory factory = HttpClientFactory.INSTANCE;
        return true;
    }
}
