package app.collect

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.b1_2
import app.constraints.CloudHeaderExtension
import app.constraints.CloudHttpExtension
import app.constraints.CloudRequestExtension
import app.network.BaseHeader
import app.trackers.ConstraintStateTracker
import app.trackers.ConstraintTracker
import java.util.Collections

/**
 * Collects values, single or spread from arrays, collections, iterables and iterators, into one
 * list in insertion order; nulls are kept as elements.
 */
class SpreadBuilder(pSize: Int) {

    @JvmField
    val mValues: ArrayList<Any?>

    /**
     * Constructs a SpreadBuilder with the specified `size`. The size of the
     * builder is increased if required when [addSpread] or
     * [add] are called.
     *
     * @param pSize initial capacity of the backing list.
     */
    init {
        mValues = ArrayList(pSize)
    }

    /**
     * Constructs a SpreadBuilder holding the controllers created from the
     * given trackers.
     */
    constructor(trackers: b1_2) : this(0) {
        // The eight entries below are added in this exact order, so anything reading mValues by
        // position depends on it.
        val headerExt = CloudHeaderExtension(trackers.u as ConstraintTracker, 0)
        val authExt = CloudHeaderExtension(trackers.v as ConstraintStateTracker)
        // One tracker instance is shared by the five entries that follow; each wraps it with its
        // own type or argument.
        val networkTracker = trackers.w as ConstraintTracker
        val indicators = arrayListOf(
            headerExt,
            authExt,
            CloudHeaderExtension(trackers.x as ConstraintTracker, 4),
            CloudHeaderExtension(networkTracker, 2),
            CloudHeaderExtension(networkTracker, 3),
            CloudRequestExtension(networkTracker),
            CloudHttpExtension(networkTracker),
            BaseHeader((trackers.t as Context).getSystemService("connectivity") as ConnectivityManager)
        )
        mValues.addAll(indicators)
    }

    /**
     * Add an element
     *
     * @param value the value to add
     */
    fun add(value: Any?) {
        mValues.add(value)
    }

    /**
     * Adds the contents of an object that must be an array, collection,
     * iterable, or iterator.
     *
     * @param value the value to spread
     */
    fun addSpread(value: Any?) {
        if (value != null) {
            if (value is Array<*>) {
                if (value.isNotEmpty()) {
                    // Reserving room first avoids repeated regrowth while the array elements are
                    // added one by one.
                    mValues.ensureCapacity(mValues.size + value.size)
                    Collections.addAll(mValues, *value)
                }
            } else if (value is Collection<*>) {
                // Collection is tested before Iterable because every Collection is also Iterable,
                // and addAll can copy in one step.
                mValues.addAll(value)
            } else if (value is Iterable<*>) {
                val iter = value.iterator()
                while (iter.hasNext()) {
                    mValues.add(iter.next())
                }
            } else if (value is Iterator<*>) {
                val iter = value
                while (iter.hasNext()) {
                    mValues.add(iter.next())
                }
            } else {
                // A null value adds nothing, but any non-null value of another type is rejected
                // here instead of being added as one element.
                throw UnsupportedOperationException(
                    "Don't know how to spread " + value::class.java.toString()
                )
            }
        }
    }
}
