/*
 * Holds a scope, a task and a mode, and when invoked wraps the task in a c0.d0_2 and passes it
 * with the scope to ve.b0_2.w, then returns a0_2.a.
 */
package app.task2;

import app.collect.m_2;
import ac.a_2;
import mb.a0_2;

public final class LaunchTask extends m_2 implements a_2 {
    /**
     * Mode 0 passes 1 to the c0.d0_2 constructor; any other value, negative included, passes 2.
     */
    public final int mode;
    
    public final ve.z_2 scope;
    public final c0.e0_2 task;

    public LaunchTask(ve.z_2 scope, c0.e0_2 task, int mode) {
        super(0);
        this.mode = mode;
        this.scope = scope;
        this.task = task;
    }

    @Override
    public final Object a() {
        switch(mode) {
            case 0 -> {
                c0.d0_2 task = new c0.d0_2(this.task, null, 1);
                ve.b0_2.w(this.scope, null, null, task, 3);
                return a0_2.a;
            }
            default -> {
                c0.d0_2 task = new c0.d0_2(this.task, null, 2);
                ve.b0_2.w(this.scope, null, null, task, 3);
                return a0_2.a;
            }
        }
    }
}
