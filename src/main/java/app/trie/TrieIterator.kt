/*
 * Keeps in levels the arrays on the path from the root down to the leaf array that holds the
 * current element, so reading an element is a single lookup at index and 0x1f. Each step changes
 * index first, then refills only the levels below the deepest segment that wrapped.
 */
package app.trie

import com.google.android.gms.internal.measurement.v3_2

import java.util.NoSuchElementException

/** An iterator over the leaves of a trie that keeps the path from the root to the current leaf. */
internal class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private var depth: Int
) : TrieIteratorBase(index, size) {
    private var endReached = index == size
    private var levels = arrayOfNulls<Any>(depth)

    init {
        levels[0] = root
        // At the end, the path is filled for index - 1, so the first previous call returns that
        // element without refilling.
        fillPath(index - if (endReached) 1 else 0, 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index++
        if (index == size) {
            endReached = true
            return result
        }

        alignPath(0)
        return result
    }

    override fun previous() =
        if (!hasPrevious()) throw NoSuchElementException()
        else {
            index--
            if (endReached) {
                endReached = false
                currentElement()
            } else {
                alignPath(31)
                currentElement()
            }
        }

    fun currentElement(): Any? {
        val leafIndex = index and 0x1f
        return (levels[depth - 1] as Array<Any?>)[leafIndex]
    }

    /** Refreshes the levels whose index segments wrapped around to [segment] after a move. */
    private fun alignPath(segment: Int) {
        var shift = 0
        while (v3_2.p(index, shift) == segment)
            shift += 5
        if (shift > 0) {
            // Example: shift 5 gives level depth - 2, so only the leaf level is refilled.
            val level = depth - 1 - shift / 5
            fillPath(index, level + 1)
        }
    }

    private fun fillPath(pathIndex: Int, startLevel: Int) {
        // The shift drops by 5 per level; with depth 3, filling from level 1 uses 10, then 5.
        var shift = (depth - startLevel) * 5
        var i = startLevel
        while (i < depth) {
            levels[i] = (levels[i - 1] as Array<Any?>)[v3_2.p(pathIndex, shift)]
            shift -= 5
            i += 1
        }
    }
}
