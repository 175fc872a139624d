/*
 * Shows captured images in a swipeable pager and lets the user delete them one at a time. The
 * images arrive as a JSON string extra. onCreate parses that string into capturedImagesList and
 * hands the list to the pager adapter. It then wires the toolbar buttons and a page listener that
 * keeps selectedImagePosition in step with the visible page. A delete removes the current entry
 * and records its path in deletedImagesList. On leaving, both lists go back to the caller as JSON,
 * but only if at least one image was deleted.
 */
package com.lannebex.android.mvp.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannebex.android.R
import com.lannebex.android.databinding.ActivityShowCapturedImageBinding
import com.lannebex.android.mvp.adapters.ImageCapturedAdapter
import com.lannebex.android.mvp.models.ImageCapturedModel

class ShowCapturedImageActivity: BaseActivity() {

    private lateinit var binding: ActivityShowCapturedImageBinding
    private val TAG = ShowCapturedImageActivity::class.java.simpleName

    private lateinit var capturedImagesList: ArrayList<ImageCapturedModel>
    private lateinit var viewPagerAdapter: ImageCapturedAdapter
    private var selectedImagePosition: Int = 0
    /**
     * Holds the paths of removed images; onBackPressed sets a result only when this list is
     * non-empty.
     */
    private var deletedImagesList: ArrayList<String> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShowCapturedImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataFromIntent()
        setAdapter()
        setClickListener()
        setViewPagerListener()

    }

    private fun getDataFromIntent() {
        // The !! throws if the activity was started without any extras.
        val data = intent.extras!!
        val images = data.getString("images")
        Log.i(TAG, "extras list = " + images)

        val listType = object : TypeToken<List<ImageCapturedModel>>() {}.type
        // Gson reads the JSON array into a list of ImageCapturedModel; the TypeToken keeps the
        // element type that erasure would otherwise drop.
        capturedImagesList = Gson().fromJson(images, listType)
        Log.i(TAG, "extras list = " + capturedImagesList.size)

    }

    private fun setAdapter() {
        // Sets the limit to the number of images, so every page is kept alive, not only the
        // neighbours of the visible one.
        binding.vpCapturedImage.offscreenPageLimit = capturedImagesList.size
        viewPagerAdapter = ImageCapturedAdapter(this, capturedImagesList)
        binding.vpCapturedImage.adapter = viewPagerAdapter
    }

    private fun setClickListener() {
        binding.clToolBar.ivClose.setOnClickListener(clickListener)
        binding.clToolBar.ivDelete.setOnClickListener(clickListener)
    }

    private fun setViewPagerListener() {
        binding.vpCapturedImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // tapOnDeleteButton reads this index; it starts at 0 to match the pager's first
                // page.
                selectedImagePosition = position
            }

        })
    }

    private fun tapOnDeleteButton() {
        if (capturedImagesList.size > 0) {
            val imagePath = capturedImagesList[selectedImagePosition].absolutePath
            // An entry without a path is left in place, so tapping delete does nothing for it.
            if (imagePath != null) {
                deletedImagesList.add(imagePath)
                capturedImagesList.removeAt(selectedImagePosition)
                if (capturedImagesList.size == 0){
                    // Removing the last image sends the result back and finishes the activity
                    // straight away.
                    onBackPressed()
                    viewPagerAdapter.notifyDataSetChanged()
                }else{
                    viewPagerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    val clickListener = View.OnClickListener { view ->
        if (shouldProceedClick()) {
            // Acts only when shouldProceedClick returns true; the view id then picks close or
            // delete.
            when(view.id) {
                R.id.ivClose -> {
                    onBackPressed()
                }
                R.id.ivDelete -> {
                    tapOnDeleteButton()
                }
            }
        }
    }

    override fun onBackPressed() {
        // When nothing was deleted, no result is set, so the caller receives
        // Activity.RESULT_CANCELED.
        if (deletedImagesList.size > 0) {
            Log.i(TAG, "extras list = " + capturedImagesList.size)
            val resultIntent = Intent()
            resultIntent.putExtra("deletedImagesList", Gson().toJson(deletedImagesList))
            resultIntent.putExtra("remainingImagesList", Gson().toJson(capturedImagesList))
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

}
