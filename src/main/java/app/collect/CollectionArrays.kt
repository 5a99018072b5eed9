package app.collect

/**
 * Copies the elements of a collection into arrays. When the collection yields
 * more elements than its size reported, the array grows by a factor of 3/2.
 *
 * @see Collection
 */
object CollectionArrays {

    /**
     * Empty array returned for collections without elements.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Returns a new array containing all elements of a collection.
     *
     * @param collection the collection for which an array is to be created.
     * @return an array containing all elements of `collection`, in traversal
     * order of this collection's iterator.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size

        // The reported size is trusted only as a first guess; the loop below still follows what
        // the iterator actually yields.
        if (size == 0) return EMPTY_ARRAY

        val iter = collection.iterator()
        // The collection may have emptied between reading size and iterating, so an empty iterator
        // also yields the shared empty array.
        if (!iter.hasNext()) return EMPTY_ARRAY
        var arr = arrayOfNulls<Any>(size)
        arr[0] = iter.next()
        var i = 1
        while (true) {
            if (i >= arr.size) {
                if (!iter.hasNext()) return arr
                // The iterator yields more elements than the size reported: grow by half
                var newSize = (i * 3 + 1) ushr 1
                // If i * 3 + 1 overflowed, the result is not larger than i, so growth falls back
                // to the largest length allowed here, and stops with OutOfMemoryError once already
                // there.
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                arr = arr.copyOf(newSize)
            } else if (!iter.hasNext()) // Truncate array
                // Fewer elements arrived than were reported, so the result is cut to the count
                // actually filled.
                return arr.copyOf(i)
            arr[i++] = iter.next()
        }
    }

    /**
     * Returns an array containing all elements of the collection,
     * using the provided `array`, if possible.  If possible, the
     * returned array will be `array`, with the element immediately
     * following the end of the collection set to null.  (This is useful
     * in determining the length of the collection *only* if
     * the caller knows that the collection does not contain
     * any null elements.)  Otherwise, a new array will be allocated
     * with the runtime type of `array` and the size of this collection.
     *
     * If this collection fits in the specified array with room to spare
     * (i.e., the array has more elements than this collection), the element
     * in the array immediately following the end of the collection is set
     * to <tt>null</tt>.  This is useful in determining the length of this
     * collection *only* if the caller knows that this collection does
     * not contain any <tt>null</tt> elements.)
     *
     * @param collection the collection for which an array is to be created.
     * @param array the array which is to hold the elements of the collection,
     * if this is large enough.
     * @return an array containing all elements of `collection`, in traversal
     * order of this collection's iterator.
     */
    @JvmStatic
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size

        // The null written at index 0 marks the end of an empty result when the caller's array is
        // reused.
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val iter = collection.iterator()
        if (!iter.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        @Suppress("UNCHECKED_CAST")
        var arr: Array<Any?> = if (size <= array.size)
            array
        else
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        arr[0] = iter.next()
        var i = 1
        while (true) {
            if (i >= arr.size) {
                if (!iter.hasNext()) return arr
                // The iterator yields more elements than the size reported: grow by half
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    newSize = 2147483645
                    // Same overflow guard as in toArray: an array that cannot grow past this
                    // length makes the copy fail.
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                arr = arr.copyOf(newSize)
            } else if (!iter.hasNext()) {
                // Only a reused caller array gets the null end marker; an array allocated here is
                // trimmed to the exact element count.
                if (arr === array) {
                    // i is always below arr.size on this branch, so the marker write stays in
                    // bounds.
                    array[i] = null
                    return array
                }
                // Truncate array
                return arr.copyOf(i)
            }
            arr[i++] = iter.next()
        }
    }
}
