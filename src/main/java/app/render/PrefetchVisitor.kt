package app.render

import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

public class PrefetchVisitor public constructor(
    @JvmField public val state: Ref.ObjectRef<Any?>,
    @JvmField public val tag: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any?): Any? = when (tag) {
        0 -> {
            val prefetchState = (node as TraversableNode as TraversablePrefetchStateNode).G
            // The ref starts out null, so the first visit creates the list.
            var list = state.element as MutableList<e0.r0_2>?
            if (list != null) {
                list.add(prefetchState)
            } else {
                list = mutableListOf(prefetchState)
            }
            // The write-back is needed on the first visit, when the list is new, so the ref holds
            // it.
            state.element = list
            TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        1 -> {
            state.element = node as k1.r_2
            true
        }
        2 -> {
            val traversable = node as TraversableNode
            if ((traversable as f1.o_2).s_3.F) {
                state.element = traversable
                false
            } else {
                true
            }
        }
        else -> {
            val candidate = node as x1.f_2
            // A later match is ignored because the ref is already non-null, so the first match
            // wins.
            if (state.element == null && candidate.I) {
                state.element = candidate
            }
            true
        }
    }
}
