/*
 * Checks that the indicator's tab states follow a ViewPager and a ViewPager2 in both directions,
 * whether a tab is tapped or the page changes. Also checks that image tabs size themselves from
 * the loaded image or, when loading fails, from a default drawable.
 */
package com.ll.llgame.module.common

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.module.common.widget.indicator.data.ImageIndicatorData
import app.module.common.widget.indicator.data.IndicatorData
import com.ll.llgame.AppTest
import com.ll.llgame.Page
import com.ll.llgame.module.common.view.widget.SimpleIndicator
import com.llyxjy.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class SimpleIndicatorTest : AppTest() {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity, indicator and
     * tabs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val indicator = SimpleIndicator(activity, null)
    private val tabs = listOf(IndicatorData("A", Page()), IndicatorData("B", Page()))

    private fun show(pager: View) {
        pager.id = View.generateViewId()
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(indicator)
            addView(pager, LinearLayout.LayoutParams(-1, -1))
        })
    }

    private fun tap(position: Int) {
        // Idle first so the list has laid out its items, and idle again afterwards so any work the
        // click posted has run.
        idle()
        indicator.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun states() = tabs.map { it.state }

    @Test
    fun tabsFollowAViewPager() {
        val pager = ViewPager(activity)
        show(pager)
        indicator.setupWithViewPager(tabs, pager, activity.supportFragmentManager)
        idle()
        // The selected tab is expected in state 2 and the others in state 1.
        assertEquals(listOf(2, 1), states())
        assertEquals(0, pager.currentItem)
        tap(1)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1, 2), states())
        // Setting the ViewPager's page updates the states with no idle; the ViewPager2 case idles
        // first.
        pager.currentItem = 0
        assertEquals(listOf(2, 1), states())
    }

    @Test
    fun tabsFollowAViewPager2() {
        val parent = Fragment()
        // commitNow attaches the parent fragment before it is handed to the indicator.
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        val pager = ViewPager2(activity)
        show(pager)
        indicator.setupWithViewPager2(tabs, pager, parent)
        idle()
        assertEquals(listOf(2, 1), states())
        tap(1)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1, 2), states())
        pager.currentItem = 0
        idle()
        assertEquals(listOf(2, 1), states())
    }

    @Test
    fun imageTabsTakeTheirSizeFromTheImageOrTheDefaultOne() {
        val png = File(app.cacheDir, "tab.png")
        // Writes an 80x20 PNG for the tab to load.
        png.outputStream().use { Bitmap.createBitmap(80, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = ImageIndicatorData("A", Page(), png.toURI().toString(), 30, 10)
        // Points at a file that does not exist, so its load fails.
        val missing = ImageIndicatorData("B", Page(), File(app.cacheDir, "none.png").toURI().toString(), 30, 10)
        val pager = ViewPager(activity)
        show(pager)
        indicator.setupWithViewPager(listOf(image, missing), pager, activity.supportFragmentManager)
        // Loading finishes asynchronously, so the loop alternates idling and sleeping until both
        // drawables are set or 10 seconds pass.
        val end = System.currentTimeMillis() + 10000
        while ((image.drawable == null || missing.drawable == null) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        idle()
        // 80x20 scaled to the base height: 30 / 20 * 80, and the height keeps the image's 4:1
        assertEquals(120, image.itemWidth)
        assertEquals(30, image.itemHeight)
        // The loaded image shows at once, with no page change
        val shown = indicator.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.indicator_image)!!
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals(30, shown.layoutParams.height)
        // The failed tab falls back to the default discover tab drawable.
        assertEquals(R.drawable.ic_main_discover_default_tab, shadowOf(missing.drawable).createdFromResId)
        val default = missing.drawable!!
        // Uses the same scaling from the default drawable's own size; for example, 60x40 would
        // give 30 / 40 * 60 = 45.
        assertEquals((30f / default.intrinsicHeight * default.intrinsicWidth).toInt(), missing.itemWidth)
    }
}
