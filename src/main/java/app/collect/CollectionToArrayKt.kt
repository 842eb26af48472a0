/*
 * Copies a collection into an array by walking its iterator and not relying on the reported size,
 * so the array grows or is trimmed when the iterator gives more or fewer elements. The
 * one-argument form returns a new array or the shared empty one. The two-argument form fills the
 * caller's array when it is big enough, and otherwise allocates one with the same component type.
 * Both forms use the same growth rule.
 */
package app.collect

import java.util.Arrays

val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Empty input returns the shared zero-length array, not a new one.
    if (size == 0) return EMPTY

    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY

    var result = arrayOfNulls<Any?>(size)

    var i = 0
    while (true) {
        result[i] = iterator.next()
        i++
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // Grows by about 1.5 times, for example 10 becomes (31 ushr 1) = 15; if the arithmetic
            // overflows, the capacity is clamped to Int.MAX_VALUE - 2.
            var newCapacity = (i * 3 + 1) ushr 1
            if (newCapacity <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newCapacity = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newCapacity)
        } else {
            // The iterator ran out before the reported size was reached, so the array is trimmed
            // to the i elements actually read.
            if (!iterator.hasNext()) return Arrays.copyOf(result, i)
        }
    }
}
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size

    if (size == 0) {
        if (array.isNotEmpty()) {
            // Nulls the first slot so a caller scanning for the end sees no elements.
            array[0] = null
        }
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    var result: Array<Any?>
    if (size <= array.size) {
        result = array
    } else {
        result = java.lang.reflect.Array
            .newInstance(array.javaClass.componentType, size) as Array<Any?>
    }

    var i = 0
    while (true) {
        result[i] = iterator.next()
        i++
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }

            var newCapacity = (i * 3 + 1) ushr 1
            if (newCapacity <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newCapacity = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newCapacity)
        } else {
            if (!iterator.hasNext()) {
                if (result === array) {
                    // The caller's array is kept, and a null marks the end; for example, 3
                    // elements in a 5-slot array sets slot 3 to null.
                    array[i] = null as Any?
                } else {
                    result = Arrays.copyOf(result, i)
                }
                return result
            }
        }
    }
}
