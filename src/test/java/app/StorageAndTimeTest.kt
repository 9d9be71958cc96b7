/*
 * Checks the folders and file moves that StoragePaths makes at app start and on init, and the
 * wording TimeFormatter uses for times ranging from now to more than a year ago.
 */
package app

import android.Manifest
import android.os.Environment
import app.base.util.TimeUtils
import app.storage.StoragePaths
import app.time.TimeFormatter
import com.ll.llgame.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar
import java.util.Date

class StorageAndTimeTest : AppTest() {

    @Test
    fun appStartMakesTheFoldersAndMovesOldFiles() {
        // The test expects these paths to exist before it calls init itself.
        val root = StoragePaths.DATA_ROOT_PATH!!
        assertEquals(app.getExternalFilesDir(null)!!.path, root)
        for (path in listOf("downloads", "imageCache", "downloadConfig", "image", "userInfo.config", "device/device.config")) {
            assertTrue(path, File(root, path).exists())
        }
        // Without the permission the old device file stays; with it, it moves to the shared path.
        val oldDevice = File(app.externalCacheDir, app.packageName + "/device/device.config")
        oldDevice.parentFile!!.mkdirs()
        oldDevice.writeText("device")
        File(app.filesDir, "userInfo.config").writeText("user")
        // Without WRITE_EXTERNAL_STORAGE, init leaves the old device file where it is.
        StoragePaths.init(app)
        assertTrue(oldDevice.exists())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With the permission granted, init moves the device file to sharedDevicePath and moves
        // userInfo.config from filesDir to getUserInfoPath.
        StoragePaths.init(app)
        assertFalse(oldDevice.exists())
        assertEquals("device", File(StoragePaths.sharedDevicePath!!).readText())
        assertEquals("user", File(StoragePaths.getUserInfoPath()).readText())
        assertFalse(File(app.filesDir, "userInfo.config").exists())
        assertEquals(Environment.getExternalStorageDirectory().path + "/DCIM/Camera/", StoragePaths.IMAGE_PATH)
    }

    @Test
    fun timesAreFormattedByHowLongAgoTheyWere() {
        val now = System.currentTimeMillis()
        // The number of milliseconds in a day.
        val day = 86400000L
        val hourMin = TimeUtils.getTimeForHourAndMin(now)
        assertEquals(hourMin, TimeFormatter.formatChatTime(now))
        // One day back is yesterday, which is shown as 昨天.
        assertEquals("昨天", TimeFormatter.formatChatTime(now - day))
        assertEquals(TimeUtils.DATE_FORMAT_DATE6.format(Date(now - 2 * day)), TimeFormatter.formatChatTime(now - 2 * day))
        // 400 days back always falls in an earlier year, so the full DATE5 format is expected.
        assertEquals(TimeUtils.DATE_FORMAT_DATE5.format(Date(now - 400 * day)), TimeFormatter.formatChatTime(now - 400 * day))

        assertEquals("昨天 $hourMin", TimeFormatter.formatTimeWithDate(now - day))
        // Three days back gives a weekday name starting with 星期, followed by the time.
        val weekDay = TimeUtils.getWeekDayName(now - 3 * day)
        assertTrue(weekDay.startsWith("星期"))
        assertEquals("$weekDay $hourMin", TimeFormatter.formatTimeWithDate(now - 3 * day))
        // A day of this year months away from today
        val thisYear = Calendar.getInstance().apply { set(Calendar.MONTH, if (get(Calendar.MONTH) < 6) 11 else 0) }.timeInMillis
        assertEquals(TimeUtils.DATE_FORMAT_DATE10.format(Date(thisYear)), TimeFormatter.formatTimeWithDate(thisYear))
        assertEquals(TimeUtils.DATE_FORMAT_DATE5.format(Date(now - 400 * day)) + " $hourMin",
            TimeFormatter.formatTimeWithDate(now - 400 * day))

        // 23 hours and 59 minutes ago does not count as over one day.
        assertFalse(TimeFormatter.isOverOneDay(now - day + 60000))
        // 36 hours ago does.
        assertTrue(TimeFormatter.isOverOneDay(now - day * 3 / 2))
        // A time two days in the future counts as not over one day.
        assertFalse(TimeFormatter.isOverOneDay(now + day * 2))
    }
}
