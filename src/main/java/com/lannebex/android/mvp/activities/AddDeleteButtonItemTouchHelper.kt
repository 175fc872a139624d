/*
 * Gives each swiped row of a RecyclerView one underlay button, built by
 * ManageWayPointActivity.deleteButton from the row position and the type passed in at
 * construction; DeleteItemTouchCallback is a second name for the same class.
 */
package com.lannebex.android.mvp.activities

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.constants.SwipeHelper

class AddDeleteButtonItemTouchHelper(
        view: RecyclerView,
        private val activity: ManageWayPointActivity,
        private val type: Int) : SwipeHelper(view) {
    override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
        var buttons = emptyList<UnderlayButton>()
        buttons = listOf(
                activity.deleteButton(position, type)
        )
        return buttons
    }

}

typealias DeleteItemTouchCallback = AddDeleteButtonItemTouchHelper
