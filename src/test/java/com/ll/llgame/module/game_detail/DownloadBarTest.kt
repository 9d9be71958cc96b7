/*
 * Drives the game detail page's download bar under Robolectric. Each test sets the active network
 * and opens a page for a game whose package URL points either at a local file server or at port 1,
 * where nothing answers. It then taps the bar or calls its methods, and checks the bar's state and
 * text, the recorded event ids and the next started intent. Downloads run off the test thread, so
 * tests poll DownloadUtils.getTask until the task reaches a progress or is gone before asserting.
 */
package com.ll.llgame.module.game_detail

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.content.Context
import android.view.View
import com.ll.llgame.AppTest
import com.ll.llgame.module.web.WebViewActivity
import com.ll.llgame.view.widget.download.DownloadProgressBar
import lib.app.game.toufang.ToufangManager
import lib.app.game.utils.download.DownloadUtils
import lib.proto.model.SoftDataEx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

class DownloadBarTest : AppTest() {

    /**
     * Makes a connected network of the given ConnectivityManager type the active one through the
     * connectivity shadow; the tests show the tap asks before downloading only on TYPE_MOBILE.
     */
    private fun network(type: Int) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * Polls the condition every 10 ms for at most 10 seconds; a timeout does not fail here, so the
     * assertions after the call are what report it.
     */
    private fun waitForDownload(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!until() && System.currentTimeMillis() < end) Thread.sleep(10)
        idle()
    }

    /**
     * Keeps each event's text up to its first space, so "1718 {appName=游戏, …}" becomes "1718".
     */
    private fun eventIds() = events().map { it.substringBefore(' ') }

    @Test
    fun tapDownloadsTheGameThenInstallsIt() {
        network(ConnectivityManager.TYPE_WIFI)
        val server = FileServer()
        val game = game(1, server.url("g.apk"))
        val bar = open(game).bar.binding.downloadProgressBarGameDetail
        bar.performClick()
        // The download stays at 50% at this point, which lets the bar be checked mid-download.
        waitForDownload { (DownloadUtils.getTask(7)?.progress ?: 0) >= 50 }
        assertEquals(2, bar.getState())
        assertEquals("50%", bar.text.toString())
        // Counting down the server's release latch lets the transfer finish, and DownloadUtils
        // then drops the task, which the next wait watches for.
        server.release.countDown()
        waitForDownload { DownloadUtils.getTask(7) == null }
        server.stop()
        assertEquals(4, bar.getState())
        // The task id 7, the file name 7.apk and gameID=7 in the event all come from the same
        // game.
        val file = File(app.getExternalFilesDir(null), "downloads/7.apk")
        assertEquals(10000, file.length())
        assertEquals("1718 {appName=游戏, pkgName=com.game, gameID=7}", events().single())
        bar.performClick()
        // A tap on the finished bar starts an install intent for the APK instead of another
        // download, and its event follows the download's.
        val install = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("1717", eventIds()[1])
    }

    @Test
    fun startDownloadTapsOnlyOutsideDownloadingAndDownloaded() {
        network(ConnectivityManager.TYPE_WIFI)
        ToufangManager.instance.setAd("http://127.0.0.1/ad.png", "http://127.0.0.1/ad")
        val server = FileServer()
        val page = open(game(1, server.url("g.apk")))
        // Two startDownload calls while the first download runs log one event, so the second call
        // starts nothing new.
        page.bar.startDownload()
        page.bar.startDownload()
        assertEquals(listOf("1718"), eventIds())
        // At the default speed no ad is asked for.
        assertTrue(page.adView.visibility != View.VISIBLE)
        server.release.countDown()
        waitForDownload { DownloadUtils.getTask(7) == null }
        server.stop()
        // Once the file is downloaded, startDownload starts nothing while triggerDownload goes on
        // to the install intent.
        page.bar.startDownload()
        assertNull(nextStarted())
        page.bar.triggerDownload()
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)
        // A failed download goes back to downloadable.
        val failed = open(game(1, "http://127.0.0.1:1/g.apk") { setId(8) }).bar
        failed.triggerDownload()
        waitForDownload { DownloadUtils.getTask(8) == null }
        assertEquals(1, failed.binding.downloadProgressBarGameDetail.getState())
    }

    @Test
    fun gamesWithoutAPackageAreReserved() {
        // Runs once with no extended data and once with a beta test entry; reading betaTestBuilder
        // makes that field present in the built message, which changes the type string the events
        // carry.
        for ((ex, type) in listOf(null to "普通预约", SoftDataEx.newBuilder().apply { betaTestBuilder }.build() to "删档内测")) {
            val bar = open(game(), ex).bar.binding.downloadProgressBarGameDetail
            // Each tap flips the bar between 2004 and 2003 and logs one event; events pile up
            // across the loop, so takeLast(2) checks only this pass.
            assertEquals(2004, bar.getState())
            bar.performClick()
            assertEquals(2003, bar.getState())
            bar.performClick()
            assertEquals(2004, bar.getState())
            assertEquals(listOf("1756 {appName=游戏, type=$type}", "1834 {appName=游戏, type=$type}"), events().takeLast(2))
        }
    }

    @Test
    fun aTapOutsideTheDefaultSpeedAsksTheHostForItsAd() {
        network(ConnectivityManager.TYPE_WIFI)
        ToufangManager.instance.setAd("http://127.0.0.1/ad.png", "http://127.0.0.1/ad")
        // ToufangManager.requestAd answers onSuccess at once when both ad URLs are set, so the ad
        // view shows right after the tap and the package URL never has to answer.
        val page = open(game(1, "http://127.0.0.1:1/g.apk"))
        page.bar.binding.downloadProgressBarGameDetail.performClick()
        assertEquals(View.VISIBLE, page.adView.visibility)
        // Tapping the ad opens a web page at the ad's second URL.
        page.adView.performClick()
        assertEquals("http://127.0.0.1/ad", nextStarted()!!.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun onAMobileNetworkTheTapAsksFirst() {
        network(ConnectivityManager.TYPE_MOBILE)
        val bar: DownloadProgressBar = open(game(1, "http://127.0.0.1:1/g.apk")).bar.binding.downloadProgressBarGameDetail
        // On a mobile network the tap only raises a confirmation dialog and logs nothing; the
        // download event comes after its positive button is pressed and idle() has run.
        bar.performClick()
        assertTrue(events().isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("1718"), eventIds())
    }
}
