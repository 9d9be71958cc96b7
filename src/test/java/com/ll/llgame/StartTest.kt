/*
 * Runs Start on the example game with stdout captured, and expects the name line followed by the
 * three visible buttons.
 */
package com.ll.llgame

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class StartTest : AppTest() {
    @Test
    fun startPrintsTheExampleGamesBar() {
        System.setProperty("game", "example/soft_data.txtpb")
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            Start().start()
        } finally {
            // Restored in finally, so later output reaches the console even if start throws.
            System.setOut(console)
        }
        assertEquals("星际远征:\n  [comment_button] 评论\n  [share_button] 分享\n  [download_progress_bar_game_detail] 下载\n",
            out.toString("UTF-8"))
    }
}
