package com.lannebex.android.constants

/**
 * Sums the widths of all buttons; an empty list gives 0 because reduce throws on an empty
 * collection.
 */
internal fun List<SwipeHelper.UnderlayButton>.intrinsicWidth(): Float {
    if (isEmpty()) {
        return 0f
    }
    return map { it.intrinsicWidth }
        .reduce { acc, fl -> acc + fl }
}
