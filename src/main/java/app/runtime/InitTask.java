/*
 * Runnable with three modes. Type 0 increments a shared counter. Type 1 runs EmojiCompat
 * initialization inside a trace section. Type 2, set by the l7.p_2 constructor, throws a
 * NullPointerException when run.
 */
package app.runtime;

import android.os.Trace;

public final class InitTask implements Runnable {
    public final int type;

    public InitTask(int type) {
        this.type = type;
    }

    public InitTask(l7.p_2 owner) {
        this.type = 2;

    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: com.google.android.gms.internal.measurement.g4_2.i.incrementAndGet();
                    return;
            // The trace section is ended on both the normal and the exception path, so begin and
            // end stay paired, and the error is rethrown unchanged.
            case 1: try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (k4.i.d()) {
                        k4.i.a().e();
                    }
                } catch (java.lang.Throwable error) {
                    Trace.endSection();
                    throw error;
                }

                Trace.endSection();
                return;
			default:
				throw null;
		}
    }
}
