package com.lannebex.android

import android.graphics.Bitmap
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.lannebex.android.mvp.activities.BaseActivity
import com.lannebex.android.mvp.activities.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric from SplashActivity and goes where it goes (first run: the
 * notice, acknowledged; then a later run straight to the map). Prints what the home screen shows
 * and saves a picture of it to target/home.png. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        App.start()
        val home = App.start()
        App.waitUntil { BaseActivity.mMap != null }
        App.firstFix(home, 51.5007, -0.1246)
        show(home)
    }

    private fun show(home: HomeActivity) {
        val b = home.binding
        for ((label, view) in listOf("coordinates" to b.tvMRGS, "DDM" to b.tvDDMValue, "DMS" to b.tvBearing,
                "distance" to b.tvDistance, "direction" to b.tvDirection, "date" to b.tvDateTime, "altitude" to b.tvLabelAltitude))
            println("$label: ${(view as TextView).text}")
        File("target/home.png").outputStream().use { home.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/home.png")
    }
}
