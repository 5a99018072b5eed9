/*
 * Holds four composable bodies in one Function3, chosen by classId. They are an item that passes
 * the search query and its callback to ha.b_2.a, the content of a SwipeToDismissBox scope, the
 * decoration around an innerTextField, and the content of a DatePickerDialog scope. Each case
 * casts state and callback to the types it needs, so a mismatched pair throws ClassCastException
 * on invoke. Each case skips its body and calls only composer.N when its changed or dirty bits
 * match and composer.x returns true.
 */
package accountlist;

import app.dispatch.s0_2;
import app.dispatch.u0_2;
import app.dispatch.v0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.measurement.s3_2;

import o2.m0_2;

import app.task2.j3_2;
import app.task2.k0_2;
import app.task2.p3_2;
import app.task2.r1_2;
import app.task2.s1_2;
import app.task2.v2_2;

import t0.g1_2;
import t0.i2_2;

import ac.Function0;
import ac.Function1;
import ac.Function2;
import ac.Function3;
import app.collect.Intrinsics;
import mb.Unit;

public final class AccountScreenContent implements Function3 {
    /**
     * 0, 1 and 2 pick their own case; any other value picks the DatePickerDialog body.
     */
    public final int classId;
    /**
     * By case: an AccountListUiState, a j3_2, the query String, or an s1_2 date picker state.
     */
    public final Object state;
    /**
     * By case: a Function1 for the search query, the Account whose armState is read, the Function1
     * wrapped into the trailing button's handler, or a k0_2 of colors.
     */
    public final Object callback;

    public AccountScreenContent(int classId, Object state, Object callback) {
        this.classId = classId;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (classId) {
            case 0:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) obj;
                    t0.n_2 composer = (t0.n_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    // (changed & 0x11) == 16 means bit 0x10 is set and bit 0x01 clear. For
                    // example, changed 16 can skip, while changed 17 always runs the body.
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        ha.b_2.a(((AccountListUiState) this.state).searchQuery, (Function1) this.callback, null, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    v0_2 scope = (v0_2) obj;
                    t0.n_2 composer = (t0.n_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SwipeToDismissBox");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        // Only the armState field of the captured Account is read.
                        s3_2.b((j3_2) this.state, ((Account) this.callback).armState, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function2 innerTextField = (Function2) obj;
                    t0.n_2 composer = (t0.n_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                    // Bits 0x6 describe innerTextField; when left zero they become 4 or 2 from
                    // composer.i. For example, changed 16 with composer.i false gives dirty 18,
                    // and (18 & 0x13) == 18 allows the skip, while changed 0 gives dirty 2 and
                    // always runs.
                    int dirty = (changed & 6) == 0 ? changed | (composer.i(innerTextField) ? 4 : 2) : changed;
                    if ((dirty & 0x13) == 18 && composer.x()) {
                        composer.N();
                    } else {
                        float padding = 12;
                        f1.m_2 modifierCompanion = f1.m_2.a;
                        // Row modifier with padding 12, derived from modifierCompanion; its
                        // children are aligned by f1.c_2.C.
                        f1.p_2 rowModifier = androidx.compose.foundation.layout.b_2.j(modifierCompanion, padding, 0.0F, 2);
                        f1.g_2 verticalAlignment = f1.c_2.C;
                        String query = (String) this.state;
                        Function1 onQueryChange = (Function1) this.callback;
                        // The measure policy, locals and materialized modifier are all computed
                        // before the node is opened and written after it, in a fixed order:
                        // measure policy, locals, key hash, modifier.
                        u0_2 rowPolicy = s0_2.a(a0.j.a, verticalAlignment, composer, 48);
                        int rowKeyHash = composer.P;
                        g1_2 rowLocals = composer.m();
                        f1.p_2 rowMaterialized = f1.a_2.c(rowModifier, composer);
                        d2.i.i.getClass();
                        d2.z_2 factory = d2.h_2.b;
                        // Opens the row node: composer.l(factory) runs when composer.O is true,
                        // composer.f0 otherwise. The weighted box and the date picker box repeat
                        // this sequence, and each such node is closed by a composer.p(true).
                        composer.V();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.f0();
                        }
                        d2.g_2 setMeasurePolicy = d2.h_2.e;
                        t0.b_2.s(setMeasurePolicy, rowPolicy, composer);
                        d2.g_2 setLocals = d2.h_2.d;
                        t0.b_2.s(setLocals, rowLocals, composer);
                        d2.g_2 setKeyHash = d2.h_2.f;
                        // The key hash is written only when composer.O is true or composer.H
                        // returns something other than rowKeyHash.
                        if (composer.O || !Intrinsics.areEqual(composer.H(), rowKeyHash)) {
                            h3.d.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        d2.g_2 setModifier = d2.h_2.c;
                        t0.b_2.s(setModifier, rowMaterialized, composer);
                        // An element built from modifierCompanion and 8 is placed in the row
                        // before the weighted box.
                        a0.c_2.a(androidx.compose.foundation.layout.c_2.n(modifierCompanion, 8), composer);
                        // The weight is the constant 1, so this guard never fires; fill is passed
                        // as true.
                        if (!(1.0F > 0.0)) {
                            b0.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        b2.j0_2 boxPolicy = a0.o_2.d(f1.c_2.v, false);
                        int boxKeyHash = composer.P;
                        g1_2 boxLocals = composer.m();
                        f1.p_2 boxMaterialized = f1.a_2.c(element, composer);
                        composer.V();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.f0();
                        }
                        t0.b_2.s(setMeasurePolicy, boxPolicy, composer);
                        t0.b_2.s(setLocals, boxLocals, composer);
                        if (composer.O || !Intrinsics.areEqual(composer.H(), boxKeyHash)) {
                            h3.d.s(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        t0.b_2.s(setModifier, boxMaterialized, composer);
                        // Each composer.S in this body is matched by a composer.p(false) on every
                        // path, whether or not the guarded block runs, so the groups stay
                        // balanced.
                        composer.S(57389811);
                        // Placeholder text while the query is blank
                        if (se.k_2.j0(query)) {
                            i2_2 colorSchemeLocal = q0.z_2.a;
                            p3_2.b("Search", null, m1.n_2.b(0.5F, ((q0.x_2) composer.k(colorSchemeLocal)).q), 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0,
                                    new m0_2(((q0.x_2) composer.k(colorSchemeLocal)).q, ha.b_2.p(18), null, null, 0L, 0, ha.b_2.p(20),
                                    16646140), composer, 6, 0, 65530);
                        }
                        composer.p(false);
                        // Runs inside the weighted box after the placeholder and passes on only
                        // dirty bits 0x2 to 0x8, the slice for innerTextField.
                        innerTextField.invoke(composer, dirty & 0xe);
                        composer.p(true);
                        // The placeholder needs se.k_2.j0(query) true and the button needs it
                        // false, so for any query exactly one of them is composed.
                        composer.S(877107873);
                        // Trailing button while there is a query
                        if (!se.k_2.j0(query)) {
                            composer.S(877110288);
                            boolean callbackChanged = composer.g(onQueryChange);
                            Object cached = composer.H();
                            // A new a6.s_2 wrapping onQueryChange is built and handed to
                            // composer.c0 only when callbackChanged is true or composer.H returns
                            // t0.k_2.a; otherwise the earlier handler is reused.
                            if (callbackChanged || cached == t0.k_2.a) {
                                cached = new a6.s_2(onQueryChange, 20);
                                composer.c0(cached);
                            }
                            Function0 onClick = (Function0) cached;
                            composer.p(false);
                            v2_2.e(onClick, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 28), false, null, qg.b_2.a, composer,
                                    196656, 28);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    a0.v_2 scope = (a0.v_2) obj;
                    t0.n_2 composer = (t0.n_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$DatePickerDialog");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.N();
                    } else {
                        // The box modifier combines f1.m_2.a with a value taken from
                        // a.a_2.o0(composer); the picker inside receives the state and colors cast
                        // from the two fields.
                        f1.p_2 modifier = a.a_2.u0(f1.m_2.a, a.a_2.o0(composer));
                        s1_2 datePickerState = (s1_2) this.state;
                        k0_2 colors = (k0_2) this.callback;
                        b2.j0_2 boxPolicy = a0.o_2.d(f1.c_2.s, false);
                        int keyHash = composer.P;
                        g1_2 locals = composer.m();
                        f1.p_2 materialized = f1.a_2.c(modifier, composer);
                        d2.i.i.getClass();
                        d2.z_2 factory = d2.h_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.f0();
                        }
                        t0.b_2.s(d2.h_2.e, boxPolicy, composer);
                        t0.b_2.s(d2.h_2.d, locals, composer);
                        d2.g_2 setKeyHash = d2.h_2.f;
                        if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash)) {
                            h3.d.s(keyHash, composer, keyHash, setKeyHash);
                        }
                        t0.b_2.s(d2.h_2.c, materialized, composer);
                        r1_2.b(datePickerState, null, null, sg.c_2.c, null, false, colors, composer, 3072, 54);
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
