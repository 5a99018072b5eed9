package app.dto;

public final class ContentResponseCompanion {
    /**
     * A new serializer is built on every call because it wraps the element serializer passed in.
     */
    public final <T> ef.a_2 serializer(ef.a_2 typeSerial0) {
        bc.k_2.e(typeSerial0, "typeSerial0");
        return new ContentResponseSerializer(typeSerial0);
    }
}
