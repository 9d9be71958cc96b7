package com.ll.llgame

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.protobuf.TextFormat
import com.ll.llgame.module.game_detail.GameDetailActivity
import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView
import lib.proto.model.SoftData
import lib.proto.model.SoftDataEx
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The start command's host part (see README): opens the game detail page inside Robolectric with the
 * game of -Dgame (SoftData in protobuf text format, and SoftDataEx from -DgameEx if given), then
 * prints each visible button of the bar and its text.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val game = TextFormat.parse(File(System.getProperty("game")).readText(), SoftData::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), GameDetailActivity::class.java)
            .putExtra(GameDetailActivity.EXTRA_SOFT_DATA, game.toByteArray())
        System.getProperty("gameEx")?.let {
            intent.putExtra(GameDetailActivity.EXTRA_SOFT_DATA_EX,
                TextFormat.parse(File(it).readText(), SoftDataEx::class.java).toByteArray())
        }
        val page = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = (page.bottomView as BaseGameDetailBottomDownloadView).binding.getRoot()
        println("${game.getBase().getAppName()}:")
        for (i in 0 until bar.childCount) {
            val button = bar.getChildAt(i) as TextView
            if (button.visibility == View.VISIBLE) {
                println("  [${page.resources.getResourceEntryName(button.id)}] ${button.text}")
            }
        }
    }
}
