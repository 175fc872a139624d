/*
 * Supplies ViewPager pages for captured photos, one freshly inflated view per list entry, added in
 * instantiateItem and removed in destroyItem.
 */
package com.lannebex.android.mvp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import com.lannebex.android.databinding.ItemCapturedImageFullviewBinding
import com.lannebex.android.mvp.models.ImageCapturedModel
import java.io.File

/**
 * Full-screen pages over the caller's own list; after removing from it, notifyDataSetChanged
 * rebuilds every page (getItemPosition answers POSITION_NONE).
 */
class ImageCapturedAdapter(
    private val context: Context,
    private val list: ArrayList<ImageCapturedModel>
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    /**
     * The page key is the root view itself, so the match is by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the root joins the container only through the explicit
        // addView below; attaching it here as well would make that addView throw, since the view
        // would already have a parent.
        val binding = ItemCapturedImageFullviewBinding.inflate(LayoutInflater.from(context), container, false)
        val model = list[position]
        // Picasso decodes the file off the main thread and fills the image view later, while the
        // text fields are set at once.
        Picasso.get().load(File(model.absolutePath)).into(binding.ivCapturedImage)
        binding.tvMgrs.text = model.mgrs
        binding.tvBearing.text = model.bearing
        binding.tvDateTime.text = model.dateTime
        binding.tvDegree.text = model.degree
        // View.rotation takes degrees, turning clockwise.
        binding.ivNavigation.rotation = model.compassRotation
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
