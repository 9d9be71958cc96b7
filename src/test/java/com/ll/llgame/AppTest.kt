/*
 * Gives every subclass the Robolectric application, with process-wide state reset before each
 * test, plus helpers that build a test game, open the detail page on it, drain the main looper and
 * read what the app logged or started. FileServer serves slow downloads whose second half waits
 * until the test releases it.
 */
package com.ll.llgame

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.process.ProcessHelper
import com.ll.llgame.module.game_detail.GameDetailActivity
import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView
import com.llyxjy.app.R
import com.sun.net.httpserver.HttpServer
import lib.app.game.core.manager.AppConfig
import lib.app.game.core.manager.UserInfoManager
import lib.app.game.toufang.ToufangManager
import lib.common.ui.dialog.BottomDialogHelper
import lib.proto.model.SoftData
import lib.proto.model.SoftDataEx
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

/** A page for the pagers' tabs. */
class Page : Fragment(R.layout.item_simple_indicator)

/**
 * The app started inside Robolectric; the process-wide singletons that outlive a test are reset first.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetSingletons() {
        UserInfoManager.getUserInfo().isLoggedIn = false
        ToufangManager.instance.setAd(null, null)
        ToufangManager.instance.setVouchers(null, "")
        ToufangManager.instance.setJump("", false)
        AppConfig.hideDownloadButton = false
        AppConfig.isReviewVersion = false
        AppConfig.autoDownloadEnabled = true
        // Sets ProcessHelper's cached preferences and process name to null by reflection before
        // initPreferences runs on this test's application.
        for (name in listOf("preferences", "currentProcessName")) {
            ProcessHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessHelper.getInstance(), null)
        }
        ProcessHelper.getInstance().initPreferences(app)
        // The field is static, hence the null receiver; clearing it drops any sheet left from an
        // earlier test.
        BottomDialogHelper::class.java.getDeclaredField("dialog").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Runs all tasks queued on the main looper, such as DownloadUtils notices.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The id and app id are both 7 and the package is com.game; edit runs last, so it can override
     * any of these, as ChannelTest's setId(9) does.
     */
    fun game(type: Int = 1, url: String = "", edit: SoftData.Builder.() -> Unit = {}): SoftData {
        val builder = SoftData.newBuilder().setId(7)
        builder.baseBuilder.setAppId(7).setAppName("游戏").setPackageName("com.game").setType(type)
            .packageFileBuilder.setUrl(url)
        return builder.apply(edit).build()
    }

    /**
     * The game travels as protobuf bytes in the extras; setup drives the activity to resumed, then
     * idle runs whatever it posted.
     */
    fun open(softData: SoftData, softDataEx: SoftDataEx? = null): GameDetailActivity {
        val intent = Intent(app, GameDetailActivity::class.java)
            .putExtra(GameDetailActivity.EXTRA_SOFT_DATA, softData.toByteArray())
        softDataEx?.let { intent.putExtra(GameDetailActivity.EXTRA_SOFT_DATA_EX, it.toByteArray()) }
        return Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Throws ClassCastException when the page uses a different bottom view.
     */
    val GameDetailActivity.bar get() = bottomView as BaseGameDetailBottomDownloadView

    /** The events that StatReport recorded, as "id {fields}". */
    fun events(): List<String> = ShadowLog.getLogsForTag("StatReport").map { it.msg }

    /**
     * Takes the next started intent off Robolectric's queue; returns null when none is left.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** A file server on 127.0.0.1 whose files, 10000 bytes each, stop half way until release. */
    class FileServer {
        val release = CountDownLatch(1)
        val paths = mutableListOf<String>()
        /**
         * Port 0 takes any free port, which url reads back; the server starts as soon as it is
         * constructed.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                paths.add(exchange.requestURI.path)
                // Declares 10000 bytes but sends only 5000 and then blocks, so a DownloadUtils
                // task stays at 50 until release is counted down.
                exchange.sendResponseHeaders(200, 10000)
                exchange.responseBody.use {
                    it.write(ByteArray(5000))
                    it.flush()
                    release.await()
                    it.write(ByteArray(5000))
                }
            }
            start()
        }

        fun url(name: String) = "http://127.0.0.1:${server.address.port}/$name"

        /**
         * A delay of 0 stops the server at once.
         */
        fun stop() = server.stop(0)
    }
}
