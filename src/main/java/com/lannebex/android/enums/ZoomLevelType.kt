/*
 * Zoom ranges with integer ids, looked up by id through EnumHelper and printed by their label.
 */
package com.lannebex.android.enums

enum class ZoomLevelType(override val id: Int, private val value: String): IdentifierType<Int> {
    BELOW_8(0,"BELOW_8"),
    BETWEEN_8_TO_12(10000,"BETWEEN_8_TO_12"),
    BETWEEN_12_TO_16(1000,"BETWEEN_12_TO_16"),
    BETWEEN_16_TO_19(100, "BETWEEN_16_TO_19"),
    BETWEEN_19_TO_22(10,"BETWEEN_19_TO_22"),
    /**
     * Lookup takes the first match, so id 10 resolves to BETWEEN_19_TO_22 and never to ABOVE_22.
     */
    ABOVE_22(10,"ABOVE_22");

    override fun toString(): String {
        return value
    }
    companion object {
        fun valueOf(id: Int): ZoomLevelType? {
            return EnumHelper.INSTANCE.valueOf(id, values())
        }
    }
}
