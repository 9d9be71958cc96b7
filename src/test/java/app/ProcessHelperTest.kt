/*
 * Checks how H5 games are placed in numbered process slots: JumpUtils picks a slot activity for
 * each game, a started game's activity records its process, and ProcessHelper reports the current
 * process name.
 */
package app

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.webkit.WebView
import app.process.ProcessHelper
import com.ll.h5game.H5GameMainActivity
import com.ll.llgame.AppTest
import com.ll.llgame.module.web.WebViewActivity
import lib.app.game.core.manager.JumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import r.a.a.a_2

class ProcessHelperTest : AppTest() {

    /**
     * Opens a game through JumpUtils and returns the slot class name of the activity it started.
     */
    private fun openGame(gameId: String): String {
        JumpUtils.jumpToH5Game(app, gameId, "", "http://127.0.0.1/$gameId", gameId, "test", false)
        val intent = nextStarted()!!
        assertEquals("http://127.0.0.1/$gameId", intent.getStringExtra(WebViewActivity.EXTRA_URL))
        // For example, "H5GameMainActivity$Game1" gives "Game1".
        return intent.component!!.className.substringAfter('$')
    }

    /**
     * Passes the key "<gameId>-<package>:h5_game<slot>" and a pid to a_2(app).h.
     */
    private fun record(gameId: String, slot: Int, pid: Int) = a_2(app).h("$gameId-${app.packageName}:h5_game$slot", pid)

    @Test
    fun gamesOpenInTheirOwnOrTheLowestFreeSlotAndTheOldestMakesRoom() {
        assertEquals("Game1", openGame("a"))
        record("a", 1, 101)
        // With a recorded in slot 1, opening a again reuses Game1.
        assertEquals("Game1", openGame("a"))
        // Recording c in slot 3 before it opens leaves slot 2 as the lowest free slot for b.
        record("c", 3, 103)
        assertEquals("Game2", openGame("b"))
        record("b", 2, 102)
        // c then gets its own recorded slot, 3.
        assertEquals("Game3", openGame("c"))
        // All three slots taken: the oldest-created game, a, is killed and removed, and its slot used.
        assertEquals("Game1", openGame("d"))
        // 101 is the pid recorded for a.
        assertTrue(ShadowProcess.wasKilled(101))
        assertFalse(ProcessHelper.getInstance().hasAppId("a"))
        assertTrue(ProcessHelper.getInstance().hasAppId("b"))
    }

    @Test
    fun aStartedGameRecordsItsProcess() {
        val name = app.packageName + ":h5_game2"
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The shadow ActivityManager lists the current pid under the :h5_game2 process name, which
        // the expected entry below pairs with g7.
        shadowOf(manager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(name, Process.myPid(), null)))
        val intent = Intent(app, H5GameMainActivity.Game2::class.java).putExtra(H5GameMainActivity.EXTRA_GAME_ID, "g7")
            .putExtra(WebViewActivity.EXTRA_URL, "http://127.0.0.1/g7")
        val game = Robolectric.buildActivity(H5GameMainActivity.Game2::class.java, intent).setup().get()
        assertEquals("http://127.0.0.1/g7", shadowOf(game.webView as WebView).lastLoadedUrl)
        assertTrue(ProcessHelper.getInstance().hasAppId("g7"))
        val entry = a_2(app).b().single()
        assertEquals("g7-$name", entry.b())
        assertEquals(Process.myPid().toString(), entry.c())
    }

    @Test
    fun processNameIsTheCurrentProcess() {
        // Under Robolectric the test runs in the main process, whose name is the package name.
        assertEquals(app.packageName, ProcessHelper.getInstance().getProcessName(app))
    }
}
