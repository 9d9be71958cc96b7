/*
 * Runs each game's download on its own thread, writing to a ".part" file and renaming it to
 * getFile's path once complete. A game id holds one task at a time: startDownload claims the id
 * with putIfAbsent and the thread's finally block frees it. The start, each percent step and the
 * end are posted to listeners on the main looper; a null getTask after a notice means the download
 * ended, whether it finished or failed.
 */
package lib.app.game.utils.download

import android.os.Handler
import android.os.Looper
import app.storage.StoragePaths
import com.ll.llgame.utils.download.DownloadData
import lib.proto.model.SoftData
import lib.util.common.log.LogUtils
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Downloads a game's file into StoragePaths.DOWNLOADS_PATH off the main thread, and tells the
 * listeners on the main thread how far each download has come.
 */
object DownloadUtils {

    interface Listener {
        fun onDownloadChanged(gameId: Long)
    }

    /** A running download; progress in percent. */
    class Task {
        /**
         * Written on the download thread and read on the main thread by listeners.
         */
        @Volatile
        var progress = 0
    }

    private val tasks = ConcurrentHashMap<Long, Task>()
    /**
     * Copy-on-write, so a listener may add or remove listeners while notifyChanged iterates over
     * them.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The running download of the game, or null. */
    fun getTask(gameId: Long): Task? = tasks[gameId]

    /** Where the game's downloaded file is kept. */
    fun getFile(softData: SoftData): File = File(StoragePaths.DOWNLOADS_PATH, "${softData.getId()}.apk")

    fun startDownload(data: DownloadData) {
        val gameId = data.softData.getId()
        val task = Task()
        // If a download for this id is already running, it wins: this call returns and its new
        // Task is discarded.
        if (tasks.putIfAbsent(gameId, task) != null) return
        notifyChanged(gameId)
        val target = getFile(data.softData)
        thread(name = "download-$gameId") {
            try {
                val part = File(target.path + ".part")
                part.parentFile?.mkdirs()
                val connection = URL(data.url).openConnection()
                val total = connection.contentLengthLong
                connection.getInputStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            done += count
                            // For example, a total of 10000 with 5000 done gives 50; an unknown
                            // length (-1) keeps the progress at 0.
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            // Notifying only when the percent changes gives at most one notice per
                            // percent, not one per 8192-byte read.
                            if (progress != task.progress) {
                                task.progress = progress
                                notifyChanged(gameId)
                            }
                        }
                    }
                }
                // renameTo reports failure by returning false, so the failure is turned into an
                // exception that gets logged.
                if (!part.renameTo(target)) throw IOException("can't move $part to $target")
            } catch (e: Exception) {
                LogUtils.e("DownloadUtils", "download ${data.url} failed: $e")
            } finally {
                // Freeing the id here, after success or failure, lets a later startDownload for
                // the same game run.
                tasks.remove(gameId)
                notifyChanged(gameId)
            }
        }
    }

    private fun notifyChanged(gameId: Long) {
        mainHandler.post { listeners.forEach { it.onDownloadChanged(gameId) } }
    }
}
