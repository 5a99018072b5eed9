/*
 * Implements one two-argument callback, j, whose behavior is chosen by the integer t fixed at
 * construction, with u holding the single captured value that branch needs. Each constructor only
 * sets t and u, and neither changes afterwards, so every call to j on an instance runs the same
 * branch. The branches are independent: several cast the first argument to t0.n_2 and read the
 * second as an Int of flags, several take a key set and a snapshot, and others pack or compare
 * geometry. Kinds 0 through 17 have their own branch, and any other value reaches the final
 * branch, which reads two numbers.
 */
package a0

import android.graphics.RectF
import com.google.android.gms.internal.measurement.e6_2
import java.util.concurrent.atomic.AtomicReference
import app.task2.r1_2
import app.task2.s1_2
import t0.d2_2
import t0.h2
import t0.n1_2
import t0.q1_2
import w.k1_2
import w.l1_2

class l_2 : bc.m_2, ac.n_2 {
    /**
     * Selects the branch of j; values outside 0 through 17 fall to the final else branch.
     */
    @JvmField
    val t: Int

    /**
     * Captured value for the chosen branch; each branch casts it to its own type, so pairing a
     * kind with the wrong capture fails with ClassCastException only when j is called.
     */
    @JvmField
    val u: Any?

    constructor(unused: Int, kind: Int, capture: Any?) : super(2) {
        // The first constructor parameter is ignored; only kind and capture are kept.
        t = kind
        u = capture
    }

    override fun j(p1: Any?, p2: Any?): Any? {
        return when (t) {
            0 -> {
                val composer = p1 as t0.n_2
                (p2 as Number).toInt()
                o_2.a(u as f1.p_2, composer, t0.b_2.v(1))
                mb.a0_2.a
            }
            1 -> {
                val packed = (p1 as a3.l_2).a
                val layoutDirection = p2 as a3.m_2
                // Packs zero into the high 32 bits and u's Int into the low 32 bits, and u sees
                // only the low half of packed: packed 0x0000000A00000014 passes 20, and the high
                // 10 is dropped.
                val offset = (0L shl 32) or ((u as f1.g_2).a(0, (packed and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                a3.j(offset)
            }
            2 -> {
                val packed = (p1 as a3.l_2).a
                val layoutDirection = p2 as a3.m_2
                // Unlike kind 1, u gets the whole packed value and the layout direction, and its
                // Long result is wrapped as is.
                val offset = (u as f1.h_2).a(0L, packed, layoutDirection)
                a3.j(offset)
            }
            3 -> {
                val scope = p1 as c1.b_2
                val items = (u as ac.n_2).j(scope, p2) as List<*>
                val n = items.size
                for (i in 0 until n) {
                    val item = items[i]
                    if (item != null) {
                        // A non-null item must pass scope.t's check only when scope.t is present;
                        // with no scope.t every item is accepted, and null items are never
                        // checked.
                        val support = scope.t
                        if (support != null && !support.a(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list yields null rather than an empty copy; otherwise a new ArrayList
                // copy of the items is returned.
                if (!items.isEmpty()) ArrayList<Any?>(items) else null
            }
            4 -> {
                val scope = p1 as c1.b_2
                val currentState: h2 = p2 as t0.u0_2
                // Only states of type d1.q_2 are accepted, because the value and the policy below
                // are read from that type.
                if (currentState !is d1.q_2) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val saveableData = (u as c1.l_2).b(scope, currentState.value)
                // When u's b returns null, nothing is saved and the branch returns null; otherwise
                // the saved data is paired with the policy from a().
                if (saveableData != null) {
                    val policy = currentState.a() as d2_2
                    t0.d1_2(saveableData, policy)
                } else {
                    null
                }
            }
            5 -> {
                val density = p1 as a3.c_2
                val constraints = (p2 as a3.a_2).a
                // An unbounded width, shown by Int.MAX_VALUE, is reported through z.a_2.a before
                // the split is computed.
                if (a3.a_2.h(constraints) == Int.MAX_VALUE) {
                    z.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val availableSpace = a3.a_2.h(constraints)
                val arrangement = u as f_2
                // Width left for the three columns once the two gaps between them are taken out
                val spaceForColumns = availableSpace - density.K(arrangement.a()) * 2
                val spacePerColumn = spaceForColumns / 3
                // The remainder goes one unit each to the leading columns: a width of 101 with a
                // gap of 5 leaves 91, which gives 30 per column and a remainder of 1, so the sizes
                // are 31, 30 and 30.
                val remaining = spaceForColumns % 3
                val columnSizes = ArrayList<Int>(3)
                for (col in 0 until 3) {
                    columnSizes.add((if (col < remaining) 1 else 0) + spacePerColumn)
                }
                val sizes = nb.n_2.K0(columnSizes)
                val positions = IntArray(sizes.size)
                // arrangement.b writes each column's start into positions, always laid out with
                // Ltr here whatever the real direction is.
                arrangement.b(density, availableSpace, sizes, a3.m_2.Ltr, positions)
                i6.l_2(2, sizes, positions)
            }
            6 -> {
                val keySet = p1 as Set<*>
                val snapshot = p2 as d1.i
                val entry = u as d1.x_2
                // Notifications are merged into this reference without locking: null becomes the
                // set itself, a stored set is combined with the new one, and a stored list is
                // joined with it.
                val pending = entry.d as AtomicReference<Any?>
                while (true) {
                    val expected = pending.get()
                    val newValue: Collection<*>
                    if (expected == null) {
                        newValue = keySet
                    } else if (expected is Set<*>) {
                        newValue = nb.o_2.R(arrayOf<Set<*>>(expected, keySet))
                    } else {
                        if (expected !is List<*>) {
                            t0.o_2.d("Unexpected notification")
                            // Any other stored type is reported through t0.o_2.d and then aborts
                            // with e6_2.
                            throw e6_2(0)
                        }
                        newValue = nb.n_2.y0(hi.c_2.F(keySet), expected)
                    }
                    // A failed compareAndSet is retried only while the reference still holds
                    // expected; once it changes, the outer loop re-reads it and rebuilds newValue
                    // from the new content.
                    do {
                        if (pending.compareAndSet(expected, newValue)) {
                            // After a successful publish, d1.x_2.a(entry) decides whether a new
                            // b2.y0_2 built from entry is passed to entry.c's k.
                            if (d1.x_2.a(entry)) {
                                (entry.c as ac.k_2).k(b2.y0_2(entry, 3))
                            }
                            return mb.a0_2.a
                        }
                    } while (pending.get() === expected)
                }
            }
            7 -> {
                val composer = p1 as t0.n_2
                val flags = (p2 as Number).toInt()
                // The low bit of flags is passed on, and the second argument is false only when
                // the low two bits equal 2: flags 2 gives false and flags 3 gives true; when K
                // returns false, the body is skipped through N.
                if (composer.K(flags and 1, (flags and 3) != 2)) {
                    (u as e2.a_2).a(composer)
                } else {
                    composer.N()
                }
                mb.a0_2.a
            }
            8 -> {
                val acc = p1 as f1.p_2
                var element: f1.p_2 = p2 as f1.n_2
                val composer = u as t0.n_2
                // Elements of type f1.k_2 are replaced by what their factory builds from f1.m_2.a
                // after f1.a_2.b processes it with the composer; all other elements reach acc
                // unchanged.
                if (element is f1.k_2) {
                    val factory = element.a
                    element = f1.a_2.b(factory.g(f1.m_2.a, composer, 0) as f1.p_2, composer)
                }
                // Returns the result of acc.d rather than mb.a0_2.a.
                acc.d(element)
            }
            9 -> {
                val composer = p1 as t0.n_2
                (p2 as Number).toInt()
                // The S call and the p(false) call enclose the lookup and must stay paired in this
                // order.
                composer.S(-1744780674)
                val result = ha.b_2.C((u as i0.x0_2).s, composer)
                composer.p(false)
                result
            }
            10 -> {
                val composer = p1 as t0.n_2
                (p2 as Number).toInt()
                i0.o0.f(u as m0.n0, composer, t0.b_2.v(1))
                mb.a0_2.a
            }
            11 -> {
                val change = p1 as x1.s_2
                // Only the packed value from the second argument reaches u.e; the first argument
                // is cast but not otherwise read.
                val offset = (p2 as l1.b_2).a
                (u as i0.z0_2).e(offset)
                mb.a0_2.a
            }
            12 -> {
                val firstRect = p1 as RectF
                val secondRect = p2 as RectF
                val matcher = u as na.h_2
                val first = m1.a0_2.w(firstRect)
                val second = m1.a0_2.w(secondRect)
                // A matcher s value of 2 delegates to first.e(second); every other value tests
                // only the first rect's center.
                when (matcher.s) {
                    2 -> first.e(second)
                    else -> {
                        // Whether the center of the first rect lies inside the second one
                        val center = first.a()
                        // The center comes back as a Long, with x's float bits in the high 32 bits
                        // and y's in the low 32 bits.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        val left = second.a
                        // Edges are half-open: a center exactly on edge a or b counts as inside,
                        // while one on edge c or d_2 does not.
                        val insideLeft = x >= left
                        (x < second.c) and insideLeft and (y >= second.b) and (y < second.d_2)
                    }
                }
            }
            13 -> {
                val composer = p1 as t0.n_2
                val flags = (p2 as Number).toInt()
                val state = u as s1_2
                // When the low two bits of flags equal 2 and composer.x() is true, the body is
                // skipped through N.
                if ((flags and 3) == 2 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.g(f1.m_2.a, r1_2.d_2)
                    val resolved = state.a()
                    val invalidate = composer.g(state)
                    var updated = composer.H()
                    // The k_2 in the composer slot is rebuilt only when composer.g(state) reports
                    // a change or the slot still holds t0.k_2.a; otherwise the stored one is
                    // reused across calls.
                    if (invalidate || updated === t0.k_2.a) {
                        updated = q0.u0_2(state, 0)
                        composer.c0(updated)
                    }
                    r1_2.e(
                        modifier,
                        resolved,
                        updated as ac.k_2,
                        composer,
                        6
                    )
                }
                mb.a0_2.a
            }
            14 -> {
                val enter = p1 as s.w_2
                val exit = p2 as s.w_2
                val postExit = s.w_2.PostExit
                // True only when both arguments are PostExit and u's a.d is false; any other pair
                // gives false.
                enter == postExit && exit == postExit && !(u as s.h0_2).a.d
            }
            15 -> {
                val composer = p1 as t0.n_2
                val flags = (p2 as Number).toInt()
                // The branch reaches N and returns normally only when K returns false.
                if (composer.K(flags and 1, (flags and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.N()
                mb.a0_2.a
            }
            16 -> {
                val keySet = p1 as Set<*>
                val snapshot = p2 as d1.i
                val recomposer = u as q1_2
                var continuation: ve.k_2? = null
                // The key recording and the call to recomposer.u() both run while the lock on
                // recomposer.b is held.
                synchronized(recomposer.b) {
                    // Keys are recorded only while the value in recomposer.t compares at or above
                    // n1_2.Idle; otherwise the notification is dropped and nothing is resumed.
                    if ((recomposer.t.value as n1_2).compareTo(n1_2.Idle) >= 0) {
                        val state = recomposer.g
                        if (keySet is v0.g_2) {
                            val elements = keySet.s
                            val keys = elements.b
                            val metadata = elements.a
                            // With fewer than two metadata words, lastGroup is negative and
                            // nothing is scanned.
                            val lastGroup = metadata.size - 2
                            // Walks the occupied slots, eight metadata bytes per group
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    // Groups that fail this mask test are passed over without
                                    // reading any of their keys.
                                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // Every group but the last scans 8 slots and the last
                                        // scans 7: with 3 metadata words lastGroup is 1, so group
                                        // 0 reads 8 slots and group 1 reads 7, and then the loop
                                        // stops.
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A slot is read only when its low byte is below 128;
                                            // slots is then shifted right by 8 to bring down the
                                            // next slot's byte.
                                            if ((0xffL and slots) < 128L) {
                                                val value = keys[(group shl 3) + slot]
                                                // Keys of type d1.a0_2 are recorded only when b(1)
                                                // is true; keys of any other type are always
                                                // recorded.
                                                if (value !is d1.a0_2 || value.b(1)) {
                                                    state.a(value)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // Sets of any other type get the same filter through a plain iterator.
                            val it = keySet.iterator()
                            while (it.hasNext()) {
                                val value = it.next()
                                if (value !is d1.a0_2 || value.b(1)) {
                                    state.a(value)
                                }
                            }
                        }
                        // u() is called only on this path, and its continuation, if any, is
                        // resumed with mb.a0_2.a once the lock has been released.
                        continuation = recomposer.u()
                    } else {
                        continuation = null
                    }
                }
                if (continuation != null) {
                    (continuation as ve.l_2).i(mb.a0_2.a)
                }
                mb.a0_2.a
            }
            17 -> {
                val keySet = p1 as Set<*>
                val snapshot = p2 as d1.i
                // Uses the same slot walk as kind 16, but with no lock, and it stops at the first
                // matching key.
                if (keySet is v0.g_2) {
                    val elements = keySet.s
                    val keys = elements.b
                    val metadata = elements.a
                    val lastGroup = metadata.size - 2
                    // Walks the occupied slots, eight metadata bytes per group
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((0xffL and slots) < 128L) {
                                        val value = keys[(group shl 3) + slot]
                                        // The first key that is not a d1.a0_2, or whose b(4) is
                                        // true, triggers one call to u.l with the whole set and
                                        // ends the branch; an empty set, or one where every key
                                        // fails, makes no call.
                                        if (value !is d1.a0_2 || value.b(4)) {
                                            (u as xe.e_2).l(keySet)
                                            return mb.a0_2.a
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    return mb.a0_2.a
                }
                // The iterator path keeps the same rule: it skips keys of type d1.a0_2 whose b(4)
                // is false and acts once on the first other key.
                val it = keySet.iterator()
                while (it.hasNext()) {
                    val value = it.next()
                    if (value is d1.a0_2 && !value.b(4)) {
                        continue
                    }
                    (u as xe.e_2).l(keySet)
                    break
                }
                mb.a0_2.a
            }
            else -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val controller = u as l1_2
                // x and y go into a new k1_2 with the controller, which is handed to ve.b0_2.w
                // along with controller.m0(); the branch returns true whatever that call does.
                ve.b0_2.w(controller.m0(), null, null, k1_2(controller, x, y, null), 3)
                java.lang.Boolean.TRUE
            }
        }
    }

    /**
     * Fixes kind 3, the list-saving branch, with save as the capture.
     */
    constructor(save: ac.n_2) : super(2) {
        t = 3
        u = save
    }

    /**
     * Fixes kind 5 with arrangement as the capture; the three-column split in j does not read
     * cells.
     */
    constructor(cells: d0.a_2, arrangement: f_2) : super(2) {
        t = 5
        u = arrangement
    }

    /**
     * Works like the three-argument constructor, without the ignored leading Int.
     */
    constructor(capture: Any?, kind: Int) : super(2) {
        t = kind
        u = capture
    }
}
