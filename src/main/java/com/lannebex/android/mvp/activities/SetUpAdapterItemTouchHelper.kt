/*
 * Gives each swiped row of a RecyclerView one underlay button, built by
 * ManageWayPointActivity.deleteButtonFolder for that row's position.
 */
package com.lannebex.android.mvp.activities

import androidx.recyclerview.widget.RecyclerView

import com.lannebex.android.constants.SwipeHelper

class SetUpAdapterItemTouchHelper(
        private val activity: ManageWayPointActivity,
        view: RecyclerView) : SwipeHelper(view) {
    override fun instantiateUnderlayButton(position: Int): List<UnderlayButton> {
        var buttons = emptyList<UnderlayButton>()
        buttons = listOf(
                activity.deleteButtonFolder(position)
        )
        return buttons
    }
}
