/*
 * Stores integer keys and their values in two parallel arrays, where only the first size entries
 * count; cloning and printing both keep to that bound.
 */
package sparse

class SparseArray2 : Cloneable {

    /**
     * keys[i] pairs with values[i], and slots at index size or beyond are ignored.
     */
    lateinit var keys: IntArray
    lateinit var values: Array<Any?>
    @JvmField
    var size: Int = 0

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val clone = super.clone() as SparseArray2
        // Both arrays are copied so the clone's entries can change on their own, but the value
        // objects themselves stay shared.
        clone.keys = keys.clone()
        clone.values = values.clone()
        return clone
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        // Capacity assumes about 28 characters per entry, so 3 entries reserve 84.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }

            buffer.append(keys[i])
            buffer.append('=')
            val value = values[i]
            // A value that is this object prints as (this Map), which stops toString from calling
            // itself without end.
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
