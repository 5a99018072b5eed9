/*
 * Request body backed by a byte array whose length and media type are fixed at construction;
 * writeTo passes the stored length and bytes to the sink's W method.
 */
package app.http;

public final class ByteArrayRequestBody extends RequestBody {
    public final byte[] bytes;
    public final int length;
    public final MediaType type;

    /**
     * byteCount is stored as given and not checked against content.length, so contentLength
     * reports whatever the caller passed.
     */
    public ByteArrayRequestBody(MediaType type, int byteCount, byte[] content) {
        this.type = type;
        this.length = byteCount;
        this.bytes = content;
    }

    @Override // app.http.RequestBody
    public final long contentLength() {
        return this.length;
    }

    @Override // app.http.RequestBody
    public final MediaType contentType() {
        return this.type;
    }

    @Override // app.http.RequestBody
    public final void writeTo(uh.g_2 sink) {
        sink.W(this.length, this.bytes);
    }
}
