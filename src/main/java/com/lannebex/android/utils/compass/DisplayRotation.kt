/*
 * Lists the four display orientations in quarter-turn steps from zero.
 */
package com.lannebex.android.utils.compass

enum class DisplayRotation { ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270 }
