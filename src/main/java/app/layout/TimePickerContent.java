/*
 * Builds a dialog body in one of two variants, chosen by which constructor ran. Mode 0 shows a
 * DateTimePicker for a LocalDateTime state. Mode 1 shows a duration picker for an
 * EventSearchDuration state, followed by a row with a dismiss button and a confirm button. In both
 * variants, edits go straight into state through a StateUpdater. Confirming runs a
 * ConfirmCallbackLambda, which passes the current state value to onSelect and then calls onClick.
 * onClick is also passed on by itself, as the DateTimePicker argument and as the dismiss button's
 * action.
 */
package app.layout;

import app.dispatch.s0_2;

import app.datetime.DateTimePickerKt;
import app.eventsearch.DialogButtons;
import app.ui.EventSearchDuration;

import java.time.LocalDateTime;

import app.task2.v2_2;

import t0.g1_2;
import t0.q0_2;
import t0.u0_2;

public final class TimePickerContent implements ac.n_2 {
    /**
     * Set to 0 by the constructor that takes onSelect first and to 1 by the one that takes state
     * first. No other code changes it.
     */
    public final int mode;
    public final ac.k_2 onSelect;
    public final ac.a_2 onClick;
    public final u0_2 state;

    public TimePickerContent(ac.k_2 onSelect, ac.a_2 onClick, u0_2 state) {
        this.mode = 0;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        switch(this.mode) {
            case 0: {
                t0.n_2 composer = ((t0.n_2)p1);
                // When the low two flag bits equal 2 and x() returns true, only N() is called and
                // nothing is emitted.
                if(((((Number)p2).intValue()) & 3) == 2 && (composer.x())) {
                    composer.N();
                }
                else {
                    u0_2 state = this.state;
                    LocalDateTime value = (LocalDateTime)state.getValue();
                    composer.S(-1110422096);
                    Object remembered = composer.H();
                    q0_2 empty = t0.k_2.a;
                    // The StateUpdater captures only state, so no inputs are compared here. It is
                    // built only when H() yields the empty marker.
                    if(remembered == empty) {
                        remembered = new StateUpdater(state, 0);
                        composer.c0(remembered);
                    }

                    ac.k_2 onValueChange = (ac.k_2)remembered;
                    composer.p(false);
                    composer.S(-1110420383);
                    ac.k_2 onSelect = this.onSelect;
                    boolean changed = composer.g(onSelect);
                    ac.a_2 onClick = this.onClick;
                    changed |= composer.g(onClick);
                    Object confirm = composer.H();
                    // The confirm callback is rebuilt whenever g reports that onSelect or onClick
                    // changed, so a newly supplied callback is the one that receives the value.
                    if(changed || confirm == empty) {
                        confirm = new ConfirmCallbackLambda(onSelect, onClick, state, 0);
                        composer.c0(confirm);
                    }

                    ac.a_2 onConfirm = (ac.a_2)confirm;
                    composer.p(false);
                    DateTimePickerKt.DateTimePicker(value, onValueChange, onConfirm, this.onClick, composer, 48);
                }

                return mb.a0_2.a;
            }
            default: {
                t0.n_2 composer = ((t0.n_2)p1);
                if(((((Number)p2).intValue()) & 3) == 2 && (composer.x())) {
                    composer.N();
                }
                else {
                    // column holding the duration picker and a row with the dismiss and confirm buttons
                    float padding = 16;
                    f1.m_2 modifierCompanion = f1.m_2.a;
                    f1.p_2 columnModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, padding);
                    f1.f_2 horizontalAlignment = f1.c_2.F;
                    a0.u_2 columnPolicy = a0.s_2.a(a0.j.c, horizontalAlignment, composer, 48);
                    int columnKeyHash = composer.P;
                    g1_2 columnLocals = composer.m();
                    f1.p_2 columnMaterialized = f1.a_2.c(columnModifier, composer);
                    d2.i.i.getClass();
                    d2.z_2 nodeFactory = d2.h_2.b;
                    composer.V();
                    // When O is true, the column node is created with nodeFactory through l.
                    // Otherwise f0 is called. After that, the measure policy, locals, key hash and
                    // modifier are set in that order.
                    if(composer.O) {
                        composer.l(nodeFactory);
                    }
                    else {
                        composer.f0();
                    }

                    d2.g_2 setMeasurePolicy = d2.h_2.e;
                    t0.b_2.s(setMeasurePolicy, columnPolicy, composer);
                    d2.g_2 setLocals = d2.h_2.d;
                    t0.b_2.s(setLocals, columnLocals, composer);
                    d2.g_2 setKeyHash = d2.h_2.f;
                    // The key hash is written only when O is true or H() returns something other
                    // than columnKeyHash.
                    if(composer.O || !bc.k_2.a(composer.H(), columnKeyHash)) {
                        h3.d.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }

                    d2.g_2 setModifier = d2.h_2.c;
                    t0.b_2.s(setModifier, columnMaterialized, composer);
                    u0_2 state = this.state;
                    // The value is read before any callback exists, so the picker shows the state
                    // as it stands at this composition.
                    EventSearchDuration value = (EventSearchDuration)state.getValue();
                    composer.S(723733299);
                    Object remembered = composer.H();
                    q0_2 empty = t0.k_2.a;
                    if(remembered == empty) {
                        remembered = new StateUpdater(state, 1);
                        composer.c0(remembered);
                    }

                    ac.k_2 onValueChange = (ac.k_2)remembered;
                    composer.p(false);
                    // renderTimePicker gets null as its modifier-position argument and 48 as its
                    // flags.
                    TimePickerSection.renderTimePicker(value, onValueChange, null, composer, 48);
                    // a0.c_2.a with a size of 24 is emitted between the picker and the button row.
                    // The row itself is given fraction 1.0 through c_2.b.
                    a0.c_2.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 24), composer);
                    f1.p_2 rowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F);
                    a0.u0_2 rowPolicy = s0_2.a(a0.j.b, f1.c_2.B, composer, 6);
                    int rowKeyHash = composer.P;
                    g1_2 rowLocals = composer.m();
                    f1.p_2 rowMaterialized = f1.a_2.c(rowModifier, composer);
                    // The row reuses the column's nodeFactory and the same four setters, applied
                    // in the same order.
                    composer.V();
                    if(composer.O) {
                        composer.l(nodeFactory);
                    }
                    else {
                        composer.f0();
                    }

                    t0.b_2.s(setMeasurePolicy, rowPolicy, composer);
                    t0.b_2.s(setLocals, rowLocals, composer);
                    if(composer.O || !bc.k_2.a(composer.H(), rowKeyHash)) {
                        h3.d.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }

                    t0.b_2.s(setModifier, rowMaterialized, composer);
                    b1.e_2 dismissContent = DialogButtons.DismissContent;
                    ac.a_2 onClick = this.onClick;
                    v2_2.f(onClick, null, false, null, null, null, dismissContent, composer, 805306368, 510);
                    // A gap of 8 built with c_2.n separates the dismiss button from the confirm
                    // button.
                    a0.c_2.a(androidx.compose.foundation.layout.c_2.n(modifierCompanion, 8), composer);
                    composer.S(-945604633);
                    ac.k_2 onSelect = this.onSelect;
                    // The non-short-circuit | makes g run for both callbacks on every pass, so
                    // each one is compared with its stored value.
                    boolean changed = composer.g(onSelect) | composer.g(onClick);
                    Object confirm = composer.H();
                    if(changed || confirm == empty) {
                        confirm = new ConfirmCallbackLambda(onSelect, onClick, state, 1);
                        composer.c0(confirm);
                    }

                    ac.a_2 onConfirm = (ac.a_2)confirm;
                    composer.p(false);
                    v2_2.b(onConfirm, null, false, null, null, null, null, DialogButtons.ConfirmContent, composer, 805306368, 510);
                    // Two p(true) calls match the two nodes opened with V(), closing the row first
                    // and then the column.
                    composer.p(true);
                    composer.p(true);
                }

                return mb.a0_2.a;
            }
        }
    }

    /**
     * Builds the duration variant. It differs from the other constructor only in argument order,
     * and that order is what picks mode 1.
     */
    public TimePickerContent(u0_2 state, ac.a_2 onClick, ac.k_2 onSelect) {
        this.mode = 1;
        this.state = state;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }
}
