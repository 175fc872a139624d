/*
 * Binds one drawer row: its icon, a highlight for position 7, a night-mode overlay, and a row
 * click sent to the presenter. The overlay is read on every bind from the basicModel given at
 * construction.
 */
package com.lannebex.android.mvp.holders

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.lannebex.android.R
import com.lannebex.android.databinding.RowDrawerItemBinding
import com.lannebex.android.mvp.holders.base.BaseViewHolder
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.DrawerModel
import com.lannebex.android.mvp.models.room.BasicSettingsModel
import com.lannebex.android.mvp.presenters.DrawerPresenter

class DrawerViewHolder(
    val binding: RowDrawerItemBinding,
    var context: Context,
    val basicModel: BasicSettingsModel,
    private val listener: RecyclerViewItemListener,
) : BaseViewHolder(binding.root, listener) {

    internal fun bindView(drawerItemModel: DrawerModel, position: Int,drawerPresenter:DrawerPresenter) {
        with(binding) {

            ivImage.setImageResource(drawerItemModel.icon)
            // Only bound position 7 gets this background. Other positions have clDrawer's
            // background cleared, so a recycled row drops it.
            if (position == 7) clDrawer.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.color_drawer_back_opacity
                )
            ) else clDrawer.background = null
            // With night mode active, a nightMode equal to the red string picks the first overlay
            // colour and any other value picks the second. A nightModeActivate other than 1 clears
            // the overlay, so recycled rows lose it.
            if (basicModel.nightModeActivate == 1) {
                if (basicModel.nightMode == context.getString(R.string.red)) {

                    clLayover.setBackgroundColor(Color.parseColor("#B3BE323D"))
                } else {
                    clLayover.setBackgroundColor(Color.parseColor("#80008000"))
                }
            } else clLayover.background = null

               // The lambda captures the position passed to this bind, not adapterPosition, and
               // each rebind replaces the listener.
               binding.root.setOnClickListener {
                   drawerPresenter.tapOnDrawerItem( position ,root)

               }

        }

    }

}
