/*
 * Shows the tactical navigation thank-you message. The toolbar's drawer icon is swapped for a
 * cross and its settings icon is hidden.
 */
package com.lannebex.android.mvp.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lannebex.android.R
import com.lannebex.android.databinding.ActivityTactiaclNavBinding

class TactiaclNavActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTactiaclNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTactiaclNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolBar()
        init()
    }

    private fun setUpToolBar() {
        binding.headerRoot.ivDrawerIcon.setImageResource(R.drawable.ic_cross)
        // GONE also frees the icon's space in the layout, unlike INVISIBLE.
        binding.headerRoot.ivSettings.visibility = View.GONE
    }

    private fun init() {
        binding.tvTacticalNavDedicated.text =
            getString(R.string.thank_you_for_purchasing).replace("(?!\\s)\\W", "$0 ")
    }
}
