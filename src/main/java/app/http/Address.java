/*
 * Value object describing how to reach one origin. It keeps the DNS, socket factories, TLS
 * settings, proxy settings and protocol lists, and builds an HttpUrl from host and port. The URL
 * scheme is https when an SSLSocketFactory is given, http otherwise. equals combines a check of
 * the url with equalsExceptUrl, and hashCode mixes the url string and the same settings, so equal
 * addresses hash alike.
 */
package app.http;

import app.sql.SqlBuilder;

import java.net.ProxySelector;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class Address {
    public final CertificatePinner certificatePinner;
    public final List connectionSpecs;
    public final Dns dns;
    public final Dns proxyAuthenticator;
    public final ProxySelector proxySelector;
    public final List protocols;
    public final HostnameVerifier hostnameVerifier;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final HttpUrl url;

    /**
     * The required arguments go through bc.k_2.e with their names; sslSocketFactory,
     * hostnameVerifier and certificatePinner are not among them, and hashCode reads those three
     * through Objects.hashCode.
     */
    public Address(String host, int port, Dns dns, SocketFactory socketFactory, SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier, CertificatePinner certificatePinner, Dns proxyAuthenticator, List protocols, List connectionSpecs, ProxySelector proxySelector) {
        bc.k_2.e(host, "uriHost");
        bc.k_2.e(dns, "dns");
        bc.k_2.e(socketFactory, "socketFactory");
        bc.k_2.e(proxyAuthenticator, "proxyAuthenticator");
        bc.k_2.e(protocols, "protocols");
        bc.k_2.e(connectionSpecs, "connectionSpecs");
        bc.k_2.e(proxySelector, "proxySelector");
        this.dns = dns;
        this.socketFactory = socketFactory;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
        this.proxyAuthenticator = proxyAuthenticator;
        this.proxySelector = proxySelector;
        UrlBuilder builder = new UrlBuilder();
        // For example, host "example.com" and port 443 with an SSL factory give a url with scheme
        // https, host example.com and port 443; a null factory gives http.
        builder.scheme(sslSocketFactory != null ? "https" : "http");
        builder.host(host);
        builder.port(port);
        this.url = builder.build();
        this.protocols = hh.b_2.w(protocols);
        this.connectionSpecs = hh.b_2.w(connectionSpecs);
    }

    /**
     * Each setting pair goes to bc.k_2.a and the url ports are compared with ==; scheme and host
     * are not compared here, and equals adds them by passing both urls to bc.k_2.a.
     */
    public final boolean equalsExceptUrl(Address that) {
        bc.k_2.e(that, "that");
        return bc.k_2.a(this.dns, that.dns) && bc.k_2.a(this.proxyAuthenticator, that.proxyAuthenticator) && bc.k_2.a(this.protocols, that.protocols) && bc.k_2.a(this.connectionSpecs, that.connectionSpecs) && bc.k_2.a(this.proxySelector, that.proxySelector) && bc.k_2.a(this.sslSocketFactory, that.sslSocketFactory) && bc.k_2.a(this.hostnameVerifier, that.hostnameVerifier) && bc.k_2.a(this.certificatePinner, that.certificatePinner) && this.url.port == that.url.port;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Address) {
            Address that = (Address) other;
            if (bc.k_2.a(this.url, that.url) && equalsExceptUrl(that)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // SqlBuilder.combine seeds the hash from urlString with 527 and 31; each following field
        // is added and the sum multiplied by 31, and 961 is 31 squared.
        int hashSlashKey = SqlBuilder.combine(this.url.urlString, 527, 31);
        int result = (this.proxySelector.hashCode() + ((this.connectionSpecs.hashCode() + ((this.protocols.hashCode() + ((this.proxyAuthenticator.hashCode() + ((this.dns.hashCode() + hashSlashKey) * 31)) * 31)) * 31)) * 31)) * 961;
        // Objects.hashCode gives 0 for null, so an address with no SSL factory, verifier or pinner
        // still hashes without error.
        result = (Objects.hashCode(this.sslSocketFactory) + result) * 31;
        result = (Objects.hashCode(this.hostnameVerifier) + result) * 31;
        return Objects.hashCode(this.certificatePinner) + result;
    }

    @Override
    public final String toString() {
        HttpUrl url = this.url;
        String host = url.host;
        int port = url.port;
        String proxySelector = "proxySelector=" + this.proxySelector;
        return "Address{" + host + ":" + port + ", " + proxySelector + "}";
    }
}
