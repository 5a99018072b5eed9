package app.task2;

import app.collect.m_2;
import ac.a_2;
import d2.f_2;
import mb.a0_2;

public final class StateUpdater extends m_2 implements a_2 {
    public final int mode;
    
    public final EffectNode task;

    public StateUpdater(EffectNode task, int mode) {
        super(0);
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final Object a() {
        switch(mode) {
            case 0 -> {
                EffectNode task = this.task;
                // The looked-up config's alpha is returned; the fallback is used only when none is set.
                EffectConfig value = (EffectConfig)f_2.i(task, EffectLocals.config);
                return value != null && value.rippleAlpha != null ? value.rippleAlpha : EffectDefaults.fallback;
            }
            default -> {
                EffectNode task = this.task;
                // Without a config the current effect is removed; otherwise it is created once.
                if ((EffectConfig)f_2.i(task, EffectLocals.config) == null) {
                    p0.b_2 current = task.effect;
                    if (current != null) {
                        task.z0(current);
                    }
                } else if (task.effect == null) {
                    NodeCallback startCallback = new NodeCallback(task, 0);
                    // The end callback is a mode-0 updater, so it yields the config's alpha, or the
                    // fallback when none is set.
                    StateUpdater endCallback = new StateUpdater(task, 0);
                    y.i interpolator = task.interpolator;
                    boolean flag = task.flag;
                    float scale = task.scale;
                    t.z0_2 defaults = p0.j.a;
                    // Interpolator, flag and scale are read from the node at creation time; later
                    // changes to them do not reach this effect.
                    p0.b_2 created = new p0.b_2(interpolator, flag, scale, startCallback, endCallback);
                    // The effect is attached before it is stored on the node.
                    task.y0(created);
                    task.effect = created;
                }
                return a0_2.a;
            }
        }
    }
}
