/*
 * Finds every generated ViewBinding class on the test classpath and inflates each one in portrait,
 * then in landscape. It fails if any public view field stays null in both passes.
 */
package com.lannebex.android

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every binding class inflates its layout in portrait and landscape; views only one orientation has are found there. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyBindingInflates() {
        val dir = File(javaClass.classLoader!!.getResource("com/lannebex/android/databinding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("com.lannebex.android.databinding." + it.removeSuffix(".class")) }
        // The count is fixed at 92, so adding or removing a layout also means changing this test.
        assertEquals(92, bindings.size)
        val unseen = bindings.flatMap { it.fields.toList() }.toMutableSet()
        for (land in listOf(false, true)) {
            if (land) RuntimeEnvironment.setQualifiers("land")
            // an activity: the map's <fragment> needs a FragmentActivity to inflate
            val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
            for (type in bindings) {
                val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                // A field that is null in one orientation stays unseen until the other orientation
                // inflates it. The set ends empty only if every view exists in at least one
                // variant.
                unseen.removeAll { it.declaringClass == type && it.get(binding) != null }
            }
        }
        assertEquals("views no variant holds", emptySet<Any>(), unseen)
    }
}
