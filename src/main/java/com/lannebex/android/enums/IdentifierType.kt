/*
 * Gives an enum an id so EnumHelper can look its constants up.
 */
package com.lannebex.android.enums

interface IdentifierType<out T> {
    val id: T
}
