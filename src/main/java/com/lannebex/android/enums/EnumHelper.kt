/*
 * Finds the first enum constant whose id equals the one given, or null when none does.
 */
package com.lannebex.android.enums

enum class EnumHelper {
    INSTANCE;

    fun <T : IdentifierType<S>, S> valueOf(id: S, values: Array<T>): T? {
        // Reads values[0], so an empty array throws before the check.
        require(values[0].javaClass.isEnum) { "Values provided to scan is not an Enum" }

        var result: T? = null
        var idx = 0
        while (idx < values.size && result == null) {
            if (values[idx].id == id) {
                result = values[idx]
            }
            idx++
        }
        return result
    }

}
