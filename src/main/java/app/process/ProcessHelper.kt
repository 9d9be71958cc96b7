/*
 * Assigns each H5 game one of three fixed game activity classes, Game1 to Game3, so that up to
 * three games run side by side and a reopened game gets back the class it had before. Entries read
 * through preferences.b() carry keys of the form "gameId-processName", which recordCurrentProcess
 * writes. getGameClass matches a game on the part of the key before the first "-" and takes the
 * class number from the key's last character. When three entries exist and the game is new, it
 * kills and drops the entry with the lowest a() before it picks a free number. initPreferences
 * must run first, because hasAppId and getGameClass dereference preferences with !!.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.ll.h5game.H5GameMainActivity
import r.a.a.a_2
import r.a.a.c.e_2

/**
 * 最多保存三个 H5GameMainActivity 进程，打开新游戏时分配还没使用的 H5GameMainActivity
 * 运行的 H5GameMainActivity 都保存在 APP 设置里（游戏id-进程名，进程id）
 */
class ProcessHelper private constructor() {
    /**
     * Index i holds the class for number i+1, so a key ending in "2" maps to Game2 at index 1.
     */
    private val gameActivityClasses = listOf(
            H5GameMainActivity.Game1::class.java, H5GameMainActivity.Game2::class.java, H5GameMainActivity.Game3::class.java
    )
    /**
     * Sorts entries by their a() values in ascending order, so first() after sorting is the entry
     * with the lowest a().
     */
    private val idComparator = Comparator<e_2> { r, l -> r.a().compareTo(l.a()) }
    private var preferences: a_2? = null
    /**
     * Holds the cached result of getProcessName. It stays null or empty until a lookup succeeds,
     * so a failed lookup is tried again on the next call.
     */
    private var currentProcessName: String? = null
    /**
     * Returns true when any entry's key, cut at its first "-", equals appId. For example, key
     * "42-pkg:h5_game1" gives the prefix "42".
     */
    fun hasAppId(appId: String): Boolean {
        for(item in preferences!!.b()){
            if(item.b().split("-")[0] == appId) return true
        }
        return false
    }
    /**
     * 获取进程名称
     */
    fun getProcessName(context: Context?): String? {
        // Lookups run in order: the API 28 call, then reflection, then a scan of running
        // processes. Only the last one uses context, so a null context only matters when the first
        // two fail.
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getProcessNameFromApp()
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getProcessNameByReflection()
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        currentProcessName = getProcessNameByPid(context)
        return currentProcessName
    }

    /**
     * 利用 ActivityManager 获取进程名称
     */
    private fun getProcessNameByPid(context: Context?): String? {
        if (context == null) {
            return null
        }
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (manager != null ) {
            val processes = manager.runningAppProcesses
            if (processes != null) {
                // Returns the name of the entry whose pid matches this process. The method returns
                // null when no entry matches or when the list is null.
                processes.forEach { item ->
                    if (item.pid == pid) {
                        return item.processName
                    }
                }
            }
        }
        return null
    }

    /**
     * 利用反射获取进程名称
     */
    private fun getProcessNameByReflection(): String? {
        var processName: String? = null
        try {
            // Loads ActivityThread without initialising it and calls its static
            // currentProcessName, which is why invoke gets null. Any Throwable, such as a missing
            // method, leaves the result null.
            val declaredMethod = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                    .getDeclaredMethod("currentProcessName")
            declaredMethod.isAccessible = true
            val invoke = declaredMethod.invoke(null)
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    /**
     * 利用 Android api 获取进程名称
     */
    private fun getProcessNameFromApp(): String? {
        // Application.getProcessName exists only from API 28, so older devices get null here and
        // fall through to the other lookups.
        return if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else null
    }

    fun <T : H5GameMainActivity> getGameClass(gameID: String): Class<T> {
        // With no entries stored, no number is taken yet, so Game1 is returned directly.
        if (preferences!!.b().isEmpty()) {
            return gameActivityClasses[0] as Class<T>
        }
        for (item in preferences!!.b()) {
            val key = item.b()
            if (key.split("-")[0] == gameID) {
                // 当前进程已存在
                val subStr = key.substring(key.length - 1)
                return gameActivityClasses[subStr.toInt() - 1] as Class<T>
            }
        }

        // Three entries means every number is taken. The entry with the lowest a() is killed when
        // its c() is not null, and its key is passed to j before free numbers are worked out.
        if (preferences!!.b().size == 3) {
            // 如果保存了三个游戏进程，杀死排序后的第一个进程
            val item = preferences!!.b().sortedWith(idComparator).first()
            Log.d("ProcessHelper", "kill name: ${item.b()}  id: ${item.c()}")
            item.c()?.let { Process.killProcess(it.toInt()) }
            preferences!!.j(item.b())
        }
        // 筛选还没使用的 id
        val freeIds = mutableListOf(1, 2, 3)
        val usedIds = mutableListOf<Int>()
        for (item in preferences!!.b()) {
            Log.d("ProcessHelper", "item: ${item.b()}  size: ${preferences!!.b().size}")
            val key = item.b()
            // Only keys that contain ":h5_game" count as holding a number, and their last
            // character is read as that number.
            if (key.contains(":h5_game")) {
                val subStr = key.substring(key.length - 1)
                usedIds.add(subStr.toInt())
            }
        }
        // For example, used numbers [1, 3] leave freeIds [2], so Game2 is returned.
        freeIds.removeAll(usedIds)

        val id = freeIds[0]
        Log.d("ProcessHelper", "id: $id  class name: ${gameActivityClasses[id - 1]}")
        return gameActivityClasses[id - 1] as Class<T>
    }

    fun recordCurrentProcess(context: Context, gameID: String): String? {
        val pid = Process.myPid()
        Log.i("ProcessHelper", "curProcessPid: $pid")
        Log.i("ProcessHelper", "curAppId: $gameID")
        // This local hides the field of the same name, so the value cached for getProcessName is
        // not set here.
        var currentProcessName: String? = null
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.also {
            if (it == null) return null
            // 遍历所有的进程
            for (item in it) {
                Log.i("ProcessHelper", "processName: ${item.processName}  pid: ${item.pid}")
                if (item.pid == pid) {
                    currentProcessName = item.processName
                    // Writes the key "gameId-processName" with this pid through a new a_2 built
                    // from context, not through preferences, so this method does not need
                    // initPreferences.
                    a_2(context).h("$gameID-$currentProcessName", item.pid)
                }
            }
        }
        return currentProcessName
    }

    fun initPreferences(context: Context) {
        // Only the first call creates preferences, and later calls keep the one that exists.
        if (this.preferences != null) return
        preferences = a_2(context)
    }


    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * a single ProcessHelper.
         */
        private val lazyInstance: Lazy<ProcessHelper> = lazy { ProcessHelper() }

        fun getInstance(): ProcessHelper {
            return lazyInstance.value
        }
    }
}
