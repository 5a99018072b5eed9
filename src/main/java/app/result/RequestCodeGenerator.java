/*
 * Supplies random request codes through a shared singleton instance.
 */
package app.result;

public final class RequestCodeGenerator extends bc.m_2 implements ac.a_2 {
    public static final RequestCodeGenerator instance = new RequestCodeGenerator(0);

    public RequestCodeGenerator(int i) {
        super(i);
    }

    // Random request code in the range starting at 65536.
    @Override
    public final Object a() {
        int m = 65536;
        // nextInt excludes its bound, so the largest code is 65536 + 2147418111 =
        // Integer.MAX_VALUE and the sum cannot overflow.
        int n = m + ec.d.s.a().nextInt(2147418112);
        return n;
    }
}
