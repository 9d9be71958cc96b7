/*
 * Stand-in for the multi-process preferences library that ProcessHelper calls by its shrunk names
 * (the library is not served). The store is one file in the app's files dir, shared by all of the
 * app's processes: each call reads and writes it under a file lock.
 */
package r.a.a

import android.content.Context
import r.a.a.c.e_2
import java.io.File
import java.io.RandomAccessFile

class a_2(context: Context) {
    private val file = File(context.filesDir, "multiprocess_prefs")

    /** All entries. */
    fun b(): List<e_2> = update { it }

    /** Stores value under key, keeping the time the entry was first created. */
    fun h(key: String, value: Int) {
        update { entries ->
            val created = entries.find { it.b() == key }?.a()
                ?: maxOf(System.currentTimeMillis(), (entries.maxOfOrNull { it.a() } ?: 0L) + 1)
            entries.filter { it.b() != key } + e_2(created, key, value.toString())
        }
    }

    /** Removes key. */
    fun j(key: String) {
        update { entries -> entries.filter { it.b() != key } }
    }

    /** Reads the entries, hands them to change and writes back what it returns, all under the lock. */
    private fun update(change: (List<e_2>) -> List<e_2>): List<e_2> = synchronized(a_2::class.java) {
        RandomAccessFile(file, "rw").use { store ->
            store.channel.lock().use {
                val bytes = ByteArray(store.length().toInt())
                store.readFully(bytes)
                val entries = String(bytes).lines().filter { it.isNotEmpty() }.map {
                    val fields = it.split('\t', limit = 3)
                    e_2(fields[0].toLong(), fields[1], fields[2])
                }
                val result = change(entries)
                if (result !== entries) {
                    val text = result.joinToString("") { "${it.a()}\t${it.b()}\t${it.c()}\n" }.toByteArray()
                    store.setLength(0)
                    store.write(text)
                }
                result
            }
        }
    }
}
