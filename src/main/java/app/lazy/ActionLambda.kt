/*
 * Implements a one-argument function whose integer kind, fixed at construction, picks one of many
 * unrelated bodies, most of which cast the argument and the captured value to the types that body
 * expects. Kinds 1 and 6 run the same drag algorithm: they accumulate a pending amount, try to
 * shift the current value held in e_3 in place, and otherwise fall back to remeasurement. Kind 19
 * clamps a scroll offset, kind 20 walks a node tree by building new kind-20 instances, and several
 * kinds copy fields onto a graphics layer. A kind paired with the wrong runtime types fails with
 * ClassCastException at the first cast.
 */
package app.lazy

import android.os.CancellationSignal

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import app.dispatch2.a1_2

import app.lazy.e0_2
import app.lazy.p_2
import app.lazy.u_2

import com.bugsnag.android.i1_2

import d2.a2_2
import d2.f1_2
import d2.x1_2

import app.render.n0

import e2.n1_2
import e2.q1_2
import e2.r1_2
import e2.t1_2

import app.chain.m1_2

import java.io.File

import kotlin.jvm.internal.Lambda

import t0.d1_2
import t0.d2_2
import t0.u0_2
import t0.z0_2

/**
 * Single-argument lambda that bundles several bodies; [kind] selects which one runs
 * and [captured] holds the value the selected body closes over.
 */
class ActionLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any kind outside 0..28 reaches the else branch, which only indexes the captured list and
     * returns null.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is truncated to Int and passed with target.c to target.b.
                val intValue = (input as Number).toInt()
                val target = captured as p_2
                return target.b(intValue, target.c)
            }
            1 -> {
                // Applies a drag delta, returning the part that was consumed.
                val floatValue = (input as Number).toFloat()
                val state = captured as e0_2
                // The input is negated here and again on return, so the result has the caller's
                // sign; for example, an input of -0.3 gives delta 0.3, which stays pending in g
                // and is reported back as -0.3, fully consumed.
                var delta = -floatValue
                // A negative delta is dropped when d() is false and a positive one when b() is
                // false; a zero delta passes through unchanged.
                if (delta < 0.0f && !state.d() || delta > 0.0f && !state.b()) {
                    delta = 0.0f
                } else {
                    // The field g is expected to hold at most 0.5 on entry; a larger leftover is
                    // reported through z.a_2.c before the new delta is added.
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        z.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.g += delta
                    // Only a pending amount above 0.5 in magnitude is applied; smaller amounts
                    // stay in g for the next call.
                    if (Math.abs(state.g) > 0.5f) {
                        val pending = state.g
                        // Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
                        val round = Math.round(pending)
                        // f returns null when the current value cannot be shifted by round;
                        // !state.b is passed as its second argument.
                        var shiftedInfo: u_2? = (state.e_3.getValue() as u_2).f(round, !state.b)
                        if (shiftedInfo != null) {
                            val previous = state.c
                            // When c is set it must shift as well; if it cannot, shiftedInfo is
                            // cleared so the in-place path is abandoned, and c keeps its old
                            // value.
                            if (previous != null) {
                                val shiftedPrevious = previous.f(round, true)
                                if (shiftedPrevious != null) {
                                    state.c = shiftedPrevious
                                } else {
                                    shiftedInfo = null
                                }
                            }
                        }
                        if (shiftedInfo != null) {
                            // On the in-place path the shifted value goes to g, u_3 is set to
                            // Unit, and i receives pending minus whatever g now holds.
                            state.g(shiftedInfo, state.b, true)
                            state.u_3.setValue(Unit)
                            state.i(pending - state.g, shiftedInfo)
                        } else {
                            // Fallback path: j.l() is requested when j is set, and i receives h()
                            // instead of a shifted value.
                            val remeasurement = state.j
                            if (remeasurement != null) {
                                remeasurement.l()
                            }
                            state.i(pending - state.g, state.h())
                        }
                    }
                    // Any residue above 0.5 is removed from delta and g is reset, so it is not
                    // carried forward; for example, delta 5 with g still at 5 yields zero
                    // consumed.
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0.0f
                    }
                }
                return -delta
            }
            2 -> {
                val state = input as u0_2
                // A state of any other type fails here with "Failed requirement.".
                if (state !is d1.q_2) {
                    throw IllegalArgumentException("Failed requirement.")
                }
                val restored: Any?
                if (state.getValue() != null) {
                    val saver = captured as c1.l_2
                    val value = state.getValue()
                    restored = saver.a(value!!)
                } else {
                    restored = null
                }
                val policy = (state as d1.q_2).a() as d2_2
                return d1_2(restored, policy)
            }
            3 -> {
                val check = (captured as c1.g_2).c
                // When c is null every input is accepted; otherwise c.a decides.
                return if (check != null) check.a(input) else true
            }
            // True only when the d_2 of the result of f0_2.p for this file and g equals
            // "startupcrash".
            4 -> return com.bugsnag.android.f0_2.p(input as File, (captured as i1_2).g).d_2 == "startupcrash"
            5 -> {
                val id = (input as Thread).id
                val otherId = (captured as Thread).id
                // Orders threads by ascending id using comparisons rather than subtraction, so
                // long ids cannot overflow; for example, ids 3 and 7 give -1.
                return if (id < otherId) -1 else if (id == otherId) 0 else 1
            }
            6 -> {
                // Applies a drag delta, returning the part that was consumed.
                val floatValue = (input as Number).toFloat()
                // Same algorithm as kind 1, applied to a d0.w_2; the Int comes from dc.a_2.y, and
                // the steps call f, r, h and g() in place of g, u_3, i and h().
                val state = captured as d0.w_2
                var delta = -floatValue
                if (delta < 0.0f && !state.d() || delta > 0.0f && !state.b()) {
                    delta = 0.0f
                } else {
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        z.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.g += delta
                    if (Math.abs(state.g) > 0.5f) {
                        val pending = state.g
                        val rounded = dc.a_2.y(pending)
                        var shiftedInfo: d0.p_2? = (state.e_3.getValue() as d0.p_2).f(rounded, !state.b)
                        if (shiftedInfo != null) {
                            val previous = state.c
                            if (previous != null) {
                                val shiftedPrevious = previous.f(rounded, true)
                                if (shiftedPrevious != null) {
                                    state.c = shiftedPrevious
                                } else {
                                    shiftedInfo = null
                                }
                            }
                        }
                        if (shiftedInfo != null) {
                            state.f(shiftedInfo, state.b, true)
                            state.r.setValue(Unit)
                            state.h(pending - state.g, shiftedInfo)
                        } else {
                            val remeasurement = state.j
                            if (remeasurement != null) {
                                remeasurement.l()
                            }
                            state.h(pending - state.g, state.g())
                        }
                    }
                    if (!(Math.abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0.0f
                    }
                }
                return -delta
            }
            7 -> {
                val observer = captured as d1.x_2
                // Runs under the lock h, so creating and registering the value collection is not
                // interleaved with other holders of that lock.
                synchronized(observer.h) {
                    val scopeMap = observer.j as d1.w_2
                    // b must already be set; a null here throws NullPointerException.
                    val currentScope = scopeMap.b!!
                    val currentToken = scopeMap.d
                    var scopeValues = scopeMap.c
                    // The collection is created on first use and stored both in c and in f under
                    // the current scope, so later calls reuse it.
                    if (scopeValues == null) {
                        scopeValues = q.b0_2()
                        scopeMap.c = scopeValues
                        scopeMap.f.l(currentScope, scopeValues)
                    }
                    scopeMap.c(input, currentToken, currentScope, scopeValues)
                }
                return Unit
            }
            8 -> {
                val child = input as d2.a_2
                val owner = captured as d2.h0_2
                // Nothing is forwarded unless D() is true; C() runs first when a().b is set.
                if (child.D()) {
                    if (child.a().b) {
                        child.C()
                    }
                    for (entry in child.a().g.entries) {
                        d2.h0_2.a(owner, entry.key as b2.m_2, (entry.value as Number).toInt(), child.q())
                    }
                    // Walks the F links from the parent of child.q() up to, but not including,
                    // owner.a's q(), forwarding each key from owner.b with its value from owner.c;
                    // a chain that ends before reaching it throws at F!!.
                    var coordinator: f1_2 = child.q().F!!
                    while (coordinator != (owner.a as d2.a_2).q()) {
                        for (line in owner.b(coordinator).keys) {
                            d2.h0_2.a(owner, line as b2.m_2, owner.c(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.F!!
                    }
                }
                return Unit
            }
            9 -> {
                // Always returns true after handing the node to b.
                val node = input as f1.n_2
                (captured as v0.e_2).b(node)
                return true
            }
            10 -> {
                // The argument is only type-checked; d3.a_2 receives the captured value and the
                // constant 2 (4 in kind 11, 5 in kind 13).
                input as t0.e0_2
                return d3.a_2(captured as e0.c0_2, 2)
            }
            11 -> {
                input as t0.e0_2
                return d3.a_2(captured as n0, 4)
            }
            12 -> {
                // A null captured value accepts every input, as in kind 3.
                val check = captured as c1.i?
                return if (check != null) check.a(input) else true
            }
            13 -> {
                input as t0.e0_2
                return d3.a_2(captured as n1_2, 5)
            }
            14 -> {
                // Runs the continuation only once.
                if (q1_2.b.compareAndSet(false, true)) {
                    (captured as xe.e_2).l(Unit)
                }
                return Unit
            }
            15 -> {
                val drawScope = input as o1.d
                val view = captured as r1_2
                val canvas = drawScope.z().h()
                val drawBlock = view.v
                // Draws only when v is set, passing it the canvas from z().h() and z().u.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, drawScope.z().u as p1.c_2)
                }
                return Unit
            }
            16 -> {
                val node = input as t2.n_2
                val pending = node.b
                // A pending value b is handed to a and cleared before the node is removed.
                if (pending != null) {
                    node.a(pending)
                    node.b = null
                }
                val registry = captured as t1_2
                val nodes = registry.d
                val content = nodes.s
                val size = nodes.u
                // Linear search over the first u entries of s using equality; index stays -1 when
                // there is no match.
                var index = 0
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if ((content[index] as a2_2?) == node) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    nodes.m(index)
                }
                // b.a() runs whenever the list ends up empty, even if this node was not found in
                // it.
                if (nodes.u == 0) {
                    registry.b.a()
                }
                return Unit
            }
            17 -> {
                (input as l2.k_2).k(m0.y_2.c, m0.x_2(i0.g0_2.Cursor, (captured as m0.l_2).a(), m0.w_2.Middle, true))
                return Unit
            }
            18 -> {
                val matrix = (input as m1.v_2).a
                val coordinates = captured as b2.s_2
                // The matrix is updated only when I() is true.
                if (coordinates.I()) {
                    a1_2.d(coordinates).m(coordinates, matrix)
                }
                return Unit
            }
            19 -> {
                // Clamps the delta so the offset stays between zero and the maximum.
                var floatValue = (input as Number).toFloat()
                val scrollState = captured as m1_2
                val offset: z0_2 = scrollState.a
                // For example, offset 90, maximum 100 and input 20 give a target of 110, so 10 is
                // applied and returned; an input of -120 at offset 90 returns -90.
                val target = offset.f() + floatValue
                val maxOffset: z0_2 = scrollState.b
                if (target > maxOffset.f()) {
                    floatValue = maxOffset.f() - offset.f()
                } else if (target < 0.0f) {
                    floatValue = -offset.f()
                }
                offset.h(offset.f() + floatValue)
                return floatValue
            }
            20 -> {
                val node = input as i1.e_2
                val action: x1_2
                // Nodes whose s_3.F is false skip their subtree; the rest visit H with a fresh
                // kind-20 instance, descend through d2.f_2.z only on ContinueTraversal, and then
                // clear H and G.
                if (!node.s_3.F) {
                    action = x1_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.H
                    if (child != null) {
                        val visitor = ActionLambda(captured as a4.m_2, 20)
                        if (visitor.invoke(child) == x1_2.ContinueTraversal) {
                            d2.f_2.z(child, visitor)
                        }
                    }
                    node.H = null
                    node.G = null
                    action = x1_2.ContinueTraversal
                }
                return action
            }
            21 -> {
                val scope = input as d2.i0_2
                (captured as a0.d1_2).k(scope)
                scope.a()
                return Unit
            }
            22 -> {
                val layer = input as m1.b0_2
                val element = captured as ShadowGraphicsLayerElement
                val multiplier = v.f_2.d
                // The k value is scaled by v.f_2.d before the element's a, b, c and d_2 are copied
                // onto the layer.
                layer.k(layer.G.c() * multiplier)
                layer.l(element.a)
                layer.e(element.b)
                layer.b(element.c)
                layer.m(element.d_2)
                return Unit
            }
            23 -> {
                val event = input as t2.g_2
                (captured as k0.q_2).a(event)
                return Unit
            }
            24 -> {
                // The signal is cancelled only when a non-null Throwable arrives.
                if ((input as Throwable?) != null) {
                    (captured as CancellationSignal).cancel()
                }
                return Unit
            }
            25 -> {
                l2.u_2.e(input as l2.k_2, (captured as l2.h_2).a)
                return Unit
            }
            26 -> {
                (input as MutableList<Any?>).add((captured as e0.a1_2).a() as Float)
                return true
            }
            27 -> {
                input as a3.c_2
                // Invokes the captured function and rewraps its packed a value in a new l1.b_2.
                val packed = ((captured as Function0<*>).invoke() as l1.b_2).a
                return l1.b_2(packed)
            }
            28 -> {
                val layer = input as m1.b0_2
                val element = captured as m1.e0_2
                layer.h(element.G)
                layer.i(element.H)
                layer.a(element.I)
                layer.k(element.J)
                // g is always set to 0.0f regardless of the element.
                layer.g(0.0f)
                val first = element.K
                // A and B are written only when they change, setting bit 0x400 or 0x800 in s;
                // unchanged values leave s untouched.
                if (layer.A != first) {
                    layer.s = layer.s or 0x400
                    layer.A = first
                }
                val second = element.L
                if (layer.B != second) {
                    layer.s = layer.s or 0x800
                    layer.B = second
                }
                layer.q(element.M)
                layer.l(element.N)
                layer.e(element.O)
                layer.b(element.P)
                layer.m(element.Q)
                return Unit
            }
            else -> {
                val intValue = (input as Number).toInt()
                (captured as List<*>).get(intValue)
                return null
            }
        }
    }
}
