/*
 * Shows and hides the frame-rate meter through TinyDancer, checking the result through the window
 * manager's shadow and a private field of TinyDancerBuilder.
 */
package com.fenmetro.fpslibrary

import android.view.WindowManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class TinyDancerTest {

    private val context = RuntimeEnvironment.getApplication()

    // read the way QaSettingsFragment reads it
    private fun callback(): Any? = TinyDancerBuilder::class.java.getDeclaredField("fpsFrameCallback")
        .apply { isAccessible = true }[Any()]

    @Test
    fun meterIsShownFromTheApkAndHidden() {
        // Confirms the app's own resources are loaded, which the dimension lookup below needs.
        assertEquals("Call Center", context.getString(R.string.app_name))
        val windowManager = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java))

        TinyDancer.create().show(context)
        // callback() reads fpsFrameCallback by reflection with a throwaway receiver, which works
        // only because the field is static; show sets it and hide clears it.
        assertNotNull(callback())
        val meter = windowManager.views.single() as TextView
        // show adds exactly one TextView, whose width is the metric_band_width dimension; hide
        // removes it again.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.metric_band_width), meter.layoutParams.width)

        TinyDancer.hide(context)
        assertNull(callback())
        assertEquals(0, windowManager.views.size)
    }
}
