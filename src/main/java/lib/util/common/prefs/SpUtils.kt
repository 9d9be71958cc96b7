/*
 * Stores flags, strings and longs in one private preferences file, app_settings.
 */
package lib.util.common.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences; the Application hands its context over when it starts.
 */
object SpUtils {
    /**
     * Set by init; any read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply changes the in-memory values at once and writes to disk later, so a following
        // getBoolean already sees the new value.
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
