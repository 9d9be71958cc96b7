/*
 * Null-tolerant file helpers: a null path makes isFileExists and deleteFile return false, while
 * copyFile turns it into an IOException.
 */
package app.base.util

import java.io.File
import java.io.IOException

object FileUtils {

    fun isFileExists(path: String?): Boolean = path != null && File(path).isFile

    /**
     * Copies the file, making the target's folders; throws IOException when it can't.
     */
    @Throws(IOException::class)
    fun copyFile(from: String?, to: String?) {
        if (from == null || to == null) throw IOException("no path: $from -> $to")
        val target = File(to)
        target.parentFile?.let { if (!it.exists() && !it.mkdirs()) throw IOException("can't make $it") }
        // Overwrite is true, so an existing target file is replaced.
        File(from).copyTo(target, true)
    }

    fun deleteFile(path: String?): Boolean = path != null && File(path).delete()
}
