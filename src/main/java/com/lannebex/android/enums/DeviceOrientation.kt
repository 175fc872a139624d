/*
 * Orientation values with integer ids, looked up by id through EnumHelper, printed by their label.
 */
package com.lannebex.android.enums

enum class DeviceOrientation(override val id: Int, private val value: String): IdentifierType<Int> {
    LANDSCAPE(0,"LANDSCAPE"),
    PORTRAIT(10000,"PORTRAIT");

    override fun toString(): String {
        return value
    }
    companion object {
        /**
         * Returns null when no constant has this id.
         */
        fun valueOf(id: Int): DeviceOrientation? {
            return EnumHelper.INSTANCE.valueOf(id, values())
        }
    }
}
