/*
 * Shows a list of drawables as ViewPager pages; each page is inflated, added to the container and
 * returned as its own key, then removed by destroyItem.
 */
package com.lannebex.android.mvp.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lannebex.android.databinding.ItemViewpagerPaymentsBinding

class PaymentPagerAdapter(
    private val context: Context,
    private val images: ArrayList<Drawable>
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * POSITION_NONE makes notifyDataSetChanged discard and rebuild every page, so changes to
     * images show even at unchanged positions.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemViewpagerPaymentsBinding.inflate(LayoutInflater.from(context), container, false)
        binding.ivPagerPayment.setImageDrawable(images[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
