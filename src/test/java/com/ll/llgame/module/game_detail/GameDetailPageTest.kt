/*
 * Checks the game detail page's bottom bar: which buttons show for a game, and what the mini game,
 * H5, share and comment buttons do when tapped. Each test opens a page for a game, sometimes with
 * extended data, and taps through the bar's views or the dialogs they raise. It then compares the
 * next started intent, MiniGameSdk's last app id, the login flag and the recorded event ids. The
 * comment button's result depends on login state, on the game's showAgreement flag and on the
 * agreement info in the extended data.
 */
package com.ll.llgame.module.game_detail

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import com.ll.h5game.H5GameMainActivity
import com.ll.llgame.AppTest
import com.ll.llgame.module.web.WebViewActivity
import com.llyxjy.app.R
import lib.app.game.core.manager.UserInfoManager
import lib.proto.model.SoftDataEx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import qqmini.sdk.MiniGameSdk

class GameDetailPageTest : AppTest() {

    /**
     * Counts only VISIBLE, so both GONE and INVISIBLE read as hidden.
     */
    private fun visible(view: View) = view.visibility == View.VISIBLE

    @Test
    fun theBarShowsByTheGamesType() {
        // The first argument of game() decides the button: 104 shows only the mini game button,
        // 106 only the H5 button and 1 only the download bar.
        val mini = open(game(104)).bar.binding
        assertTrue(visible(mini.qqMiniGameButton) && !visible(mini.h5GameButton) && !visible(mini.downloadProgressBarGameDetail))
        val h5 = open(game(106)).bar.binding
        assertTrue(!visible(h5.qqMiniGameButton) && visible(h5.h5GameButton) && !visible(h5.downloadProgressBarGameDetail))
        val apk = open(game(1)).bar.binding
        assertTrue(!visible(apk.qqMiniGameButton) && !visible(apk.h5GameButton) && visible(apk.downloadProgressBarGameDetail))
        // The share button stays hidden unless the game's share info has a title.
        assertFalse(visible(apk.shareButton))
        assertTrue(visible(open(game { shareInfoBuilder.setTitle("分享") }).bar.binding.shareButton))
    }

    @Test
    fun miniGameButtonStartsTheMiniGame() {
        // The app id set on the game's mini game info is what reaches MiniGameSdk.startMiniGame.
        open(game(104) { qqMiniGameInfoBuilder.setAppid("qq-9") }).bar.binding.qqMiniGameButton.performClick()
        assertEquals("qq-9", MiniGameSdk.lastStartedAppId)
    }

    @Test
    fun h5ButtonOpensTheH5Game() {
        // For an H5 game the second argument of game() becomes the URL extra of the
        // H5GameMainActivity.Game1 intent.
        open(game(106, "http://127.0.0.1/h5")).bar.binding.h5GameButton.performClick()
        val intent = nextStarted()!!
        assertEquals(H5GameMainActivity.Game1::class.java.name, intent.component!!.className)
        assertEquals("http://127.0.0.1/h5", intent.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun shareButtonSharesThroughAChannel() {
        open(game { shareInfoBuilder.setTitle("分享").setUrl("http://127.0.0.1/s") }).bar.binding.shareButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first event carries the channel name of item 0; ChannelShareSdk.share succeeds here
        // because the title is not empty, and the channel event is logged before 1701.
        shadowOf(dialog).clickOnItem(0)
        assertEquals(listOf("1723", "1701"), events().map { it.substringBefore(' ') })
        assertTrue(events()[0].contains("channelName=微信"))
    }

    @Test
    fun commentButtonSignsInFirst() {
        // The user starts logged out; SignInSdk calls back at once, so the tap leaves the user
        // logged in but opens no page and logs no event.
        open(game()).bar.binding.commentButton.performClick()
        assertTrue(UserInfoManager.getUserInfo().isLoggedIn)
        assertNull(nextStarted())
        assertTrue(events().isEmpty())
    }

    @Test
    fun agreementSheetOpensItsPages() {
        // Logged in beforehand, so the tap goes to the agreement sheet instead of signing in.
        UserInfoManager.getUserInfo().isLoggedIn = true
        val ex = SoftDataEx.newBuilder().apply {
            // Terms and privacy URLs are set in one chain on the same agreement builder; license
            // status 1 keeps the license row shown.
            agreementInfoBuilder.setTermsUrl("http://127.0.0.1/terms").privacyBuilder.setUrl("http://127.0.0.1/privacy")
            agreementInfoBuilder.licenseBuilder.setStatus(1).setUrl("http://127.0.0.1/license")
        }.build()
        // Touching agreementInfoBuilder makes the game's own agreement info present, and with
        // showAgreement set the comment button raises the sheet rather than opening the terms
        // page.
        val page = open(game(1, "http://127.0.0.1/g.apk") { agreementInfoBuilder; baseBuilder.setShowAgreement(true) }, ex)
        // page_ holds the path expected for each button, since page already names the opened page.
        for ((button, page_) in listOf(R.id.terms_button to "terms", R.id.privacy_button to "privacy", R.id.license_button to "license")) {
            // Each pass reopens the sheet, and a button tap must close it before the web page
            // starts.
            page.bar.binding.commentButton.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            sheet.findViewById<View>(button)!!.performClick()
            assertFalse(sheet.isShowing)
            val intent = nextStarted()!!
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals("http://127.0.0.1/$page_", intent.getStringExtra(WebViewActivity.EXTRA_URL))
        }
        // Every sheet opening logs 1802, and each button then logs its own id.
        assertEquals(listOf("1802", "1857", "1802", "1858", "1802", "1859"), events().map { it.substringBefore(' ') })
        page.bar.binding.commentButton.performClick()
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(visible(sheet.findViewById(R.id.license_layout)!!))
        // The close button only dismisses the sheet.
        sheet.findViewById<View>(R.id.close_button)!!.performClick()
        assertFalse(sheet.isShowing)
        // License status 0 hides the license row.
        open(game(1, "http://127.0.0.1/g.apk") { agreementInfoBuilder; baseBuilder.setShowAgreement(true) },
            ex.toBuilder().apply { agreementInfoBuilder.licenseBuilder.setStatus(0) }.build()).bar.binding.commentButton.performClick()
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.license_layout)!!.visibility)
    }

    @Test
    fun commentButtonOpensTheTermsPageForOtherGames() {
        UserInfoManager.getUserInfo().isLoggedIn = true
        val ex = SoftDataEx.newBuilder().apply { agreementInfoBuilder.setTermsUrl("http://127.0.0.1/terms") }.build()
        // Without showAgreement the tap opens the terms page directly and logs only 1857, with no
        // sheet event.
        open(game(1, "http://127.0.0.1/g.apk"), ex).bar.binding.commentButton.performClick()
        assertEquals("http://127.0.0.1/terms", nextStarted()!!.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals("1857", events().single().substringBefore(' '))
    }

    @Test
    fun commentButtonWorksWithoutExtendedData() {
        UserInfoManager.getUserInfo().isLoggedIn = true
        val bar = open(game(1, "http://127.0.0.1/g.apk") { agreementInfoBuilder; baseBuilder.setShowAgreement(true) }).bar
        // With the extended data cleared after the page opens, the sheet still shows but has no
        // license row, and privacy still opens a web page.
        bar.setSoftDataEx(null)
        bar.binding.commentButton.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.license_layout)!!.visibility)
        sheet.findViewById<View>(R.id.privacy_button)!!.performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted()!!.component!!.className)
        // Without the agreement sheet the terms page opens
        open(game()).bar.apply { setSoftDataEx(null) }.binding.commentButton.performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted()!!.component!!.className)
        // The sheet run logs 1802 and 1858; the direct terms page logs 1857 alone.
        assertEquals(listOf("1802", "1858", "1857"), events().map { it.substringBefore(' ') })
    }
}
