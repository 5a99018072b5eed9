/*
 * Logs any throwable that escapes a thread to the owner's diagnostics error log. The entry is
 * tagged with the name given at construction, not the crashing thread's own name.
 */
package app.runtime;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public CrashHandler(Component handler, String tag) {
        this.owner = handler;
        this.threadName = tag;
    }

    public final Component owner;

    public final String threadName;

    @Override
    public final synchronized void uncaughtException(
        Thread thread,
        Throwable throwable) 
    {
        Diagnostics utils = ((Core) this.owner.core).diagnostics;
        Core.requireInitialized(utils);
        utils.errorLog.log(throwable, this.threadName);
    }
}
