// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import com.google.android.gms.internal.measurement.y4_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Entry
import store.ItemStore
import ui.StatusView

/** Collector whose behaviour on each value is selected by [tag]. */
class StateHandler(val tag: Int, val target: Any?, val owner: Any?) : FlowCollector<Any?> {

    /**
     * Fixes the tag at 7, so emit takes the else branch: the action runs on each value before that
     * value is forwarded to the collector.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(7, collector, action)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts target and owner to the types its tag expects, so a tag paired with
        // the wrong arguments fails with ClassCastException on the first emitted value.
        when (tag) {
            0 -> (target as StatusRenderer).render(owner as StatusView, value as Status)
            1 -> {
                // Animate when both offsets are specified and their y differ; otherwise snap.
                val targetOffset = (value as l1.b_2).a
                val animatable = target as t.d
                val current = (animatable.d() as l1.b_2).a and 0x7fffffff7fffffffL
                // Any other case takes the snap path below. Because Float comparison treats NaN as
                // unequal to itself, two NaN halves still count as different and animate.
                if (current != 9205357640488583168L && (0x7fffffff7fffffffL and targetOffset) != 9205357640488583168L
                    && Float.fromBits(((animatable.d() as l1.b_2).a and 0xffffffffL).toInt())
                    != Float.fromBits((targetOffset and 0xffffffffL).toInt())
                ) {
                    (owner as CoroutineScope).launch(block = m0.b0_2(animatable, targetOffset, null))
                } else {
                    animatable.e(l1.b_2(targetOffset))
                }
            }
            2 -> {
                // Rebuild the store's indexes from the entry list, then signal completion.
                val itemStore = owner as ItemStore
                val collector = target as FlowCollector<Any?>
                // Both maps are filled locally and only then assigned whole, so the store exposes
                // the finished index rather than a partly built one; insertion order follows the
                // entry list.
                val entriesById = LinkedHashMap<Any?, Any?>()
                val childrenById = LinkedHashMap<Any?, Any?>()
                for (entry in value as List<Entry>) {
                    // Each top-level entry is indexed with null and 0 as its last two arguments.
                    itemStore.indexEntry(entriesById, childrenById, entry, null, 0)
                }
                itemStore.entries.value = entriesById
                itemStore.children.value = childrenById
                // An empty list still publishes two empty maps and clears loading and error.
                itemStore.state.update { it.copy(isLoading = false, error = null) }
                // Unit is emitted only after both maps and the state update are in place.
                collector.emit(Unit)
            }
            3 -> {
                val interaction = value as y.h_2
                val instance = target as p0.a_2
                if (interaction is y.k_2) {
                    var container = instance.z
                    // The container is created on the first y.k_2 interaction and cached in
                    // instance.z, so later ones reuse it.
                    if (container == null) {
                        container = y4_2.e(instance.y)
                        instance.z = container
                    }
                    val hostView = container.a(instance)
                    hostView.b(
                        interaction, instance.u, instance.C, instance.D,
                        (instance.w.value as m1.n_2).a, (instance.x.value as p0.e_2).d_2, instance.E
                    )
                    // Publishing hostView in A is what the two branches below read; before it is
                    // set they do nothing because of the safe call.
                    instance.A.value = hostView
                } else if (interaction is y.l_2) {
                    val hostView = instance.A.value as p0.i?
                    hostView?.d()
                } else if (interaction is y.j) {
                    val hostView = instance.A.value as p0.i?
                    hostView?.d()
                } else {
                    instance.t.b(interaction, owner as CoroutineScope)
                }
            }
            4 -> {
                val interaction = value as y.h_2
                val node = target as p0.b_2
                if (interaction is y.m_2) {
                    // When node.O is true the interaction is passed to node.y0; otherwise it is
                    // handed to P.
                    if (node.O) {
                        node.y0(interaction)
                    } else {
                        node.P.a(interaction)
                    }
                } else {
                    val scope = owner as CoroutineScope
                    var stateLayer = node.L
                    // The state layer is built once and cached in node.L, and d2.f_2.l(node) is
                    // called only on that first creation.
                    if (stateLayer == null) {
                        stateLayer = p0.o_2(node.H, node.K)
                        d2.f_2.l(node)
                        node.L = stateLayer
                    }
                    stateLayer.b(interaction, scope)
                }
            }
            5 -> {
                // Track active interactions and publish whether any remain.
                val interaction = value as y.h_2
                val active = target as ArrayList<Any?>
                // Membership is list-based, so an interaction added twice needs two matching y.e_2
                // values before it is gone; other interaction types only republish the current
                // flag.
                if (interaction is y.d) {
                    active.add(interaction)
                } else if (interaction is y.e_2) {
                    active.remove(interaction.a)
                }
                (owner as t0.u0_2).value = !active.isEmpty()
            }
            6 -> {
                // Stores the first value matching the predicate and stops collection.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (owner as Ref.ObjectRef<Any?>).element = value
                    // Ends collection at the first match, so later values are never tested.
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // Runs the action on each value, then forwards the value.
                val collector = target as FlowCollector<Any?>
                (owner as suspend (Any?) -> Unit).invoke(value)
                // If the action throws, this value is not forwarded.
                collector.emit(value)
            }
        }
    }
}
