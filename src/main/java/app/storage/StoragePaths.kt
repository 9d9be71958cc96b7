/*
 * Works out the app's storage paths and creates their directories when init runs, and exposes them
 * as mutable fields that other code reads. init picks a storage root, builds every path from it
 * and from the external files directory, and moves two older files to their new places. It then
 * creates any missing directories and empty files. Before init runs, the path fields are null or
 * empty, except loginConfigPath, which starts under the external storage root.
 */
package app.storage

import android.Manifest
import android.content.Context
import android.os.Environment
import app.base.util.AppContextHolder
import app.base.util.FileUtils
import app.base.util.log.LogUtil
import app.base.util.permission.PermissionUtil
import app.config.AppConfig
import app.model.PlatformType
import java.io.File
import java.io.IOException

object StoragePaths {

    /**
     * This default is used until init runs. init then replaces it with the same file name under
     * the result of getStorageRoot.
     */
    private var loginConfigPath = Environment.getExternalStorageDirectory().path + "/${
        if (AppConfig.platform == PlatformType.PI_XXAppStore) "storeapp" else "mainapp"
    }/login.config"

    private var externalAppRoot: String? = null

    fun getUserInfoPath(): String {
        return userInfoPath
    }

    fun getLoginConfigPath(): String {
        return loginConfigPath
    }

    fun init(context: Context) {
        loginConfigPath =
            "${getStorageRoot(context)}/${if (AppConfig.platform == PlatformType.PI_XXAppStore) "storeapp" else "mainapp"}/login.config"
        externalAppRoot = getStorageRoot(context) + File.separator + context.packageName
        // Falls back to the internal files directory when getExternalFilesDir returns null.
        DATA_ROOT_PATH = context.getExternalFilesDir(null)?.path ?: context.filesDir.path
        ensureDirectory(externalAppRoot)
        ensureDirectory(DATA_ROOT_PATH)
        // When the write-storage permission check returns true, images go to the shared camera
        // folder. Otherwise they go to an image folder under DATA_ROOT_PATH.
        IMAGE_PATH = if (
            PermissionUtil.requestPermission(AppContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
        } else {
            "$DATA_ROOT_PATH/image/"
        }
        DOWNLOADS_PATH = "$DATA_ROOT_PATH/downloads/"
        IMAGECACHE_PATH = "$DATA_ROOT_PATH/imageCache/"
        userInfoPath = "$DATA_ROOT_PATH/userInfo.config"
        DOWNLOAD_CONFIG_PATH = "$DATA_ROOT_PATH/downloadConfig/"
        devicePath = "$DATA_ROOT_PATH/device/device.config"
        oldDevicePath = "$externalAppRoot/device/device.config"
        sharedDevicePath = "${getStorageRoot(context)}/.devicecenter/device/device.config"

        // The two migrations read oldDevicePath, sharedDevicePath and userInfoPath, so they run
        // only after all those paths are assigned.
        migrateOldFiles()
        migrateUserInfo(context)
        ensureDirectory(IMAGECACHE_PATH)
        ensureDirectory(DOWNLOADS_PATH)
        ensureDirectory(DOWNLOAD_CONFIG_PATH)
        ensureDirectory(IMAGE_PATH)
        ensureFile(userInfoPath)
        ensureFile(devicePath)
    }

    private fun migrateUserInfo(context: Context) {
        // When DATA_ROOT_PATH already is filesDir, the old and new userInfo.config are the same
        // file, so nothing is moved.
        if (DATA_ROOT_PATH == context.filesDir.path) {
            LogUtil.e(tag, "DATA_ROOT_PATH is FilesDir")
            return
        }
        val oldUserInfoPath = context.filesDir.path + "/userInfo.config"
        if (!FileUtils.isFileExists(oldUserInfoPath)) {
            LogUtil.e(tag, "old userInfo.config is not exist")
            return
        }

        try {
            // The delete comes after the copy in the same try block, so a failed copy keeps the
            // old file in place.
            FileUtils.copyFile(oldUserInfoPath, userInfoPath)
            FileUtils.deleteFile(oldUserInfoPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun ensureDirectory(path: String?) {
        try {
            // A null path makes File throw, and the catch only prints the stack trace, so nothing
            // is created.
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun ensureFile(path: String?) {
        try {
            val file = File(path)
            when {
                // A missing parent directory means the file is missing too, so this branch creates
                // both. An existing file is left as it is.
                !file.parentFile.exists() -> {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }

                !file.exists() -> {
                    file.createNewFile()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStorageRoot(context: Context): String {
        val deviceDes =
            Environment.getExternalStorageDirectory().path + "/.devicecenter/device/device.config"
        // Uses the external storage root when the shared device.config there can be read.
        // Otherwise it uses the app's external cache directory, or the external storage root again
        // if that directory is null.
        return if (File(deviceDes).canRead()) {
            // 如果老的 device 可以读
            Environment.getExternalStorageDirectory().path
        } else {
            if (context.externalCacheDir != null) context.externalCacheDir!!.path
            else Environment.getExternalStorageDirectory().path
        }
    }

    private fun migrateOldFiles() {
        // Without the write-storage permission, the old device file is left where it is.
        if (!PermissionUtil.requestPermission(AppContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LogUtil.e(tag, "sdcard is not granted!!!")
            return
        }

        // 如果旧的 device 存在，说明需要拷贝出来
        val deviceOld = oldDevicePath
        // Moves device.config from the package folder under the storage root to the shared
        // .devicecenter location.
        if (FileUtils.isFileExists(deviceOld)) {
            try {
                FileUtils.copyFile(deviceOld, sharedDevicePath)
                FileUtils.deleteFile(deviceOld)
                LogUtil.e(tag, "copy old to new success!")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private const val tag = "FilePath"

    @JvmField
    var IMAGECACHE_PATH: String? = null

    var DATA_ROOT_PATH: String? = null

    @JvmField
    var DOWNLOADS_PATH: String? = null

    @JvmField
    var DOWNLOAD_CONFIG_PATH: String? = null

    @JvmField
    var IMAGE_PATH: String? = null

    private var userInfoPath: String = ""

    @JvmField
    var devicePath: String = ""

    private var oldDevicePath: String? = null

    @JvmField
    var sharedDevicePath: String? = null
}
