package app.http;

/**
 * One HTTP header, as a device hands out its Authorization header.
 */
public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
