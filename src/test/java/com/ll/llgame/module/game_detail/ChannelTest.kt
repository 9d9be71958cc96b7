/*
 * Checks the detail page when the app is installed through a channel whose tail package matches
 * the test game. It covers the purchase sheet's content and layout, its two buttons, the auto
 * download of the extra file, the guides that run only once, and the settings that skip
 * everything.
 */
package com.ll.llgame.module.game_detail

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.ll.h5game.H5GameMainActivity
import com.ll.llgame.AppTest
import com.ll.llgame.module.web.WebViewActivity
import com.llyxjy.app.R
import lib.app.game.config.ChannelConfig
import lib.app.game.core.manager.AppConfig
import lib.app.game.toufang.ToufangManager
import lib.app.game.utils.TimeUtils
import lib.app.game.utils.download.DownloadUtils
import lib.proto.model.ProductId
import lib.util.common.prefs.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import qqmini.sdk.MiniGameSdk

class ChannelTest : AppTest() {
    /**
     * The preference key the tests clear so the guide shows again on the next open.
     */
    private val guide = "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG"

    @Before
    fun installedThroughTheChannel() {
        // The build's default product id, checked before this test switches it to the app channel.
        assertEquals(ProductId.PI_XXAppStore, ChannelConfig.productId)
        ChannelConfig.productId = ProductId.PI_LiuLiu_APP
        // The same package that game() gives, with no tail game id.
        ChannelConfig.apkTailPkgName = "com.game"
        ChannelConfig.apkTailGameId = 0
        // Turned off so opening the page starts no download unless a test turns it back on.
        AppConfig.autoDownloadEnabled = false
        // The second voucher has no tag, so only the first tag view shows.
        ToufangManager.instance.setVouchers(listOf(ToufangManager.Voucher("10", "首充券", "满50可用", "新人"),
            ToufangManager.Voucher("5", "登录券", "满20可用", null)), "领券下载")
    }

    /**
     * The dialog shown most recently, which here is the purchase sheet.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    private fun text(id: Int) = sheet().findViewById<TextView>(id)!!.text.toString()

    private fun visible(id: Int) = sheet().findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun theChannelsGameShowsThePurchaseSheetAndItsAd() {
        ToufangManager.instance.setAd("http://127.0.0.1/ad.png", "http://127.0.0.1/ad")
        val page = open(game(1, "http://127.0.0.1:1/g.apk") {
            // 0.8 is formatted as 8, hence 充值8折.
            setDiscount(0.8f)
            // The open time is in seconds; the expected text formats it as milliseconds,
            // multiplied by 1000.
            openInfoBuilder.setType(2).setTimeType(2).setTime(1700000000)
        })
        assertTrue(sheet().isShowing)
        assertEquals("游戏", text(R.id.purchase_amount_game_name))
        assertEquals("充值8折", text(R.id.purchase_amount_discount))
        assertFalse(visible(R.id.purchase_amount_no_discount_tip))
        assertEquals(TimeUtils.formatDate(1700000000000) + "开服", text(R.id.purchase_amount_open_time))
        assertTrue(visible(R.id.purchase_amount_voucher_layout1) && visible(R.id.purchase_amount_voucher_layout2))
        assertEquals("¥10", text(R.id.purchase_amount_voucher_price1))
        assertTrue(visible(R.id.purchase_amount_voucher_tag1) && !visible(R.id.purchase_amount_voucher_tag2))
        assertEquals("领券下载", text(R.id.purchase_amount_download_button))
        // The sheet's root is fixed at 223dp; both buttons end inside it, or the sheet can't be left.
        val root = sheet().findViewById<View>(R.id.purchase_amount_icon)!!.parent.parent as View
        // 223dp at xhdpi's density of 2 is 446 pixels.
        assertEquals(446, root.height)
        for (id in listOf(R.id.purchase_amount_welfare_button, R.id.purchase_amount_download_button)) {
            var view = sheet().findViewById<View>(id)!!
            var bottom = view.height
            // Adds each ancestor's top on the way up to the root, giving the view's bottom edge in
            // the root's coordinates.
            while (view !== root) bottom += view.top.also { view = view.parent as View }
            assertTrue(bottom <= root.height)
        }
        // The ad's ToufangAdEvent reaches the page.
        assertEquals(View.VISIBLE, page.adView.visibility)
        // Auto download is off in this test, so no task runs for game 7.
        assertTrue(DownloadUtils.getTask(7) == null)
    }

    @Test
    fun autoDownloadStartsTheExtraFileOnce() {
        AppConfig.autoDownloadEnabled = true
        val server = FileServer()
        open(game(1, server.url("g.apk")) { baseBuilder.extraFileBuilder.setUrl(server.url("extra.apk")) })
        sheet().findViewById<View>(R.id.purchase_amount_download_button)!!.performClick()
        // Lets the server send the second 5000 bytes so the download can finish.
        server.release.countDown()
        // The download thread removes the task in its finally block, so no looper is needed here.
        while (DownloadUtils.getTask(7) != null) Thread.sleep(10)
        server.stop()
        // Only the extra file was requested, never the package URL.
        assertEquals(listOf("/extra.apk"), server.paths)
        assertEquals(listOf("1815"), events().map { it.substringBefore(' ') })
        SpUtils.putBoolean(guide, false)
        open(game(1, server.url("g.apk")))
        // Opening the page again with the guide flag cleared starts no second download.
        assertNull(DownloadUtils.getTask(7))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun theSheetsButtons() {
        ToufangManager.instance.setJump("http://127.0.0.1/jump", true)
        open(game(1, "http://127.0.0.1:1/g.apk"))
        sheet().findViewById<View>(R.id.purchase_amount_download_button)!!.performClick()
        // The click closes the sheet, logs 1718 then 1815, opens the jump URL in the web view and
        // sets the guide flag, with no toast.
        assertFalse(sheet().isShowing)
        assertEquals(listOf("1718", "1815"), events().map { it.substringBefore(' ') })
        assertEquals("http://127.0.0.1/jump", nextStarted()!!.getStringExtra(WebViewActivity.EXTRA_URL))
        assertTrue(SpUtils.getBoolean(guide, false))
        assertNull(ShadowToast.getLatestToast())

        SpUtils.putBoolean(guide, false)
        ToufangManager.instance.setJump("", false)
        open(game(1, "http://127.0.0.1:1/g.apk"))
        sheet().findViewById<View>(R.id.purchase_amount_welfare_button)!!.performClick()
        // The welfare button also closes the sheet and sets the flag; it logs 1816 last and shows
        // a toast starting with 新人福利.
        assertFalse(sheet().isShowing)
        assertTrue(SpUtils.getBoolean(guide, false))
        assertEquals("1816", events().last().substringBefore(' '))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("新人福利"))

        SpUtils.putBoolean(guide, false)
        ChannelConfig.apkTailGameId = 7
        // Type 104 with a QQ mini game app id; game() still sets app id 7, and only the SoftData
        // id becomes 9.
        open(game(104) { setId(9).baseBuilder.setPackageName("com.other"); qqMiniGameInfoBuilder.setAppid("qq-7") })
        sheet().findViewById<View>(R.id.purchase_amount_download_button)!!.performClick()
        assertEquals("qq-7", MiniGameSdk.lastStartedAppId)
    }

    @Test
    fun guidesRunOnce() {
        ChannelConfig.apkTailGameId = 7
        // An H5 game of type 106 opens in the first slot activity, but only on the first visit.
        open(game(106, "http://127.0.0.1/h5") { baseBuilder.setPackageName("com.other") })
        assertEquals(H5GameMainActivity.Game1::class.java.name, nextStarted()!!.component!!.className)
        open(game(106, "http://127.0.0.1/h5"))
        assertNull(nextStarted())

        SpUtils.putBoolean(guide, false)
        // Under the store product id the guide flag is still set, but no sheet appears.
        ChannelConfig.productId = ProductId.PI_XXAppStore
        open(game(1, "http://127.0.0.1:1/g.apk"))
        assertTrue(SpUtils.getBoolean(guide, false))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun hiddenDownloadButtonOrReviewBuildSkipsAll() {
        for (review in listOf(false, true)) {
            // One pass hides the download button and the other sets isReviewVersion; both leave
            // the bar gone and show no sheet.
            AppConfig.hideDownloadButton = !review
            AppConfig.isReviewVersion = review
            val bar = open(game(1, "http://127.0.0.1:1/g.apk")).bar.binding.downloadProgressBarGameDetail
            assertEquals(View.GONE, bar.visibility)
            assertNull(ShadowDialog.getLatestDialog())
        }
    }
}
