package app.dto;

public final class ContentEnumerationResponseCompanion {
    /**
     * Builds a new serializer on each call, bound to the given item serializer.
     */
    public final <T> ef.a_2 serializer(ef.a_2 typeSerial0) {
        bc.k_2.e(typeSerial0, "typeSerial0");
        return new ContentEnumerationResponseSerializer(typeSerial0);
    }
}
